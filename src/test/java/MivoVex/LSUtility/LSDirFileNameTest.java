/*
 * Checks that LSDirFileName quotes a path containing a space for Unix only when asked, and that
 * NewFilenameOnly returns null for a missing file.
 */
package MivoVex.LSUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class LSDirFileNameTest
{
	@Test
	public void UnixLongNameAndMissingFile() throws Exception
	{
		// The prefix holds a space, which the quoted form must enclose.
		File file = File.createTempFile("ls dir", ".txt");
		file.deleteOnExit();
		String path = file.getCanonicalPath().replace('\\', '/');
		LSDirFileName name = LSDirFileName.NewFilenameOnly(null, path, true, false);
		assertEquals("\"" + path + "\"", name.GetFileNameForUnixLong(true));
		assertEquals(path, name.GetFileNameForUnixLong(false));
		assertNull(LSDirFileName.NewFilenameOnly(null, path + ".missing", true, false));
	}
}
