/*
 * Builds and reads the widgets of one arrow row. The constructor creates them with the frame as
 * their action and focus listener. AddAllPlotArrowComponents places them left to right in a
 * container. The getters turn the current entries into the values an arrow needs: four position
 * strings, a tip/tail code, a GUI line type and a width. IsArrowComplete tells whether all four
 * positions parse as numbers.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSStringList;

import java.awt.Label;

/**
 * One arrow row of the frame's curve panel: the number button (which deletes the row), the
 * start and end positions, the head style, the line type and the line width. The widgets are
 * created once, with the frame as their listener, and added to the curve panel on each refresh.
 */
public class LSPlotArrowComponents
//=============================================================================
{

	//  head style index = tip/tail code: 0 head at end, 1 head at start, 2 both, 3 none
	private static final String[] myArrowHeadStyleNames = {"Head at end", "Head at start",
		"Heads at both ends", "No head"};
	//  GUI line types 0 (no line) to 8 (gnuplot line type 8)
	private static final int myNumberOfArrowLineTypes = 9;

	/**
	 * Public, unlike the other widgets, so code outside this class can reach the row's button
	 * directly.
	 */
	public LSButton myCurveNumberButtonArrow;
	private LSTextFieldWithListenersIntDoubleString myArrowStartXTextField;
	private LSTextFieldWithListenersIntDoubleString myArrowStartYTextField;
	private LSTextFieldWithListenersIntDoubleString myArrowEndXTextField;
	private LSTextFieldWithListenersIntDoubleString myArrowEndYTextField;
	private LSChoice myArrowHeadStyleChoice;
	private LSChoice myArrowLineTypeChoice;
	private LSTextFieldWithListenersIntDoubleString myArrowLineWidthTextField;

	public LSPlotArrowComponents(LSPlotFrame frame)
	//-------------------------------------------------------------------------
	{
		// The null container means the button is not placed here; AddAllPlotArrowComponents places
		// it.
		myCurveNumberButtonArrow = new LSButton("", null, 1, 1, frame, null);

		myArrowStartXTextField = CreatePositionTextField(frame);
		myArrowStartYTextField = CreatePositionTextField(frame);
		myArrowEndXTextField = CreatePositionTextField(frame);
		myArrowEndYTextField = CreatePositionTextField(frame);

		// The choice is sized to the four head styles, and index 0 (head at end) is the default.
		myArrowHeadStyleChoice = new LSChoice(myArrowHeadStyleNames.length, null, 1, 1, frame);
		for(int i=0; i<myArrowHeadStyleNames.length; i++)
			myArrowHeadStyleChoice.AddString(myArrowHeadStyleNames[i]);
		myArrowHeadStyleChoice.SetSelectedIndex(0);

		// Only the first nine GUI line type names are used, so the choice offers types 0 to 8.
		LSStringList LineTypeNames = LSPlotLineType.GetGuiLineTypeNames();
		myArrowLineTypeChoice = new LSChoice(myNumberOfArrowLineTypes, null, 1, 1, frame);
		for(int i=0; i<myNumberOfArrowLineTypes; i++)
			myArrowLineTypeChoice.AddString(LineTypeNames.GetStringAtIndex(i));
		// Index 1 rather than 0, so a new arrow is drawn with a line instead of no line.
		myArrowLineTypeChoice.SetSelectedIndex(1);

		// The width starts at "1.0" in a three-column field and turns the warning colour when its
		// text is not a number.
		myArrowLineWidthTextField = new LSTextFieldWithListenersIntDoubleString(
			LSColor.BackgroundColorSuggestingWarning, "1.0", 3, true, null,
			1, 1, frame, frame, null);
	}

	public void AddAllPlotArrowComponents(LSContainer container)
	//	one row under the curve headings
	//-------------------------------------------------------------------------
	{
		// The adds run in column order, each one cell wide and high, so reordering them reorders
		// the row on screen.
		container.AddComponentToLayout(myCurveNumberButtonArrow, 1, 1);
		container.AddLabelToLayout1Wide1High("Arrow from", Label.RIGHT);
		container.AddComponentToLayout(myArrowStartXTextField, 1, 1);
		container.AddComponentToLayout(myArrowStartYTextField, 1, 1);
		container.AddLabelToLayout1Wide1High("to", Label.CENTER);
		container.AddComponentToLayout(myArrowEndXTextField, 1, 1);
		container.AddComponentToLayout(myArrowEndYTextField, 1, 1);
		container.AddComponentToLayout(myArrowHeadStyleChoice, 1, 1);
		container.AddComponentToLayout(myArrowLineTypeChoice, 1, 1);
		container.AddComponentToLayout(myArrowLineWidthTextField, 1, 1);
		// The blank label fills the rest of the row, so the next row starts on a new line.
		container.AddBlankLabelToLayoutRowRemainder1High();
	}

	private static LSTextFieldWithListenersIntDoubleString CreatePositionTextField(LSPlotFrame frame)
	//	blank until the user types a position
	//-------------------------------------------------------------------------
	{
		// The text starts empty, which the field treats as acceptable, so an unfilled position
		// shows the normal colour.
		return new LSTextFieldWithListenersIntDoubleString(
			LSColor.BackgroundColorSuggestingWarning, "", 5, true, null,
			1, 1, frame, frame, null);
	}

	public String GetArrowEndXLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myArrowEndXTextField.GetTextFieldAsString();
	}

	public String GetArrowEndYLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myArrowEndYTextField.GetTextFieldAsString();
	}

	public LSChoice GetArrowLineType()
	//	its selected index is the GUI line type number
	//-------------------------------------------------------------------------
	{
		return myArrowLineTypeChoice;
	}

	public double GetArrowLineWidth()
	//-------------------------------------------------------------------------
	{
		// The 1.0 handed to the field's reader is the same as the field's default text.
		return myArrowLineWidthTextField.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
	}

	public String GetArrowStartXLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myArrowStartXTextField.GetTextFieldAsString();
	}

	public String GetArrowStartYLocationAsString()
	//-------------------------------------------------------------------------
	{
		return myArrowStartYTextField.GetTextFieldAsString();
	}

	public int GetArrowTipTail()
	//-------------------------------------------------------------------------
	{
		// The selected index is returned as the code itself, so reordering myArrowHeadStyleNames
		// would change the code that arrows receive.
		return myArrowHeadStyleChoice.GetSelectedIndex();
	}

	public boolean IsArrowComplete()
	//	false while a position is blank or not a number
	//-------------------------------------------------------------------------
	{
		// Each position is tested in turn, and the first failure stops the test. For example,
		// start "0", "0" with end "2", "" gives false.
		return LSDouble.IsValidDoubleFromString(GetArrowStartXLocationAsString()) &&
			LSDouble.IsValidDoubleFromString(GetArrowStartYLocationAsString()) &&
			LSDouble.IsValidDoubleFromString(GetArrowEndXLocationAsString()) &&
			LSDouble.IsValidDoubleFromString(GetArrowEndYLocationAsString());
	}
}
