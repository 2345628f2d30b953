/*
 * Builds its form from the frame's current state, so the variable name, the x or theta range and
 * the polar boxes open filled in, while the y fields start blank. The polar boxes report to
 * itemStateChanged, which lets the frame switch mode and then reloads the label, variable and
 * range from the frame. The buttons report to actionPerformed. Only OK writes back: first the
 * variable, then the ranges, then the new row. OK and Cancel both end in Dispose.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextAreaDialog;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSString;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The Function button's modal dialog: the expression, the independent variable, the x (or theta)
 * range with the polar degree/radian boxes, and the y range. OK checks the variable name with the
 * frame, hands the ranges to the frame and adds the function as a new curve row. The constructor
 * returns after the user has answered.
 */
public class LSPlotFunctionDialog extends LSDialog implements ActionListener, ItemListener
//=============================================================================
{

	private LSPlotFrame myFrame;

	private LSTextField myExpressionTextField;
	private LSTextField myIndependentVarTextField;
	/**
	 * Kept as a field so its text can switch between "x range" and the theta forms when a polar
	 * box is toggled.
	 */
	private Label myXThetaRangeLabel;
	private LSTextField myXThetaMinTextField;
	private LSTextField myXThetaMaxTextField;
	private LSTextField myYMinTextField;
	private LSTextField myYMaxTextField;
	private LSCheckbox myPolarPlotDegreesCheckbox;
	private LSCheckbox myPolarPlotRadiansCheckbox;

	private LSButton myOKButton;
	private LSButton myCancelButton;
	private LSButton myHelpButton;

	public LSPlotFunctionDialog(LSPlotFrame frame)
	//-------------------------------------------------------------------------
	{
		super(frame, "Function", true, false);
		myFrame = frame;

		LSContainer container = myContainer;
		container.SetConstraintInsets(3, 5, 3, 5);
		container.SetConstraintAnchor(GridBagConstraints.WEST);
		container.SetConstraintFill(GridBagConstraints.HORIZONTAL);

		container.AddLabelToLayout1Wide1High("Function", Label.LEFT);
		// REMAINDER makes the expression field fill the rest of the first row.
		myExpressionTextField = new LSTextField("", 30, true, container,
			GridBagConstraints.REMAINDER, 1, null, null, null);

		container.AddLabelToLayout1Wide1High("Independent variable", Label.LEFT);
		myIndependentVarTextField = new LSTextField(
			myFrame.GetFunctionIndependentVarNameXOrTheta(), 8, true, container,
			1, 1, null, null, null);
		// Pads the rest of the row so the range label starts a new one.
		container.AddBlankLabelToLayoutRowRemainder1High();

		myXThetaRangeLabel = container.AddLabelToLayout1Wide1High(GetXThetaRangeLabelString(),
			Label.LEFT);
		myXThetaMinTextField = new LSTextField(myFrame.GetXThetaMinStringForFunctions(), 8,
			true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("to", Label.CENTER);
		myXThetaMaxTextField = new LSTextField(myFrame.GetXThetaMaxStringForFunctions(), 8,
			true, container, GridBagConstraints.REMAINDER, 1, null, null, null);

		// The blank labels line the two polar boxes up under the min and max fields of the row
		// above.
		container.AddBlankLabelToLayout1Wide1High();
		myPolarPlotDegreesCheckbox = new LSCheckbox("Polar plot deg",
			myFrame.IsPolarPlotDegrees(), null, container, 1, 1, this);
		container.AddBlankLabelToLayout1Wide1High();
		myPolarPlotRadiansCheckbox = new LSCheckbox("Polar plot rad",
			myFrame.IsPolarPlotRadians(), null, container, GridBagConstraints.REMAINDER, 1, this);

		// Left blank, the y range of the frame stays as it is.
		container.AddLabelToLayout1Wide1High("y range", Label.LEFT);
		myYMinTextField = new LSTextField("", 8, true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("to", Label.CENTER);
		myYMaxTextField = new LSTextField("", 8, true, container, GridBagConstraints.REMAINDER, 1, null, null, null);

		// The buttons sit in one centred flow panel that spans the full width below the grid rows.
		LSContainer buttons = new LSPanel(container, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 10, 5).
			GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		myCancelButton = new LSButton("Cancel", buttons, 1, 1, this, null);
		myHelpButton = new LSButton("Help", buttons, 1, 1, this, null);

		// Shown last, after every field exists; as the dialog is modal, the constructor returns
		// here only once the user has answered.
		container.PackLocateShowContainerDefaultAlignment();
	}

	/**
	 * Help on writing a function; muchInfo true gives the longer form.
	 */
	public static String GetHelpFunctionMuchInfo(boolean muchInfo)
	//-------------------------------------------------------------------------
	{
		String s = "Writing a function\n" +
			"\n" +
			"Type the function of the independent variable (x unless renamed), e.g.\n" +
			"    3*x^2 - 2*x + 1\n" +
			"    sin(x)/x\n" +
			"    exp(-x/2)*cos(4*x)\n" +
			"\n" +
			"Operators:  +  -  *  /  and  ^  for powers (x^2 is x squared).\n" +
			"Use * for every product: write 2*x, not 2x.\n" +
			"Use decimals for division of whole numbers: 1/2 is 0, while 1.0/2 is 0.5.\n" +
			"\n" +
			"Functions:  sin  cos  tan  asin  acos  atan  sinh  cosh  tanh\n" +
			"            exp  log (natural)  log10  sqrt  abs\n" +
			"The constant pi is known.\n";
		// The short form stops here; the Help button asks for the long one, which adds sections on
		// the variable, the range and polar plots.
		if(!muchInfo) return s;

		s += "\n" +
			"Independent variable\n" +
			"    The name the function is written in: x for an ordinary plot, theta for a\n" +
			"    polar plot, unless you give another name. Every function in one plot must\n" +
			"    use the same name.\n" +
			"\n" +
			"Range\n" +
			"    The function is drawn from the minimum to the maximum of the x range (the\n" +
			"    theta range in a polar plot). The y range limits the vertical axis; leave\n" +
			"    it blank to keep the current one.\n" +
			"\n" +
			"Polar plots\n" +
			"    Check Polar plot deg (theta in degrees) or Polar plot rad (theta in\n" +
			"    radians). The function then gives the radius r for each angle theta, e.g.\n" +
			"        1 + cos(theta)\n" +
			"    draws a cardioid for theta from 0 to 360 degrees.\n";
		return s;
	}

	private String GetXThetaRangeLabelString()
	//-------------------------------------------------------------------------
	{
		// Degrees is tested first, so if the frame reported both modes the label would say deg.
		if(myFrame.IsPolarPlotDegrees()) return "theta range (deg)";
		if(myFrame.IsPolarPlotRadians()) return "theta range (rad)";
		return "x range";
	}

	private void EventOKButton()
	//	the ranges are handed over before the row is made, so the row gets the new ones
	//-------------------------------------------------------------------------
	{
		// A blank variable field falls back to the frame's current name, so clearing the field
		// keeps x (or theta) instead of sending an empty name to the check.
		String indVar = myIndependentVarTextField.GetTextFieldAsString();
		if(LSString.IsStringEmptyOrNull(indVar))
			indVar = myFrame.GetFunctionIndependentVarNameXOrTheta();
		// If the frame rejects the name, the dialog closes with nothing else applied: no range is
		// changed and no row is added.
		if(!myFrame.SetFunctionIndependentVarNameXOrThetaAfterCheck(indVar))
		{
			Dispose();
			return;
		}

		// Each bound is applied on its own and only when it parses as a number, so min "0" with
		// max "abc" sets the minimum and leaves the old maximum.
		String min = myXThetaMinTextField.GetTextFieldAsString();
		String max = myXThetaMaxTextField.GetTextFieldAsString();
		// The frame's mode picks the setters: a polar plot keeps a theta range, any other plot
		// sets the x axis.
		if(myFrame.IsPolarPlot())
		{
			if(LSDouble.IsValidDoubleFromString(min)) myFrame.SetThetaMinStringForFunctions(min);
			if(LSDouble.IsValidDoubleFromString(max)) myFrame.SetThetaMaxStringForFunctions(max);
		}
		else
		{
			if(LSDouble.IsValidDoubleFromString(min)) myFrame.SetXAxisMinForFunctions(min, true);
			if(LSDouble.IsValidDoubleFromString(max)) myFrame.SetXAxisMaxForFunctions(max, true);
		}

		String yMin = myYMinTextField.GetTextFieldAsString();
		String yMax = myYMaxTextField.GetTextFieldAsString();
		// Blank y fields fail the number check, which is how leaving them blank keeps the frame's
		// y range.
		if(LSDouble.IsValidDoubleFromString(yMin)) myFrame.SetYAxisMinForFunctions(yMin, true);
		if(LSDouble.IsValidDoubleFromString(yMax)) myFrame.SetYAxisMaxForFunctions(yMax, true);

		String expression = myExpressionTextField.GetTextFieldAsString();
		// An empty expression adds no row, but the variable and ranges set above stay in effect.
		if(!LSString.IsStringEmptyOrNull(expression))
		{
			// The row's range is read back from the frame instead of the fields, so a bound that
			// failed the number check gives the frame's existing value.
			myFrame.AddCurveYesAdjustRefreshCurveList(new LSPlotFunctionComponents(myFrame,
				expression, myFrame.GetXThetaMinStringForFunctions(),
				myFrame.GetXThetaMaxStringForFunctions()));
		}
		Dispose();
	}

	private void EventPolarPlotCheckbox(Object source)
	//	the frame keeps its own boxes in step; the variable and range shown follow the mode
	//-------------------------------------------------------------------------
	{
		// The frame applies the change first, so the reads below see the new mode.
		myFrame.ProcessEventChangePolarPlotCheckbox(source, myPolarPlotDegreesCheckbox,
			myPolarPlotRadiansCheckbox);
		myXThetaRangeLabel.setText(GetXThetaRangeLabelString());
		myIndependentVarTextField.SetTextFieldFromString(
			myFrame.GetFunctionIndependentVarNameXOrTheta());
		myXThetaMinTextField.SetTextFieldFromString(myFrame.GetXThetaMinStringForFunctions());
		myXThetaMaxTextField.SetTextFieldFromString(myFrame.GetXThetaMaxStringForFunctions());
		// Repacked because the label text changes length, e.g. from "x range" to "theta range
		// (deg)".
		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		// Cancel disposes without touching the frame, so nothing typed is kept.
		if(source == myOKButton) EventOKButton();
		else if(source == myCancelButton) Dispose();
		else if(source == myHelpButton)
		{
			// The help window is owned by this dialog's owner frame and shows the long form of the
			// help.
			new LSTextAreaDialog(GetLSDialogOwnerWindowAsFrame(), "Function help", true, true,
				GetHelpFunctionMuchInfo(true), false);
		}
	}

	public void itemStateChanged(ItemEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		// Either polar box leads to the same handler, which is told which one changed.
		if(source == myPolarPlotDegreesCheckbox || source == myPolarPlotRadiansCheckbox)
			EventPolarPlotCheckbox(source);
	}
}
