package MivoVex.LSUtility;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads a text file line by line. A file that cannot be opened reads no line.
 */
public class LSFileReader
//=============================================================================
{
	private BufferedReader myBufferedReader;
	private final boolean myCloseFileAtEndOfFile;

	/**
	 * closeFileAtEndOfFile: the reader closes the file itself once ReadLineFromFile reaches its end
	 * (FileClose may still be called).
	 */
	public LSFileReader(LSDirFileName dirFileName, int bufferSize, boolean closeFileAtEndOfFile)
	//-------------------------------------------------------------------------
	{
		myCloseFileAtEndOfFile = closeFileAtEndOfFile;
		try
		{
			myBufferedReader = new BufferedReader(new FileReader(dirFileName.GetFileNameLongAbsolutePath()), bufferSize);
		}
		catch(IOException e)
		{
			myBufferedReader = null;
		}
	}

	/**
	 * Puts the next line, without its line end, in the buffer and returns true; at the end of the
	 * file (or for a file that did not open, or after a read error) empties the buffer and returns
	 * false. With returnBlankLines false, lines that are empty or only white space are skipped, so
	 * a line returned then always has a first character.
	 */
	public boolean ReadLineFromFile(StringBuffer line, boolean returnBlankLines)
	//-------------------------------------------------------------------------
	{
		line.setLength(0);
		if(myBufferedReader == null) return false;
		try
		{
			for(String s = myBufferedReader.readLine(); s != null; s = myBufferedReader.readLine())
			{
				if(returnBlankLines || s.trim().length() > 0)
				{
					line.append(s);
					return true;
				}
			}
		}
		catch(IOException e)
		{
		}
		if(myCloseFileAtEndOfFile) FileClose();
		return false;
	}

	public void FileClose()
	//-------------------------------------------------------------------------
	{
		try
		{
			if(myBufferedReader != null) myBufferedReader.close();
		}
		catch(IOException e)
		{
		}
		myBufferedReader = null;
	}
}
