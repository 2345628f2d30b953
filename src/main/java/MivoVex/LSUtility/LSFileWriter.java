package MivoVex.LSUtility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes text to a file (e.g. the gnuplot command file).
 */
public class LSFileWriter
//=============================================================================
{
	private final LSDirFileName myDirFileName;
	private PrintWriter myPrintWriter;

	/**
	 * Opens the file, emptied unless append is true; DidFileOpen says whether that worked.
	 */
	public LSFileWriter(LSDirFileName dirFileName, int bufferSize, boolean append)
	//-------------------------------------------------------------------------
	{
		myDirFileName = dirFileName;
		try
		{
			myPrintWriter = new PrintWriter(new BufferedWriter(
				new FileWriter(dirFileName.GetFileNameLongAbsolutePath(), append), bufferSize));
		}
		catch(IOException e)
		{
			myPrintWriter = null;
		}
	}

	public boolean DidFileOpen()
	//-------------------------------------------------------------------------
	{
		return myPrintWriter != null;
	}

	public LSDirFileName GetDirFileName()
	//-------------------------------------------------------------------------
	{
		return myDirFileName;
	}

	/**
	 * Writes the text as is; null writes nothing.
	 */
	public void WriteStringToFile(String s)
	//-------------------------------------------------------------------------
	{
		if(s != null && myPrintWriter != null) myPrintWriter.print(s);
	}

	public void WriteIntegerToFile(int i)
	//-------------------------------------------------------------------------
	{
		WriteStringToFile(String.valueOf(i));
	}

	/**
	 * E.g. 0.5 as "0.5", 1.0E-5 as "1.0E-5" (gnuplot reads both).
	 */
	public void WriteDoubleToFile(double d)
	//-------------------------------------------------------------------------
	{
		WriteStringToFile(String.valueOf(d));
	}

	public void FileClose()
	//-------------------------------------------------------------------------
	{
		if(myPrintWriter != null) myPrintWriter.close();
		myPrintWriter = null;
	}
}
