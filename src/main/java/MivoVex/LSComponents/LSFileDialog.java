package MivoVex.LSComponents;

import MivoVex.LSUtility.LSDirFileName;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FilenameFilter;

/**
 * The system file dialog for loading (FileDialog.LOAD) or saving (FileDialog.SAVE) a file. The
 * constructor returns when the user has chosen a file or cancelled; GetDirFileName gives the
 * choice, null on Cancel.
 */
public class LSFileDialog extends FileDialog
{
	public LSFileDialog(Frame ownerOrNull, String title, int mode, LSDirFileName initialOrNull)
	//-------------------------------------------------------------------------
	{
		this(ownerOrNull, title, mode, initialOrNull, null);
	}

	/**
	 * With a suffix, only files ending in a period and that suffix are listed.
	 */
	public LSFileDialog(Frame ownerOrNull, String title, int mode, LSDirFileName initialOrNull,
		String suffixWithoutPeriodOrNull)
	//-------------------------------------------------------------------------
	{
		super(ownerOrNull, title, mode);
		if(initialOrNull != null)
		{
			setDirectory(initialOrNull.GetDirectoryNameNoEndWithFileSeparator());
			setFile(initialOrNull.GetFileNameShort());
		}
		if(suffixWithoutPeriodOrNull != null)
		{
			final String suffix = "." + suffixWithoutPeriodOrNull;
			setFilenameFilter(new FilenameFilter()
			{
				public boolean accept(File directory, String name)
				{
					return name.endsWith(suffix);
				}
			});
		}
		setVisible(true);
		dispose();
	}

	public LSDirFileName GetDirFileName()
	//-------------------------------------------------------------------------
	{
		if(getFile() == null) return null;
		return LSDirFileName.NewDirFileName(getDirectory(), getFile(), false, false);
	}
}
