/*
 * Holds the settings of one data curve as a plain value object: a file, two column numbers and the
 * drawing settings. Nothing is computed or checked. Each setter stores its argument as given, and
 * each getter returns what was last stored.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSDirFileName;

/**
 * A data curve: the data file, the numbers (from 1) of its x and y columns, and how the curve
 * is drawn.
 */
public class LSPlotData
//=============================================================================
{

	/**
	 * No constructor assigns these fields, so the getters return null or 0 until the matching
	 * setter has run.
	 */
	private LSDirFileName myDirFileName;
	private int myXAxisColumnNumber;
	private int myYAxisColumnNumber;
	/**
	 * The legend, line, marker, scaling and best-fit settings, kept as one shared object.
	 */
	private LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit;

	public LSDirFileName GetDirFileName()
	//-------------------------------------------------------------------------
	{
		return myDirFileName;
	}

	public LSPlotLegendLineMarkerScalingBestFit GetLegendLineMarkerScalingBestFit()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFit;
	}

	public int GetXAxisColumnNumber()
	//-------------------------------------------------------------------------
	{
		return myXAxisColumnNumber;
	}

	public int GetYAxisColumnNumber()
	//-------------------------------------------------------------------------
	{
		return myYAxisColumnNumber;
	}

	public void SetDirFileName(LSDirFileName dirFileName)
	//-------------------------------------------------------------------------
	{
		myDirFileName = dirFileName;
	}

	public void SetLegendLineMarkerScalingBestFit(LSPlotLegendLineMarkerScalingBestFit legendLineMarkerScalingBestFit)
	//-------------------------------------------------------------------------
	{
		myLegendLineMarkerScalingBestFit = legendLineMarkerScalingBestFit;
	}

	public void SetXAxisColumnNumber(int xAxisColumnNumber)
	//-------------------------------------------------------------------------
	{
		myXAxisColumnNumber = xAxisColumnNumber;
	}

	public void SetYAxisColumnNumber(int yAxisColumnNumber)
	//-------------------------------------------------------------------------
	{
		myYAxisColumnNumber = yAxisColumnNumber;
	}
}
