package MivoVex.LSPlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSStringList;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Column headings and units read from the data file layouts that LSPlotInformation recognises.
 */
public class LSPlotInformationTest
{
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	private LSStringList[] Read(String name, String contents) throws Exception
	{
		File file = myFolder.newFile(name);
		Files.write(file.toPath(), contents.getBytes("UTF-8"));
		LSDirFileName dirFileName = LSDirFileName.NewDirFileName(myFolder.getRoot().getAbsolutePath(), name, true, false);
		return LSPlotInformation.GetColumnHeadingAndUnitStringsFromDataFile(dirFileName);
	}

	private static String Join(LSStringList list)
	{
		if(list == null) return null;
		String s = "";
		for(int i = 0; i < list.GetSizeOfArrayList(); i++) s += (i == 0 ? "" : "|") + list.GetStringAtIndex(i);
		return s;
	}

	@Test
	public void headingsAndUnitsComeFromEachRecognisedLayout() throws Exception
	{
		// Six-line commented header with units.
		LSStringList[] six = Read("six.txt", "% FILE: run.1\n%\n%     t       x       y\n%   (sec)    (m)     (m)\n\n"
			+ "   0.0     1.0     2.0\n   0.1     1.5     2.5\n");
		assertEquals("t|x|y", Join(six[0]));
		assertEquals("(sec)|(m)|(m)", Join(six[1]));

		// Nine-line header without comment characters.
		LSStringList[] nine = Read("nine.txt", " FILE: run.2\n\n any text\n\n\n   t    x\n  (s)  (m)\n\n  0.0  1.0\n  0.1  1.5\n");
		assertEquals("t|x", Join(nine[0]));
		assertEquals("(s)|(m)", Join(nine[1]));

		// Plain numbers after a heading line keep the headings; no units.
		LSStringList[] heading = Read("heading.txt", "time, speed, height\n0 1 2\n1 2 3\n");
		assertEquals("time|speed|height", Join(heading[0]));
		assertNull(heading[1]);

		// Plain numbers alone get generated column names.
		LSStringList[] plain = Read("plain.txt", "0 1 2\n1 2 3\n");
		assertEquals("Column 1|Column 2|Column 3", Join(plain[0]));
		assertNull(plain[1]);

		// No row of numbers: the file cannot be interpreted.
		assertNull(Read("words.txt", "this is not\nnumeric data\n"));
	}
}
