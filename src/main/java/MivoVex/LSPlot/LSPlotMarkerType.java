package MivoVex.LSPlot;

import MivoVex.LSUtility.LSStringList;

/**
 * The marker (point) type of a curve, held as its GUI marker type number (the index in the
 * marker choice). GUI marker 0 draws no marker; markers 1 to 16 are gnuplot point types 0 to 15
 * (LSPlotWithGnuplot maps the numbers).
 */
public class LSPlotMarkerType
//=============================================================================
{

	private static final String[] myGuiMarkerTypeNames = {"No marker",
		"Dot", "Plus", "Cross", "Star", "Square", "Filled square", "Circle", "Filled circle",
		"Triangle", "Filled triangle", "Inverted triangle", "Filled inverted triangle",
		"Diamond", "Filled diamond", "Pentagon", "Filled pentagon"};

	private int myGuiMarkerTypeNumber;

	public LSPlotMarkerType(int guiMarkerTypeNumber)
	//-------------------------------------------------------------------------
	{
		myGuiMarkerTypeNumber = guiMarkerTypeNumber;
	}

	public int GetGuiMarkerTypeNumber()
	//-------------------------------------------------------------------------
	{
		return myGuiMarkerTypeNumber;
	}

	public static LSStringList GetGuiMarkerTypeNames()
	//	the names for the marker type choice, in GUI marker type order
	//-------------------------------------------------------------------------
	{
		return new LSStringList(myGuiMarkerTypeNames);
	}
}
