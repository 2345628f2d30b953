package MivoVex.LSPlot;

/**
 * An arrow drawn on the plot: start and end positions in plot coordinates (as the user typed
 * them), the tip/tail code (0 head at the end, 1 head at the start, 2 both heads, 3 no head), and
 * its line type and width.
 */
public class LSPlotArrow
//=============================================================================
{

	private String myArrowStartXLocation;
	private String myArrowStartYLocation;
	private String myArrowEndXLocation;
	private String myArrowEndYLocation;
	private int myArrowTipTail;
	private LSPlotLineType myArrowLineType;
	private double myArrowLineWidth;

	public LSPlotArrow(String startX, String startY, String endX, String endY, int tipTail,
		LSPlotLineType lineType, double lineWidth)
	//-------------------------------------------------------------------------
	{
		myArrowStartXLocation = startX;
		myArrowStartYLocation = startY;
		myArrowEndXLocation = endX;
		myArrowEndYLocation = endY;
		myArrowTipTail = tipTail;
		myArrowLineType = lineType;
		myArrowLineWidth = lineWidth;
	}

	public String GetArrowEndXLocation()
	//-------------------------------------------------------------------------
	{
		return myArrowEndXLocation;
	}

	public String GetArrowEndYLocation()
	//-------------------------------------------------------------------------
	{
		return myArrowEndYLocation;
	}

	public LSPlotLineType GetArrowLineType()
	//-------------------------------------------------------------------------
	{
		return myArrowLineType;
	}

	public double GetArrowLineWidth()
	//-------------------------------------------------------------------------
	{
		return myArrowLineWidth;
	}

	public String GetArrowStartXLocation()
	//-------------------------------------------------------------------------
	{
		return myArrowStartXLocation;
	}

	public String GetArrowStartYLocation()
	//-------------------------------------------------------------------------
	{
		return myArrowStartYLocation;
	}

	public int GetArrowTipTail()
	//-------------------------------------------------------------------------
	{
		return myArrowTipTail;
	}
}
