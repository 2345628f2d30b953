package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.Label;

/**
 * One data file row of the frame's curve panel: the number button that deletes the row, the
 * file name, the x and y column choices (by column heading), then the line, marker, legend,
 * scaling, best-fit and skip parts. Columns are 1-based; x column 0 is gnuplot's point index.
 * The widgets are created once and added to the curve panel on each refresh.
 */
public class LSPlotDataFileComponents
//=============================================================================
{

	public LSButton myCurveNumberButtonDataFile;

	private LSDirFileName myDirFileName;
	private LSStringList myUnitsStringList;
	private LSChoice myXColumnNumberChoice;
	private LSChoice myYColumnNumberChoice;
	private LSPlotLegendLineMarkerScalingBestFitComponents
		myLegendLineMarkerScalingBestFitComponents;

	public LSPlotDataFileComponents(LSPlotFrame frame, LSDirFileName dirFileName,
		LSStringList labelStringList, LSStringList unitsStringListOrNull,
		int xColumnNumber, int yColumnNumber)
	//	an x column of 0 means the default: column 1 when the file has two or more columns, else
	//	the point index (the frame always names the y column)
	//-------------------------------------------------------------------------
	{
		myDirFileName = dirFileName;
		myUnitsStringList = unitsStringListOrNull;

		myCurveNumberButtonDataFile = new LSButton(" ", null, 1, 1, frame, null);

		int nColumns = labelStringList.GetSizeOfArrayList();

		// Item 0 is the point index; item i is column i.
		myXColumnNumberChoice = new LSChoice(nColumns + 1, null, 1, 1, frame);
		myXColumnNumberChoice.AddString("Point number");
		// Item i-1 is column i.
		myYColumnNumberChoice = new LSChoice(nColumns, null, 1, 1, frame);
		for(int i=0; i<nColumns; i++)
		{
			myXColumnNumberChoice.AddString(labelStringList.GetStringAtIndex(i));
			myYColumnNumberChoice.AddString(labelStringList.GetStringAtIndex(i));
		}

		if(xColumnNumber == 0 && nColumns >= 2) xColumnNumber = 1;
		myXColumnNumberChoice.SetSelectedIndex(xColumnNumber);
		myYColumnNumberChoice.SetSelectedIndex(yColumnNumber - 1);

		myLegendLineMarkerScalingBestFitComponents =
			new LSPlotLegendLineMarkerScalingBestFitComponents(frame,
			GetYColumnChoiceSelectedString(), true);
	}

	public void AddAllDataFileComponents(LSContainer container)
	//-------------------------------------------------------------------------
	{
		container.AddComponentToLayout(myCurveNumberButtonDataFile, 1, 1);
		container.AddLabelToLayout1Wide1High(myDirFileName.GetFileNameShort(), Label.LEFT);
		container.AddComponentToLayout(myXColumnNumberChoice, 1, 1);
		container.AddComponentToLayout(myYColumnNumberChoice, 1, 1);
		myLegendLineMarkerScalingBestFitComponents.
			AddAllLegendLineMarkerScalingBestFitComponents(container);
	}

	public void AutomaticallySetMarkerDueToBestFitChoice()
	//	with a best fit and no marker, the data show as points under the fitted curve
	//-------------------------------------------------------------------------
	{
		LSChoice MarkerTypeChoice = GetMarkerTypeChoiceComponent();
		if(!IsBestFitTypeNone() && MarkerTypeChoice.GetSelectedIndex() == 0)
		{
			MarkerTypeChoice.SetSelectedIndex(1);
		}
	}

	public void AutomaticallySetTextInLegendFromDataCurveYAxis()
	//-------------------------------------------------------------------------
	{
		myLegendLineMarkerScalingBestFitComponents.SetLegendText(
			GetYColumnChoiceSelectedString());
	}

	public LSChoice GetBestFitTypeChoice()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFitComponents.GetBestFitTypeChoice();
	}

	public LSDirFileName GetDirFileName()
	//-------------------------------------------------------------------------
	{
		return myDirFileName;
	}

	public static String GetHeadingNameAndUnits(String name, String units)
	//	e.g. "t (s)" for the name "t" and the units "(s)"
	//-------------------------------------------------------------------------
	{
		if(LSString.IsStringEmptyOrNull(units)) return name;
		return name + " " + units;
	}

	public LSPlotLegendLineMarkerScalingBestFitComponents
		GetLegendLineMarkerScalingBestFitComponents()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFitComponents;
	}

	public LSChoice GetLineTypeChoiceComponent()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFitComponents.GetLineTypeChoiceComponent();
	}

	public LSChoice GetMarkerTypeChoiceComponent()
	//-------------------------------------------------------------------------
	{
		return myLegendLineMarkerScalingBestFitComponents.GetMarkerTypeChoiceComponent();
	}

	private String GetUnitsOfColumn(int columnNumber)
	//	null for the point index (column 0) or when the file has no units
	//-------------------------------------------------------------------------
	{
		if(columnNumber == 0 || myUnitsStringList == null) return null;
		return myUnitsStringList.GetStringAtIndex(columnNumber - 1);
	}

	public String GetXColumnChoiceSelectedString()
	//-------------------------------------------------------------------------
	{
		return myXColumnNumberChoice.GetSelectedString();
	}

	public String GetXColumnChoiceSelectedUnits()
	//-------------------------------------------------------------------------
	{
		return GetUnitsOfColumn(GetXColumnNumber());
	}

	public int GetXColumnNumber()
	//-------------------------------------------------------------------------
	{
		return myXColumnNumberChoice.GetSelectedIndex();
	}

	public LSChoice GetXColumnNumberChoice()
	//-------------------------------------------------------------------------
	{
		return myXColumnNumberChoice;
	}

	public String GetYColumnChoiceSelectedString()
	//-------------------------------------------------------------------------
	{
		return myYColumnNumberChoice.GetSelectedString();
	}

	public String GetYColumnChoiceSelectedUnits()
	//-------------------------------------------------------------------------
	{
		return GetUnitsOfColumn(GetYColumnNumber());
	}

	public int GetYColumnNumber()
	//-------------------------------------------------------------------------
	{
		return myYColumnNumberChoice.GetSelectedIndex() + 1;
	}

	public LSChoice GetYColumnNumberChoice()
	//-------------------------------------------------------------------------
	{
		return myYColumnNumberChoice;
	}

	public boolean IsBestFitTypeNone()
	//-------------------------------------------------------------------------
	{
		return GetBestFitTypeChoice().GetSelectedIndex() == 0;
	}

	public void SetLineType(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		myLegendLineMarkerScalingBestFitComponents.SetLineType(guiLineTypeNumber);
	}
}
