package MivoVex.LSUtility;

import MivoVex.LSComponents.LSMessageDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A directory plus a file name, held as an absolute java.io.File. The New... factories give null
 * when mustExist is true and the file (or directory) does not exist, after the message
 * "<name> does not exist" when issueMessageIfMissing is true. A relative name lies in the given
 * directory or, where the factory says so, in the working directory; an absolute name is kept.
 */
public class LSDirFileName
//=============================================================================
{
	private final File myFile;

	private LSDirFileName(File file)
	//-------------------------------------------------------------------------
	{
		myFile = file.getAbsoluteFile().toPath().normalize().toFile();
	}

	private static LSDirFileName NewDirFileNameIfExistsOrNotRequired(File file, String name,
		boolean mustExist, boolean mustBeFile, boolean issueMessageIfMissing)
	//-------------------------------------------------------------------------
	{
		boolean missing = mustBeFile ? !file.isFile() : !file.exists();
		if(!mustExist || !missing) return new LSDirFileName(file);
		if(issueMessageIfMissing) IssueErrorBecauseFileDoesNotExist(name);
		return null;
	}

	private static File GetFileInDirectory(String dirOrNull, String name)
	//-------------------------------------------------------------------------
	{
		File file = new File(name);
		if(file.isAbsolute()) return file;
		return new File(LSString.IsStringEmptyOrNull(dirOrNull) ? System.getProperty("user.dir") : dirOrNull, name);
	}

	/**
	 * A file (not a directory) in dirOrNull or, for null, the working directory.
	 */
	public static LSDirFileName NewFilenameOnly(String dirOrNull, String name, boolean mustExist,
		boolean issueMessageIfMissing)
	//-------------------------------------------------------------------------
	{
		if(name == null) return null;
		return NewDirFileNameIfExistsOrNotRequired(GetFileInDirectory(dirOrNull, name), name,
			mustExist, true, issueMessageIfMissing);
	}

	public static LSDirFileName NewDirFileName(String dir, String name, boolean mustExist,
		boolean issueMessageIfMissing)
	//-------------------------------------------------------------------------
	{
		return NewDirFileNameMaybeCurrentWorkingDirectory(dir, name, mustExist, issueMessageIfMissing);
	}

	/**
	 * A file or directory in dirOrNull or, for null, the working directory.
	 */
	public static LSDirFileName NewDirFileNameMaybeCurrentWorkingDirectory(String dirOrNull, String name,
		boolean mustExist, boolean issueMessageIfMissing)
	//-------------------------------------------------------------------------
	{
		if(name == null) return null;
		return NewDirFileNameIfExistsOrNotRequired(GetFileInDirectory(dirOrNull, name), name,
			mustExist, false, issueMessageIfMissing);
	}

	/**
	 * A file or directory named by an absolute path or a path relative to the working directory.
	 */
	public static LSDirFileName NewDirFileNameFromShortOrFullFileNameOnly(String name, boolean mustExist,
		boolean issueMessageIfMissing)
	//-------------------------------------------------------------------------
	{
		return NewDirFileNameMaybeCurrentWorkingDirectory(null, name, mustExist, issueMessageIfMissing);
	}

	/**
	 * A new empty file prefix...suffix in the working directory; null when it cannot be made.
	 */
	public static LSDirFileName CreateTempLSDirFileNameInCurrentWorkingDirectory(String prefix,
		String suffix, boolean deleteOnExit, boolean issueMessageIfFails)
	//-------------------------------------------------------------------------
	{
		try
		{
			File file = File.createTempFile(prefix, suffix, new File(System.getProperty("user.dir")));
			if(deleteOnExit) file.deleteOnExit();
			return new LSDirFileName(file);
		}
		catch(IOException e)
		{
			if(issueMessageIfFails)
				LSMessageDialog.NewUserMessageDialog("Unable to create a temporary file in the working directory:",
					System.getProperty("user.dir"));
			return null;
		}
	}

	/**
	 * The absolute path with forward slashes, in double quotes when asked: the form gnuplot reads.
	 */
	public String GetFileNameForUnixLong(boolean wrapInDoubleQuotes)
	//-------------------------------------------------------------------------
	{
		String path = GetFileNameLongAbsolutePath().replace('\\', '/');
		return wrapInDoubleQuotes ? "\"" + path + "\"" : path;
	}

	public String GetFileNameLongAbsolutePath()
	//-------------------------------------------------------------------------
	{
		return myFile.getPath();
	}

	public String GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent()
	//-------------------------------------------------------------------------
	{
		return WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent(GetFileNameLongAbsolutePath());
	}

	/**
	 * On Macintosh in single quotes; elsewhere in double quotes when it holds a space; else as is.
	 */
	public static String WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent(String name)
	//-------------------------------------------------------------------------
	{
		if(name == null) return null;
		if(LSSystem.IsOperatingSystemMacintosh()) return "'" + name + "'";
		return (name.indexOf(' ') >= 0) ? "\"" + name + "\"" : name;
	}

	public String GetFileNameShort()
	//-------------------------------------------------------------------------
	{
		return myFile.getName();
	}

	/**
	 * The name without its period and suffix: "fig.png" gives "fig".
	 */
	public String GetFileNameNoSuffixShort()
	//-------------------------------------------------------------------------
	{
		String name = GetFileNameShort();
		int index = GetIndexOfSuffixSeparator(name);
		return (index < 0) ? name : name.substring(0, index);
	}

	/**
	 * The suffix without the period ("png"); null when there is none or nothing follows the period.
	 */
	public String GetFileNameSuffix()
	//-------------------------------------------------------------------------
	{
		String name = GetFileNameShort();
		int index = GetIndexOfSuffixSeparator(name);
		return (index < 0 || index == name.length() - 1) ? null : name.substring(index + 1);
	}

	/**
	 * The index of the last '.' in the last part of the path (after the last '/' or '\'), -1 if none:
	 * "d.txt" gives 1, "dir.v2/data" gives -1.
	 */
	public static int GetIndexOfSuffixSeparator(String name)
	//-------------------------------------------------------------------------
	{
		int index = name.lastIndexOf('.');
		return (index > Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'))) ? index : -1;
	}

	public String GetDirectoryNameNoEndWithFileSeparator()
	//-------------------------------------------------------------------------
	{
		return myFile.getParent();
	}

	public String GetDirectoryNameEndWithFileSeparator()
	//-------------------------------------------------------------------------
	{
		String dir = GetDirectoryNameNoEndWithFileSeparator();
		return dir.endsWith(File.separator) ? dir : dir + File.separator;
	}

	public boolean DoesFileExist()
	//-------------------------------------------------------------------------
	{
		return myFile.exists();
	}

	public void DeleteFile()
	//-------------------------------------------------------------------------
	{
		myFile.delete();
	}

	public void DeleteFileOnExit()
	//-------------------------------------------------------------------------
	{
		myFile.deleteOnExit();
	}

	/**
	 * Copies this file to the other, replacing it; false when that fails.
	 */
	public boolean CopyFileFromTo(LSDirFileName to)
	//-------------------------------------------------------------------------
	{
		try
		{
			Files.copy(myFile.toPath(), to.myFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch(IOException e)
		{
			return false;
		}
	}

	/**
	 * Shows "<description>: <path> does not exist" when the file does not exist, and says whether it
	 * did.
	 */
	public boolean IssueErrorIfFileDoesNotExist(String description)
	//-------------------------------------------------------------------------
	{
		if(DoesFileExist()) return false;
		LSMessageDialog.NewUserMessageDialog(description + ":  " + GetFileNameLongAbsolutePath() + " does not exist");
		return true;
	}

	/**
	 * Shows a warning when the file cannot be written (an existing file that is read-only, or a
	 * directory that is missing or read-only), and says whether it did.
	 */
	public boolean IssueWarningIfCannotWriteFile()
	//-------------------------------------------------------------------------
	{
		File dir = myFile.getParentFile();
		boolean canWrite = myFile.exists() ? myFile.canWrite() : (dir != null && dir.isDirectory() && dir.canWrite());
		if(canWrite) return false;
		LSMessageDialog.NewUserMessageDialog("Warning: unable to write the file:", GetFileNameLongAbsolutePath());
		return true;
	}

	public static void IssueErrorBecauseFileDoesNotExist(String name)
	//-------------------------------------------------------------------------
	{
		LSMessageDialog.NewUserMessageDialog(name + " does not exist");
	}
}
