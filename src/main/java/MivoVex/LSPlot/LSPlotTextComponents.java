package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSFontChooserDialog;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * One text row of the frame's curve panel: the number button (which deletes the row), the text,
 * its x and y position, justification, rotation, whether it lies behind the plot, and a Font
 * button. The widgets are created once, with the frame as their listener, and added to the curve
 * panel on each refresh. The Font button, which the frame does not handle, is this row's own: it
 * shows a font chooser of gnuplot's font families. A new row starts with the font of the frame's
 * last text row (null, the plot's font, when there is none).
 */
public class LSPlotTextComponents implements ActionListener
//=============================================================================
{

	//  justification index - 1 is what LSPlotWithGnuplot reads: -1 left, 0 centre, 1 right
	private static final String[] myTextJustificationNames = {"Left", "Center", "Right"};

	private LSPlotFrame myFrame;
	public LSButton myCurveNumberButtonText;
	private LSTextField myTextTextField;
	private LSTextFieldWithListenersIntDoubleString myTextXLocationTextField;
	private LSTextFieldWithListenersIntDoubleString myTextYLocationTextField;
	private LSChoice myTextJustificationChoice;
	private LSCheckbox myTextRotateVerticalCheckbox;
	private LSCheckbox myTextBehindPlotCheckbox;
	private LSButton myTextFontButton;
	private LSFont myTextFont;

	public LSPlotTextComponents(LSPlotFrame frame)
	//-------------------------------------------------------------------------
	{
		myFrame = frame;
		myTextFont = frame.GetLastTextComponentFontOrNull();

		myCurveNumberButtonText = new LSButton("", null, 1, 1, frame, null);

		myTextTextField = new LSTextField("", 20, true, null,
			3, 1, frame, frame, null);

		myTextXLocationTextField = new LSTextFieldWithListenersIntDoubleString(
			LSColor.BackgroundColorSuggestingWarning, "", 5, true, null,
			1, 1, frame, frame, null);
		myTextYLocationTextField = new LSTextFieldWithListenersIntDoubleString(
			LSColor.BackgroundColorSuggestingWarning, "", 5, true, null,
			1, 1, frame, frame, null);

		myTextJustificationChoice = new LSChoice(myTextJustificationNames.length, null,
			1, 1, frame);
		for(int i=0; i<myTextJustificationNames.length; i++)
			myTextJustificationChoice.AddString(myTextJustificationNames[i]);
		myTextJustificationChoice.SetSelectedIndex(0);

		myTextRotateVerticalCheckbox = new LSCheckbox("Rotate", false, null, null,
			1, 1, frame);
		myTextBehindPlotCheckbox = new LSCheckbox("Behind", false, null, null,
			1, 1, frame);

		myTextFontButton = new LSButton("Font", null, 1, 1, this, null);
	}

	public void AddAllTextComponents(LSContainer container)
	//	one row under the curve headings
	//-------------------------------------------------------------------------
	{
		container.AddComponentToLayout(myCurveNumberButtonText, 1, 1);
		container.AddComponentToLayout(myTextTextField, 3, 1);
		container.AddComponentToLayout(myTextXLocationTextField, 1, 1);
		container.AddComponentToLayout(myTextYLocationTextField, 1, 1);
		container.AddComponentToLayout(myTextJustificationChoice, 1, 1);
		container.AddComponentToLayout(myTextRotateVerticalCheckbox, 1, 1);
		container.AddComponentToLayout(myTextBehindPlotCheckbox, 1, 1);
		container.AddComponentToLayout(myTextFontButton, 1, 1);
		container.AddBlankLabelToLayoutRowRemainder1High();
	}

	private void EventTextFontButton()
	//	Cancel keeps the font the row had
	//-------------------------------------------------------------------------
	{
		LSFontChooserDialog FontDialog = new LSFontChooserDialog(myFrame,
			LSPlotWithGnuplot.GetGnuplotFontFamilyNames(), LSFont.GetFontStyleNames(),
			LSFont.GetFontSizeNames(), myTextFont, false);
		LSFont ChosenFont = FontDialog.GetFontOrNullFromFontChooserDialog();
		if(ChosenFont != null) myTextFont = ChosenFont;
	}

	public String GetText()
	//-------------------------------------------------------------------------
	{
		return myTextTextField.GetTextFieldAsString();
	}

	public LSFont GetTextFontChosen()
	//	null when no font was chosen: the plot's font is used
	//-------------------------------------------------------------------------
	{
		return myTextFont;
	}

	public int GetTextJustification()
	//	-1 left, 0 centre, 1 right
	//-------------------------------------------------------------------------
	{
		return myTextJustificationChoice.GetSelectedIndex() - 1;
	}

	public double GetTextXLocation()
	//-------------------------------------------------------------------------
	{
		return myTextXLocationTextField.GetTextFieldAsValidDoubleOrAlternate(0.0);
	}

	public double GetTextYLocation()
	//-------------------------------------------------------------------------
	{
		return myTextYLocationTextField.GetTextFieldAsValidDoubleOrAlternate(0.0);
	}

	public boolean IsTextBehindPlot()
	//-------------------------------------------------------------------------
	{
		return myTextBehindPlotCheckbox.GetCheckboxState();
	}

	public boolean IsTextComplete()
	//	false while the text is blank or a position is blank or not a number
	//-------------------------------------------------------------------------
	{
		return !LSString.IsStringEmptyOrNull(GetText()) &&
			LSDouble.IsValidDoubleFromString(myTextXLocationTextField.GetTextFieldAsString()) &&
			LSDouble.IsValidDoubleFromString(myTextYLocationTextField.GetTextFieldAsString());
	}

	public boolean IsTextRotateVertical()
	//-------------------------------------------------------------------------
	{
		return myTextRotateVerticalCheckbox.GetCheckboxState();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		if(e.getSource() == myTextFontButton) EventTextFontButton();
	}
}
