package MivoVex.LSPlot;

/**
 * A function curve: the function text (in the user's form, e.g. "sin(x)^2") and how the curve
 * is drawn. The names of the independent variables are shared by all functions: x for
 * cartesian plots, theta for polar plots, and y as the second variable of 3D plots; the frame
 * may rename them, and LSPlotWithGnuplot tells gnuplot the names with "set dummy".
 */
public class LSPlotFunction
//=============================================================================
{

	private static String myIndependentVariableNameX = "x";
	private static String myIndependentVariableNameTheta = "theta";
	private static String myIndependentVariableNameY = "y";

	private String myPlotFunctionString;
	private LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit;

	public static String GetIndependentVariableNameXTheta(boolean isPolarPlot)
	//-------------------------------------------------------------------------
	{
		return (isPolarPlot ? myIndependentVariableNameTheta : myIndependentVariableNameX);
	}

	public static String GetIndependentVariableNameY()
	//-------------------------------------------------------------------------
	{
		return myIndependentVariableNameY;
	}

	public LSPlotLegendLineMarkerScalingBestFit GetLegendLineMarkerScalingBestFit()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFit;
	}

	public String GetPlotFunctionString()
	//-------------------------------------------------------------------------
	{
		return myPlotFunctionString;
	}

	public static void SetIndependentVariableNameTheta(String name)
	//-------------------------------------------------------------------------
	{
		myIndependentVariableNameTheta = name;
	}

	public static void SetIndependentVariableNameX(String name)
	//-------------------------------------------------------------------------
	{
		myIndependentVariableNameX = name;
	}

	public static void SetIndependentVariableNameY(String name)
	//-------------------------------------------------------------------------
	{
		myIndependentVariableNameY = name;
	}

	public void SetLegendLineMarkerScalingBestFit(LSPlotLegendLineMarkerScalingBestFit legendLineMarkerScalingBestFit)
	//-------------------------------------------------------------------------
	{
		myLegendLineMarkerScalingBestFit = legendLineMarkerScalingBestFit;
	}

	public void SetPlotFunctionString(String plotFunctionString)
	//-------------------------------------------------------------------------
	{
		myPlotFunctionString = plotFunctionString;
	}
}
