package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The parts a data row and a function row share: line type and width, marker type and size,
 * legend text, scaling function and, for a data row only, the best-fit choice and the skip count.
 * The widgets are created once without a container and added to the curve panel on each refresh;
 * the frame listens to them all. The row keeps one LSPlotBestFitType (it holds the parameter
 * guesses) and replaces it only when the best-fit choice changes.
 */
public class LSPlotLegendLineMarkerScalingBestFitComponents
//=============================================================================
{

	private LSChoice myLineTypeChoice;
	private LSTextField myLineWidthTextField;
	private LSChoice myMarkerTypeChoice;
	private LSTextField myMarkerSizeTextField;
	private LSTextField myLegendTextField;
	private LSTextField myScalingFunctionTextField;

	// Null for a function row.
	private LSChoice myBestFitTypeChoice;
	private LSTextField mySkipTextField;

	private LSPlotBestFitType myBestFitType;
	private int myBestFitTypeNumber;

	public LSPlotLegendLineMarkerScalingBestFitComponents(LSPlotFrame frame,
		String legendText, boolean isDataCurve)
	//-------------------------------------------------------------------------
	{
		myLineTypeChoice = NewChoiceFromNames(frame, LSPlotLineType.GetGuiLineTypeNames());
		myLineWidthTextField = new LSTextField("1.0", 3, true, null,
			1, 1, frame, frame, null);
		myMarkerTypeChoice = NewChoiceFromNames(frame, LSPlotMarkerType.GetGuiMarkerTypeNames());
		myMarkerSizeTextField = new LSTextField("1.0", 3, true, null,
			1, 1, frame, frame, null);
		myLegendTextField = new LSTextField(legendText, 12, true, null,
			1, 1, frame, frame, null);
		myScalingFunctionTextField = new LSTextField(null, 6, true, null,
			1, 1, frame, frame, null);

		if(isDataCurve)
		{
			myBestFitTypeChoice = NewChoiceFromNames(frame,
				LSPlotBestFitType.GetGuiBestFitTypeNames());
			mySkipTextField = new LSTextField("0", 3, true, null,
				1, 1, frame, frame, null);
			myBestFitTypeNumber = 0;
			myBestFitType = new LSPlotBestFitType(myBestFitTypeNumber);
		}
	}

	public void AddAllLegendLineMarkerScalingBestFitComponents(LSContainer container)
	//	adds the parts after the row's own columns, up to the end of the row
	//-------------------------------------------------------------------------
	{
		container.AddComponentToLayout(myLineTypeChoice, 1, 1);
		container.AddComponentToLayout(myLineWidthTextField, 1, 1);
		container.AddComponentToLayout(myMarkerTypeChoice, 1, 1);
		container.AddComponentToLayout(myMarkerSizeTextField, 1, 1);
		container.AddComponentToLayout(myLegendTextField, 1, 1);
		container.AddComponentToLayout(myScalingFunctionTextField, 1, 1);

		if(myBestFitTypeChoice != null)
		{
			container.AddComponentToLayout(myBestFitTypeChoice, 1, 1);
			container.AddComponentToLayout(mySkipTextField, GridBagConstraints.REMAINDER, 1);
		}
		else
		{
			// A function has no best fit and no points to skip.
			container.AddBlankLabelToLayout1Wide1High();
			container.AddBlankLabelToLayoutRowRemainder1High();
		}
	}

	public LSPlotLegendLineMarkerScalingBestFit CreatePlotInformationLegendLineMarkerScalingBestFit()
	//-------------------------------------------------------------------------
	{
		String legend = myLegendTextField.GetTextFieldAsString();
		LSPlotLineType lineType = new LSPlotLineType(myLineTypeChoice.GetSelectedIndex());
		double lineWidth = myLineWidthTextField.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
		LSPlotMarkerType markerType = new LSPlotMarkerType(myMarkerTypeChoice.GetSelectedIndex());
		double markerSize = myMarkerSizeTextField.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
		String scalingFunction = myScalingFunctionTextField.GetTextFieldAsString();

		LSPlotBestFitType bestFitType = null;
		int skip = 0;
		if(myBestFitTypeChoice != null)
		{
			bestFitType = GetBestFitTypeOfChoice();
			skip = mySkipTextField.GetTextFieldValidIntegerPositiveOrAlternate(0);
		}

		return new LSPlotLegendLineMarkerScalingBestFit(legend, lineType, lineWidth,
			markerType, markerSize, scalingFunction, bestFitType, skip);
	}

	private LSPlotBestFitType GetBestFitTypeOfChoice()
	//	the row's best-fit type, new (guesses 1.0) only when the choice has changed
	//-------------------------------------------------------------------------
	{
		int index = myBestFitTypeChoice.GetSelectedIndex();
		if(index != myBestFitTypeNumber)
		{
			myBestFitTypeNumber = index;
			myBestFitType = new LSPlotBestFitType(index);
		}
		return myBestFitType;
	}

	public LSChoice GetBestFitTypeChoice()
	//	null for a function row
	//-------------------------------------------------------------------------
	{
		return myBestFitTypeChoice;
	}

	public LSChoice GetLineTypeChoiceComponent()
	//-------------------------------------------------------------------------
	{
		return myLineTypeChoice;
	}

	public LSChoice GetMarkerTypeChoiceComponent()
	//-------------------------------------------------------------------------
	{
		return myMarkerTypeChoice;
	}

	private static LSChoice NewChoiceFromNames(LSPlotFrame frame, LSStringList names)
	//-------------------------------------------------------------------------
	{
		int n = names.GetSizeOfArrayList();
		LSChoice choice = new LSChoice(n, null, 1, 1, frame);
		for(int i=0; i<n; i++) choice.AddString(names.GetStringAtIndex(i));
		return choice;
	}

	public void ProvideDialogToGuessNonlinearParametersInBestFitChoice(LSPlotFrame frame)
	//	for a nonlinear fit: a modal dialog with one field per parameter; OK keeps the numbers
	//	typed, a blank or invalid field keeps that parameter's previous guess
	//-------------------------------------------------------------------------
	{
		if(myBestFitTypeChoice == null) return;
		int index = myBestFitTypeChoice.GetSelectedIndex();
		if(!LSPlotBestFitType.IsBestFitTypeNumberNonlinear(index)) return;

		final LSPlotBestFitType bestFitType = GetBestFitTypeOfChoice();
		int n = bestFitType.GetBestFitNumberOfParameters();

		final LSDialog dialog = new LSDialog(frame, "Best fit guesses", true, false);
		LSContainer container = dialog.GetDialogAsContainer();
		container.SetConstraintInsets(2,3,2,3);

		container.AddLabelToLayoutRowRemainder1High("Initial guesses for  " +
			myBestFitTypeChoice.GetSelectedString(), Label.LEFT);

		final LSTextField[] guessTextFields = new LSTextField[n];
		for(int j=0; j<n; j++)
		{
			// The letter as in the choice's formula, without the curve number.
			String letter = LSString.GetSubStringFromStartToBeforeEndIndex(
				bestFitType.GetBestFitParameterNameAndInteger(j, 0), 1);
			container.AddLabelToLayout1Wide1High(letter + " =", Label.RIGHT);
			guessTextFields[j] = new LSTextFieldWithListenersIntDoubleString(
				LSColor.BackgroundColorSuggestingWarning, bestFitType.GetBestFitParameterGuess(j),
				12, true, container, GridBagConstraints.REMAINDER, 1, null, null, null);
		}

		new LSButton("OK", container, GridBagConstraints.REMAINDER, 1, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				for(int j=0; j<guessTextFields.length; j++)
				{
					double guess = guessTextFields[j].GetTextFieldAsValidDoubleOrAlternate(
						bestFitType.GetBestFitParameterGuess(j));
					bestFitType.SetBestFitParameterGuess(j, guess);
				}
				dialog.Dispose();
			}
		}, null);

		// Modal: returns once the dialog is closed.
		container.PackLocateShowContainerDefaultAlignment();
	}

	public void SetLegendEditableAndBackgroundColorOfTextField(boolean editable)
	//-------------------------------------------------------------------------
	{
		myLegendTextField.SetTextFieldEditableAndBackgroundColorOfTextField(editable);
	}

	public void SetLegendText(String legendText)
	//-------------------------------------------------------------------------
	{
		myLegendTextField.SetTextFieldFromString(legendText);
	}

	public void SetLineType(int guiLineTypeNumber)
	//-------------------------------------------------------------------------
	{
		myLineTypeChoice.SetSelectedIndex(guiLineTypeNumber);
	}
}
