package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSColor;

/**
 * One function row of the frame's curve panel: the number button that deletes the row, the
 * expression field, then the line, marker, legend and scaling parts. The expression field turns
 * the warning colour while it does not contain the frame's independent variable, re-checked on
 * each refresh of the frame. The widgets are created once and added to the curve panel on each refresh.
 */
public class LSPlotFunctionComponents
//=============================================================================
{

	public LSButton myCurveNumberButtonFunction;

	private LSPlotFrame myFrame;
	private LSTextField myPlotFunctionTextField;
	private LSPlotLegendLineMarkerScalingBestFitComponents
		myLegendLineMarkerScalingBestFitComponents;

	public LSPlotFunctionComponents(LSPlotFrame frame, String function,
		String xMin, String xMax)
	//	the x (or theta) range, xMin to xMax, is held by the frame, which plots every function
	//	over it
	//-------------------------------------------------------------------------
	{
		myFrame = frame;

		myCurveNumberButtonFunction = new LSButton(" ", null, 1, 1, frame, null);

		myPlotFunctionTextField = new LSTextField(function, 20, true, null,
			3, 1, frame, frame, null);

		myLegendLineMarkerScalingBestFitComponents =
			new LSPlotLegendLineMarkerScalingBestFitComponents(frame, function, false);
	}

	public void AddAllFunctionComponents(LSContainer container)
	//-------------------------------------------------------------------------
	{
		container.AddComponentToLayout(myCurveNumberButtonFunction, 1, 1);
		// The expression spans the file name and x, y column headings.
		container.AddComponentToLayout(myPlotFunctionTextField, 3, 1);
		myLegendLineMarkerScalingBestFitComponents.
			AddAllLegendLineMarkerScalingBestFitComponents(container);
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

	public String GetPlotFunctionString()
	//-------------------------------------------------------------------------
	{
		return myPlotFunctionTextField.GetTextFieldAsString();
	}

	public LSTextField GetPlotFunctionTextField()
	//-------------------------------------------------------------------------
	{
		return myPlotFunctionTextField;
	}

	public void SetLineType(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		myLegendLineMarkerScalingBestFitComponents.SetLineType(guiLineTypeNumber);
	}

	public void VerifyTextFieldIsFunctionOfIndependentVariable()
	//	warning colour while the expression does not contain the independent variable
	//-------------------------------------------------------------------------
	{
		String independentVariable = myFrame.GetFunctionIndependentVarNameXOrTheta();
		boolean contains = (GetPlotFunctionString().indexOf(independentVariable) >= 0);
		myPlotFunctionTextField.setBackground(contains ?
			LSColor.BackgroundColorEditable : LSColor.BackgroundColorSuggestingWarning);
	}
}
