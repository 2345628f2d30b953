package MivoVex.LSPlot;

import MivoVex.LSUtility.LSFont;

/**
 * A text label on the plot: the text, its position in plot coordinates, its justification (-1
 * left, 0 centre, 1 right), whether it is rotated to vertical, whether it lies behind the plot,
 * and the font chosen for it (null for the plot's font).
 */
public class LSPlotText
//=============================================================================
{

	private String myText;
	private String myTextXLocation;
	private String myTextYLocation;
	private int myTextJustification;
	private boolean myTextRotateVertical;
	private boolean myTextBehindPlot;
	private LSFont myTextFont;

	public LSPlotText(String text, String x, String y, int justification,
		boolean rotateVertical, boolean behindPlot, LSFont fontOrNull)
	//-------------------------------------------------------------------------
	{
		myText = text;
		myTextXLocation = x;
		myTextYLocation = y;
		myTextJustification = justification;
		myTextRotateVertical = rotateVertical;
		myTextBehindPlot = behindPlot;
		myTextFont = fontOrNull;
	}

	public String GetText()
	//-------------------------------------------------------------------------
	{
		return myText;
	}

	public LSFont GetTextFontChosenOrNull()
	//-------------------------------------------------------------------------
	{
		return myTextFont;
	}

	public int GetTextJustification()
	//-------------------------------------------------------------------------
	{
		return myTextJustification;
	}

	public String GetTextXLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myTextXLocation;
	}

	public String GetTextYLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myTextYLocation;
	}

	public boolean IsTextBehindPlot()
	//-------------------------------------------------------------------------
	{
		return myTextBehindPlot;
	}

	public boolean IsTextRotateVertical()
	//-------------------------------------------------------------------------
	{
		return myTextRotateVertical;
	}
}
