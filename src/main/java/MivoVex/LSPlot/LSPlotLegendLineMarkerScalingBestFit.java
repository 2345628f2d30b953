package MivoVex.LSPlot;

/**
 * How one data or function curve is drawn: legend text, line type and width, marker type and
 * size, scaling function (e.g. "2*x" applied to the data or multiplying the function; empty or
 * null for none), best-fit type (data curves only) and the number of data points skipped between
 * plotted ones.
 */
public class LSPlotLegendLineMarkerScalingBestFit
//=============================================================================
{

	private String myLegendDescription;
	private LSPlotLineType myLineType;
	private double myLineWidth;
	private LSPlotMarkerType myMarkerType;
	private double myMarkerSize;
	private String myScalingFunction;
	private LSPlotBestFitType myPlotBestFitType;
	private int mySkipIntegerOfDataPointsOnCurve;

	public LSPlotLegendLineMarkerScalingBestFit(String legendDescription,
		LSPlotLineType lineType, double lineWidth, LSPlotMarkerType markerType, double markerSize,
		String scalingFunction, LSPlotBestFitType bestFitType, int skipIntegerOfDataPointsOnCurve)
	//-------------------------------------------------------------------------
	{
		myLegendDescription = legendDescription;
		myLineType = lineType;
		myLineWidth = lineWidth;
		myMarkerType = markerType;
		myMarkerSize = markerSize;
		myScalingFunction = scalingFunction;
		myPlotBestFitType = bestFitType;
		mySkipIntegerOfDataPointsOnCurve = skipIntegerOfDataPointsOnCurve;
	}

	public String GetLegendDescription()
	//-------------------------------------------------------------------------
	{
		return myLegendDescription;
	}

	public LSPlotLineType GetLineType()
	//-------------------------------------------------------------------------
	{
		return myLineType;
	}

	public double GetLineWidth()
	//-------------------------------------------------------------------------
	{
		return myLineWidth;
	}

	public double GetMarkerSize()
	//-------------------------------------------------------------------------
	{
		return myMarkerSize;
	}

	public LSPlotMarkerType GetMarkerType()
	//-------------------------------------------------------------------------
	{
		return myMarkerType;
	}

	public LSPlotBestFitType GetPlotBestFitType()
	//-------------------------------------------------------------------------
	{
		return myPlotBestFitType;
	}

	public String GetScalingFunction()
	//-------------------------------------------------------------------------
	{
		return myScalingFunction;
	}

	public int GetSkipIntegerOfDataPointsOnCurve()
	//-------------------------------------------------------------------------
	{
		return mySkipIntegerOfDataPointsOnCurve;
	}
}
