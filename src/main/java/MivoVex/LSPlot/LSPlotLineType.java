package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

/**
 * The line type of a curve or arrow, held as its GUI line type number (the index in the line
 * type choice). GUI type 0 draws no line (points only), types 1 to 8 are gnuplot's regular line
 * types 1 to 8, and the types after them are gnuplot plot styles: a bar graph ("with boxes"),
 * impulses and steps.
 */
public class LSPlotLineType
//=============================================================================
{

	private static final int myNumberOfRegularLineTypes = 8;
	private static final String[] myGnuplotStyleNames = {"boxes", "impulses", "steps"};
	private static final String[] myGuiLineTypeNames = {"No line",
		"Line 1", "Line 2", "Line 3", "Line 4", "Line 5", "Line 6", "Line 7", "Line 8",
		"Bar graph", "Impulses", "Steps"};

	private int myGuiLineTypeNumber;

	public LSPlotLineType(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		myGuiLineTypeNumber = guiLineTypeNumber;
	}

	public int GetGuiLineTypeNumber()
	//-------------------------------------------------------------------------
	{
		return myGuiLineTypeNumber;
	}

	public static LSStringList GetGuiLineTypeNames()
	//	the names for the line type choice, in GUI line type order
	//-------------------------------------------------------------------------
	{
		return new LSStringList(myGuiLineTypeNames);
	}

	public static String GetLineNumberOrStyleNameForGnuplot(int guiLineTypeNumber)
	//	"3" for regular type 3 (after "linetype"), "boxes" for the bar graph (after "with")
	//-------------------------------------------------------------------------
	{
		if(IsRegularGnuplotLineTypeNumber(guiLineTypeNumber))
			return LSString.GetStringFromInteger(guiLineTypeNumber);
		return myGnuplotStyleNames[guiLineTypeNumber - myNumberOfRegularLineTypes - 1];
	}

	public static int GetNextRegularGuiLineType(int curveCount)
	//	regular types in turn: 0 gives 1, 7 gives 8, 8 gives 1 again
	//-------------------------------------------------------------------------
	{
		return 1 + curveCount % myNumberOfRegularLineTypes;
	}

	public static boolean IsGuiLineTypeBarGraph(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		return guiLineTypeNumber == myNumberOfRegularLineTypes + 1;
	}

	public static boolean IsRegularGnuplotLineTypeNumber(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		return guiLineTypeNumber >= 1 && guiLineTypeNumber <= myNumberOfRegularLineTypes;
	}
}
