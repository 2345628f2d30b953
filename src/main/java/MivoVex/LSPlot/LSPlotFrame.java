/*
 * Builds the window in which the user assembles a plot from data-file columns, function
 * expressions, arrows and text, and sets titles, axis ranges, tics, legend, margins and log
 * scaling before handing everything to gnuplot to view on screen or save to a graphics file. All
 * curves live in one mixed-type list and are told apart with instanceof. Each add or remove
 * rebuilds the curve panel, which renumbers the curves, reassigns line types and recomputes the
 * automatic axis labels. Two alternative top panels ("less" and "more") each own their title
 * fields; a set of pointer fields tracks the shown panel's fields, and text is copied across when
 * the panels are switched. Viewing or saving takes a snapshot of the widget state in
 * CreatePlotInformation, configures the gnuplot terminal for the platform or chosen format, and
 * may open the output with an operating-system command. The constructor turns command-line
 * arguments into curves and ends with one refresh and one view.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSFileDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringBuffer;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class LSPlotFrame extends LSFrame implements ItemListener, FocusListener
//=============================================================================
{

	/**
	 * Set once in the constructor; when true, the license dialog appears at construction and again
	 * before every view or save.
	 */
	private boolean myShowUnlicensedDialogStatus;
	/**
	 * Copied into every LSPlotInformation built by CreatePlotInformation.
	 */
	private int myPlotNumberFromMGProgram;
	/**
	 * The constructor sets this to false before any panel is built, so no z-axis title widgets are
	 * created and Is3DPlot stays false.
	 */
	private boolean myIsOkToDo3DPlot;
	private boolean myIs3DPlot;

	/**
	 * Buttons of the middle button row; actionPerformed dispatches on which of these is the event
	 * source.
	 */
	private LSButton myViewGraphButton;
	private LSButton mySaveGraphicsFileButton;
	private LSButton myDataFileButton;
	private LSButton myFunctionButton;
	private LSButton myTextButton;
	private LSButton myArrowButton;
	private LSButton myMoreLessButton;
	private LSButton myHelpButton;

	/**
	 * The top panel currently in the layout, always either myPlotPanelMore or myPlotPanelLess;
	 * IsPlotPanelNowMore compares it by reference.
	 */
	LSPanel myPlotPanelNow;
	LSPanel myPlotPanelMore;
	LSPanel myPlotPanelLess;
	/**
	 * Built once, and re-added below the top panel whenever the whole layout is rebuilt.
	 */
	LSPanel myPanelOfButtons;
	/**
	 * Replaced by a newly built panel on every curve-list refresh.
	 */
	LSPanel myCurvePanel;

	/**
	 * Points at the title fields of whichever panel is shown; these are the fields read by
	 * CreatePlotInformation and by the margin defaults, and EventMoreLessButton repoints them.
	 */
	private LSTextField myPlotTitleTextField;
	private LSTextField myXAxisTitleTextField;
	private LSTextField myYAxisTitleTextField;
	private LSTextField myZAxisTitleTextField;

	/**
	 * Separate field objects for the "more" and "less" panels; text moves between them only when
	 * the panels are switched.
	 */
	private LSTextField myPlotTitleMoreTextField;
	private LSTextField myXAxisTitleMoreTextField;
	private LSTextField myYAxisTitleMoreTextField;
	private LSTextField myZAxisTitleMoreTextField;
	private LSTextField myPlotTitleLessTextField;
	private LSTextField myXAxisTitleLessTextField;
	private LSTextField myYAxisTitleLessTextField;
	private LSTextField myZAxisTitleLessTextField;

	/**
	 * Two entries each (x offset, y offset), created only for the "more" panel; the offset getters
	 * fall back to defaults while these are null.
	 */
	private LSTextField[] myPlotTitleOffsetsTextFields;
	private LSTextFieldWithListenersIntDoubleString[]
		myXAxisTitleOffsetsTextFields;
	private LSTextFieldWithListenersIntDoubleString[]
		myYAxisTitleOffsetsTextFields;

	/**
	 * Created only when 3D plots are allowed; myZAxisTitleOnCheckbox aliases whichever of the less
	 * or more checkboxes belongs to the shown panel.
	 */
	private LSCheckbox myZAxisTitleOnCheckbox;
	private LSCheckbox myZAxisTitleOnLessCheckbox;
	private LSCheckbox myZAxisTitleOnMoreCheckbox;

	/**
	 * While checked, the matching limit fields are grayed out and the axis is auto-scaled.
	 */
	private LSCheckbox myXAxisLimitsAutoCheckbox;
	private LSCheckbox myYAxisLimitsAutoCheckbox;

	/**
	 * Index 0 holds the minimum and index 1 the maximum.
	 */
	private LSTextFieldWithListenersForDoubleAxisLimits[] myXAxisLimitsTextFields;
	private LSTextFieldWithListenersForDoubleAxisLimits[] myYAxisLimitsTextFields;

	/**
	 * ProcessEventChangePolarPlotCheckbox keeps degrees and radians mutually exclusive; either one
	 * checked makes IsPolarPlot true.
	 */
	private LSCheckbox myPolarPlotDegreesCheckbox;
	private LSCheckbox myPolarPlotRadiansCheckbox;

	private LSCheckbox myXAxisDisplayedCheckbox;
	private LSCheckbox myYAxisDisplayedCheckbox;
	private LSTextField myXAxisTicFormatTextField;
	private LSTextField myYAxisTicFormatTextField;
	/**
	 * Together with the tics-displayed checkboxes, these decide through AreXTicLimitsEditable and
	 * AreYTicLimitsEditable whether the tic fields accept input.
	 */
	private LSCheckbox myXTicLimitsAutoCheckbox;
	private LSCheckbox myYTicLimitsAutoCheckbox;

	private LSTextFieldWithListenersIntDoubleString[]
		myXTicLimitsTextFields;	//  min, max, increment

	private LSTextFieldWithListenersIntDoubleString[]
		myYTicLimitsTextFields;	//  min, max, increment

	private LSCheckbox myXAxisTicsDisplayedCheckbox;
	private LSCheckbox myYAxisTicsDisplayedCheckbox;

	/**
	 * Range strings handed to new function curves and used as the fallback text for auto-scaled
	 * axis limits; IsPolarPlot chooses between the x and theta values, and IsPolarPlotDegrees
	 * between the degree and radian theta values.
	 */
	private String myXMinStringForFunctions = "0.0";
	private String myXMaxStringForFunctions = "10.0";
	private String myYMinStringForFunctions = "0.0";
	private String myYMaxStringForFunctions = "10.0";
	private String myThetaMinDegreesStringForFunctions = "0.0";
	private String myThetaMaxDegreesStringForFunctions = "360.0";
	private String myThetaMinRadiansStringForFunctions = "0.0";
	/**
	 * This is 2π, the radian equivalent of the 360-degree default above.
	 */
	private String myThetaMaxRadiansStringForFunctions = "6.2831853071795862";

	/**
	 * Cleared through SetDefaultXAxisLimitsInUseToFalse once the user enters a limit; while it is
	 * still true, toggling x log scaling rewrites the axis minimum.
	 */
	private boolean myDefaultXAxisLimitsInUse = true;  // allows auto 0 to 10
	private boolean myDefaultYAxisLimitsInUse = true;

	/**
	 * Index 0 is the x axis and 1 the y axis; a base field is editable only while its checkbox is
	 * on.
	 */
	private LSCheckbox[] myXYAxisLogScalingOnCheckboxes;
	private LSTextField[] myXYAxisLogScalingBaseTextFields;

	/**
	 * Index 0 is the aspect ratio and index 1 the overall scaling; GetUserWidthHeightScalingFactor
	 * combines the two.
	 */
	private LSTextField[] myAspectRatioAndScalingTextFields;

	/**
	 * Must equal the number of entries CreateMarginLeftTopRightBottomOptions stores: one label,
	 * one checkbox, four fields with four labels, and one row-end blank, so 1 + 1 + 8 + 1 = 11.
	 */
	private final static int myNumberOfMarginComponents = 11;

	private LSCheckbox myMarginsAutomaticCheckbox;
	private LSCheckbox myShowMarginsCheckbox;

	/**
	 * Order is left, top, right, bottom; the fields start at -1.0, the same value
	 * CreatePlotInformation falls back to.
	 */
	private LSTextFieldWithListenersIntDoubleString[]
		myMarginLeftTopRightBottomTextFields;

	/**
	 * Advances only on calls made while margins are not automatic, so default widths are written
	 * into the fields on the first such call and never again.
	 */
	private int myNumberOfCallsToSetDefaultMarginWidths;

	/**
	 * Every component of the margin row, so the whole row can be shown or hidden at once.
	 */
	private Component[] myMarginWidthsComponents; 

	private LSCheckbox myGridDisplayedCheckbox;
	private LSCheckbox myBorderDisplayedCheckbox;
	private LSTextField myNumberOfSamplePointsTextField;
	private LSTextField myZeroThresholdTextField;

	private LSCheckbox myLegendBoxedCheckbox;
	/**
	 * Recreated on each curve-panel refresh whenever at least one data or function curve exists.
	 */
	private LSCheckbox myLegendEnabledCheckbox;

	private LSCheckbox myLegendLocationAutoCheckbox;

	private LSTextFieldWithListenersIntDoubleString[]
		myLegendLocationTextFields; //  x, y

	private LSChoice myLegendAlignmentChoice;
	/**
	 * Set the first time the user clicks the legend checkbox; from then on the legend follows the
	 * checkbox instead of the number of curves.
	 */
	private boolean myUserSetLegendState;

	/**
	 * Holds components of mixed types; the Is...Curve methods find each element's type with
	 * instanceof, and the Get...Curve methods cast it.
	 */
	private LSArrayList myListOfCurves;
//		could be LSPlotDataFileComponents, LSPlotFunctionComponents, ..

	private static LSDirFileName myLastDataCurveDirFileName;
//		sticky for a given run of the program
	private boolean myUserChangedXAxisLabel;
	private boolean myUserChangedYAxisLabel;

	/**
	 * While false, each refresh reassigns line types to data and function curves in display order;
	 * a user change to any line or marker choice sets it, and an empty curve list clears it again.
	 */
	private boolean myUserHasChangedLineOrMarkerType;
	/**
	 * Running index passed to LSPlotLineType.GetNextRegularGuiLineType during a refresh; it
	 * restarts at 0 on every refresh.
	 */
	private int myCurrentLineType;

	/**
	 * Last automatic label written into the axis title field; null before one has been computed,
	 * or the myUserHasChangedLabel sentinel once the user has edited the field.
	 */
	private String myPreviousAutoXAxisLabel;
	private String myPreviousAutoYAxisLabel;

	/**
	 * Compared by reference (!=), not by content, in AdjustTextfieldWithAutomaticLabel, so only
	 * this exact object marks the user-edited state.
	 */
	public final static String myUserHasChangedLabel = " ";

	/**
	 * Static, so the hint about copying an opened plot is shown at most once per run, across all
	 * frames.
	 */
	private static boolean
		myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh
		= false;
	public static boolean myHasWarnedMissingMacintoshPreviewApp = false;

	public final static int myNumberOfDisplayedColumnsPerRowForUserSelection = 7;

	/**
	 * Keys for GetNumberOfCurvesOfType only; a curve's type comes from its class, not from a
	 * stored value.
	 */
	private final static int myCurveTypeDataFile = 1;
	private final static int myCurveTypeFunction = 2;
	private final static int myCurveTypeText = 3;
	private final static int myCurveTypeArrow = 4;
	private final static int myCurveTypeDataPlusFunction = 5;
	private final static int myCurveTypeBestFit = 6;
	/**
	 * Static across frames; it stays false until some plot run reports success, and while it is
	 * false a failed run sets the window exit status to -2.
	 */
	private static boolean myHadAtLeastOnePlotAttemptedThatSeemedToSucceed 
		= false;

	/**
	 * Builds the frame, decides whether to show the license dialog, lays out the panels in a fixed
	 * order, and then turns command-line arguments into curves.
	 */
	public LSPlotFrame(boolean isLicensed, int EDY, int EDM, 
		int PN, String[] CLA)
	//  EDY = Expiration Date Year
	//  EDM = Expiration Date Month (e.g. 0 to 11 corresponding to Jan. to Dec.)
	//  PN = Plot Number
	//  CLA = Command Line Arguments
	//-------------------------------------------------------------------------
	{
		// The title shows the expiration year and a 1-based month, so EDM is passed as EDM+1.
		super("PlotGenesis  (License valid until: "+
			LSString.GetYearMonthDayAsString(EDY,EDM+1,0)+")", isLicensed);

		// Approximates the expiration moment in milliseconds since the 1970 epoch: years since
		// 1970 times 365.25 days, plus EDM times 30.5 days, times 86,400,000 ms per day. For
		// example EDM = 6 adds 183 days. The license counts as expired once the current time
		// exceeds that value.
		boolean IsNowPastExpiration = (LSSystem.SystemGetCurrentTimeInMilliSeconds() <=
			((long)(365.25*(EDY-1970)) +
			(long)(30.5*EDM))*24L*3600L*1000L	? false: true);

		// The dialog flag is set only when isLicensed and the expiration check are both true.
		SetShowUnlicensedDialogStatus(isLicensed && IsNowPastExpiration);

		MaybeShowUnlicensedDialog();

		SetPlotNumberFromMGProgram(PN);
		// These constraints apply to the panels added to the container next.
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintAnchor(GridBagConstraints.WEST);
		myContainer.SetConstraintInsets(1,2,1,1);

		// Must run before the title panels are built, because CreatePlotPanelLessTitle and
		// CreatePlotPanelMoreTitle consult IsOkToDo3DPlot to decide whether to create z-axis
		// widgets.
		SetOkToDo3DPlot(false);

		// Both top panels are built up front; only one of them is kept in the layout at a time.
		CreatePlotPanelMoreStart();
		CreatePlotPanelLessStart();

		// Set before the button panel is built so that GetMoreLessButtonString labels the toggle
		// button "More".
		myPlotPanelNow = myPlotPanelLess;

		myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
		myContainer.SetConstraintInsets(2,3,2,2);

		CreateButtonPanelViewSaveDataFileFunctionHelpEtc();
		// The curve list must exist before the layout is built, because building the curve panel
		// counts curves.
		myListOfCurves = new LSArrayList(20);

		// Clears the container and adds the current title panel, the button panel and a fresh
		// curve panel, in that order.
		CreateTopPlotTitlePanelAndMiddleButtonPanel();

		// Runs last, once every widget exists; any curves it adds lead to one refresh followed by
		// a view.
		ParseCommandLineArgumentsDataFilesFunctionsGnuplotDirectory(CLA);
	}

	/**
	 * Appends a curve without touching the display, so several curves can be added in a row and
	 * followed by a single refresh.
	 */
	public void AddCurveNoAdjustRefreshCurveList(Object object)
	//	for example, object is  LSPlotDataFileComponents
	//-------------------------------------------------------------------------
	{
		myListOfCurves.AddObjectToArrayIfNotNull(object);
	}
	
	
	/**
	 * Adds a non-null curve and rebuilds the curve panel at once; a null argument changes nothing.
	 */
	public void AddCurveYesAdjustRefreshCurveList(Object object)
	//	for example, object is  LSPlotDataFileComponents
	//-------------------------------------------------------------------------
	{
		if(object != null)
		{
			AddCurveNoAdjustRefreshCurveList(object);
			AdjustRefreshCurveListOnly();
		}
	}
	
	
	/**
	 * Refresh for a layout that already contains a curve panel, which is removed before the new
	 * one is added.
	 */
	private void AdjustRefreshCurveListOnly()
	//-------------------------------------------------------------------------
	{
		AdjustRefreshCurveListPrivate(true);
	}

	/**
	 * Rebuilds the curve panel from the list. showingLess true removes the old panel first; false
	 * is for callers that have already emptied the container. Curves are shown grouped: all data
	 * files, then functions, arrows and text, each group in list order, and their number buttons
	 * are relabeled 1..n in that display order. For a list of [function, data, text] the data
	 * curve becomes 1, the function 2 and the text 3.
	 */
	private void AdjustRefreshCurveListPrivate(boolean showingLess)
	{
		// Axis title fields are updated first, from the curves as they now stand.
		AdjustXYAxisLabelTextFields();

		if(showingLess) myContainer.RemoveComponent(myCurvePanel);
		myContainer.SetConstraintInsets(1,1,1,1);

		// The new panel spans the rest of its row, so it lands below the panels already in the
		// container.
		myCurvePanel = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1);

		CreateCurveHeadingLabels(GetCurvePanelContainer());

		int Ncurve = GetNumberOfCurves();
		// An empty list forgets earlier user line and marker edits, so the next curves get
		// automatic line types again.
		if(Ncurve == 0) myUserHasChangedLineOrMarkerType = false;

		LSContainer CurvePanelContainer = GetCurvePanelContainer();

		int icurve, CurveNumber = 0;

		// Line types are counted across data and function curves together: two data curves and one
		// function pass indices 0, 1 and 2 to GetNextRegularGuiLineType.
		myCurrentLineType = 0;

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsDataFileCurve(icurve))
			{
				LSButton CurveNumberButton = GetCurveNumberButton(icurve);
				CurveNumber++;
				CurveNumberButton.SetLabelFromInteger(CurveNumber);
				LSPlotDataFileComponents DataFileComponents =
					GetDataFileCurve(icurve);
				DataFileComponents.AddAllDataFileComponents(CurvePanelContainer);
				if(!myUserHasChangedLineOrMarkerType)
				{
					DataFileComponents.SetLineType(
						LSPlotLineType.GetNextRegularGuiLineType(myCurrentLineType++));
				}
			}
		}

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsFunctionCurve(icurve))
			{
				LSButton CurveNumberButton = GetCurveNumberButton(icurve);
				CurveNumber++;
				CurveNumberButton.SetLabelFromInteger(CurveNumber);
				LSPlotFunctionComponents FunctionComponents =
					GetFunctionCurve(icurve);
				FunctionComponents.AddAllFunctionComponents(CurvePanelContainer);
				if(!myUserHasChangedLineOrMarkerType)
				{
					FunctionComponents.SetLineType(
						LSPlotLineType.GetNextRegularGuiLineType(myCurrentLineType++));
				}
				// Each function text is rechecked against the current independent variable, which
				// may have changed since the function was entered.
				FunctionComponents.VerifyTextFieldIsFunctionOfIndependentVariable();
			}
		}

		// Arrows and text receive curve numbers but no automatic line type.
		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsArrowCurve(icurve))
			{
				LSButton CurveNumberButton = GetCurveNumberButton(icurve);
				CurveNumber++;
				CurveNumberButton.SetLabelFromInteger(CurveNumber);
				LSPlotArrowComponents ArrowComponents = GetArrowCurve(icurve);
				ArrowComponents.AddAllPlotArrowComponents(CurvePanelContainer);
			}
		}

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsTextCurve(icurve))
			{
				LSButton CurveNumberButton = GetCurveNumberButton(icurve);
				CurveNumber++;
				CurveNumberButton.SetLabelFromInteger(CurveNumber);
				LSPlotTextComponents TextComponents = GetTextCurve(icurve);
				TextComponents.AddAllTextComponents(CurvePanelContainer);
			}
		}

		// The legend and sample-count fields depend on the new curve counts, so they are updated
		// after all rows are laid out.
		SetEditableOrGrayOutLegendTextFields();
		SetEditableOrGrayOutNumberOfSamplePointsTextFields();

		// Repacks and redisplays the window so the new curve rows become visible.
		myContainer.PackLocateShowOrRepaintContainerWithAlignment(0.25,0.25);
	}

	/**
	 * Decides what an axis title field should show and returns the value to store as the new
	 * previous automatic label. Once the sentinel is returned, every later call returns it again
	 * without touching the field. Otherwise, if the field text differs from the previous automatic
	 * label, the user has edited it and the sentinel comes back. If not, a changed automatic label
	 * is written into the field. Example: previous A, field A, new B writes B and returns B; if
	 * the field reads C instead, the sentinel is returned and C stays.
	 */
	private static String AdjustTextfieldWithAutomaticLabel(
		LSTextField TextField,
		String PreviousAutomatic,
		String NewAutomatic)
	//-------------------------------------------------------------------------
	{
		String Current, NewLabel = myUserHasChangedLabel;
		if(PreviousAutomatic != myUserHasChangedLabel)
		{
			Current = TextField.GetTextFieldAsString();
			// With no previous label and an empty field, nothing counts as a user edit, so the
			// first automatic label can be filled in.
			boolean neq = (PreviousAutomatic != null) ||
				!LSString.IsStringEmptyOrNull(Current);
			if(neq) neq = !LSString.IsStringsEqualCaseSensitive(
				PreviousAutomatic, Current);
			if(neq) NewLabel = myUserHasChangedLabel;
			//  user has edited the text
			else if(!LSString.IsStringsEqualCaseSensitive(PreviousAutomatic,
				NewAutomatic))
			{
				NewLabel = NewAutomatic;
				TextField.SetTextFieldFromString(NewAutomatic);
			}
			else NewLabel = PreviousAutomatic;
		}
		return NewLabel;
	}

//	xaxis : 0, yaxis : 1
	private void AdjustXYAxisLabelTextFields()
	//-------------------------------------------------------------------------
	{
		// Computes the x and y labels shared by all curves, with units, and passes each through
		// AdjustTextfieldWithAutomaticLabel; index 0 is x and 1 is y. Only the fields of the shown
		// panel are written.
		LSStringList sList =
			GetConsistentXYAxisLabelsMaybeWithUnits(true);
		String xLabel = sList.GetStringAtIndex(0);
		String yLabel = sList.GetStringAtIndex(1);
		myPreviousAutoXAxisLabel = AdjustTextfieldWithAutomaticLabel(
			myXAxisTitleTextField,myPreviousAutoXAxisLabel,xLabel);
		myPreviousAutoYAxisLabel = AdjustTextfieldWithAutomaticLabel(
			myYAxisTitleTextField,myPreviousAutoYAxisLabel,yLabel);
	}
	
	
	/**
	 * Tic limits accept input only when automatic tics are off and tics are shown, so events from
	 * either checkbox recompute this.
	 */
	private boolean AreXTicLimitsEditable()
	//-------------------------------------------------------------------------
	{
		boolean IsTicsAutomatic = myXTicLimitsAutoCheckbox.GetCheckboxState();
		boolean IsDisplayed = myXAxisTicsDisplayedCheckbox.GetCheckboxState();
		return (!IsTicsAutomatic && IsDisplayed);
	}

	private boolean AreYTicLimitsEditable()
	//-------------------------------------------------------------------------
	{
		boolean IsTicsAutomatic = myYTicLimitsAutoCheckbox.GetCheckboxState();
		boolean IsDisplayed = myYAxisTicsDisplayedCheckbox.GetCheckboxState();
		return (!IsTicsAutomatic && IsDisplayed);
	}

	/**
	 * Margin width is base + 2 when the axis title is non-empty + bonus. For the left margin with
	 * a y title that is 5 + 2 + 3 = 10; without one it is 8.
	 */
	private double CalculateDefaultMarginWidthHelper(double Base,
		String axisTitle, double bonus)
	//-------------------------------------------------------------------------
	{
		double IfTitle = LSString.IsStringEmptyOrNull(axisTitle)
			? 0 : 2;
		double mw = Base + IfTitle + bonus;
		return mw;
	}
	
	
	/**
	 * Returns true when there is no function curve or the two names match; otherwise it shows a
	 * warning and returns false, so existing functions are not left depending on a different
	 * variable. Empty or null names appear as "NULL" in the warning.
	 */
	private boolean CheckFunctionIndependentVarNameOldNew(
		String FunctionIndependentVarOldName, 
		String FunctionIndependentVarNewName)
	//-------------------------------------------------------------------------
	{
		boolean ok = true; 
		if(GetNumberOfFunctionCurves() > 0)
		{
			boolean same = LSString.IsStringsEqualCaseSensitive(
				FunctionIndependentVarOldName,FunctionIndependentVarNewName);
			if(!same)
			{
				String oldIndeVar = FunctionIndependentVarOldName;
				String newIndeVar = FunctionIndependentVarNewName;

				if(LSString.IsStringEmptyOrNull(oldIndeVar)) oldIndeVar = "NULL";
				if(LSString.IsStringEmptyOrNull(newIndeVar)) newIndeVar = "NULL";

				LSMessageDialog.NewUserMessageDialog("Warning: Issue with " +
					"setting a new independent variable.",
					"There is more than one function and an earlier function " +
					"depends on "+oldIndeVar,
					"whereas the next function was " +
					"set to depend on "+newIndeVar);

				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Checks a proposed x or theta name against the name currently in effect for the polar
	 * setting.
	 */
	public boolean CheckFunctionIndependentVarNameXOrTheta(
		String FunctionIndependentVarNewName)
	//-------------------------------------------------------------------------
	{
		return CheckFunctionIndependentVarNameOldNew(
			GetFunctionIndependentVarNameXOrTheta(), 
			FunctionIndependentVarNewName);
	}
	
	/**
	 * Builds the second misc row: the radians polar checkbox, aspect and scaling fields that both
	 * start at "1.0", and the show-border checkbox.
	 */
	private void CreateAspectRatioAndScalingOptions(LSContainer container)
	//-------------------------------------------------------------------------
	{
		LSTextField TF;

		container.AddLabelToLayout1Wide1High(" Plot misc",
			Label.LEFT);
		myPolarPlotRadiansCheckbox = new LSCheckbox("Polar plot rad", false, null, container,
			1, 1, this);

		// Index 0 is the aspect field and index 1 the scaling field, as labeled after each.
		myAspectRatioAndScalingTextFields = new LSTextField[2];

		TF = new LSTextField("1.0", 4, true, container,
			1, 1, null, null,null);
		myAspectRatioAndScalingTextFields[0] = TF;

		container.AddLabelToLayout1Wide1High("Aspect",
				Label.LEFT);

		TF = new LSTextField("1.0", 4, true, container,
			1, 1, null, null,null);
		myAspectRatioAndScalingTextFields[1] = TF;

		container.AddLabelToLayout1Wide1High("Scaling",
				Label.LEFT);

		container.AddBlankLabelToLayout(2,
			1);
		myBorderDisplayedCheckbox = new LSCheckbox("Show border", true,
			null, container,
			1,
			1, this);

		container.AddBlankLabelToLayoutRowRemainder1High();
	}

	/**
	 * Builds one axis-limits row, stores its widgets in the x or y fields, and returns the
	 * automatic checkbox for the caller to keep. The min and max fields start from the function
	 * range strings (theta strings for x in polar mode) and are grayed out while automatic is
	 * checked, as it is at creation.
	 */
	private LSCheckbox CreateAxisLimits(boolean IsXAxis, LSContainer container)
	//-------------------------------------------------------------------------
	{
		LSCheckbox AutomaticCheckbox = new LSCheckbox("Automatic ", true,
			null, container,
			1,
			1, this);

		LSTextFieldWithListenersForDoubleAxisLimits[]
			AxisLimitsTextFields = new LSTextFieldWithListenersForDoubleAxisLimits[2];

		LSTextFieldWithListenersForDoubleAxisLimits TF = new
			LSTextFieldWithListenersForDoubleAxisLimits(
			this, IsXAxis, true, (IsXAxis ? GetXThetaMinStringForFunctions() :
			GetYMinStringForFunctions()), 5, true, container,
			1, 1, this,null,null);
		AxisLimitsTextFields[0] = TF;
		container.AddLabelToLayout1Wide1High("Minimum",
			Label.LEFT);

		TF = new LSTextFieldWithListenersForDoubleAxisLimits(this, IsXAxis, false,
			(IsXAxis ? GetXThetaMaxStringForFunctions() :
				GetYMaxStringForFunctions()),
			5, true, container, 1, 1,
			this,null,null);
		AxisLimitsTextFields[1] = TF;
		container.AddLabelToLayout1Wide1High("Maximum",
			Label.LEFT);

		boolean Editable = !AutomaticCheckbox.GetCheckboxState();
		container.SetEditableAndBackgroundColorOfTextFields(
			Editable, AxisLimitsTextFields);

		// "%g" is a C printf-style format for tic labels.
		LSTextField TicFormatTF = new LSTextField("%g", 5, true, container,
			1, 1, null, null,null);
		container.AddLabelToLayout1Wide1High("C Format",
			Label.LEFT);

		LSCheckbox AxisDisplayedCheckbox = new LSCheckbox("Show axis", true,
			null, container,
			1,
			1, this);

		container.AddBlankLabelToLayoutRowRemainder1High();

		// The same builder serves both axes; only these assignments differ.
		if(IsXAxis)
		{
			myXAxisLimitsTextFields = AxisLimitsTextFields;
			myXAxisTicFormatTextField = TicFormatTF;
			myXAxisDisplayedCheckbox = AxisDisplayedCheckbox;
		}
		else
		{
			myYAxisLimitsTextFields = AxisLimitsTextFields;
			myYAxisTicFormatTextField = TicFormatTF;
			myYAxisDisplayedCheckbox = AxisDisplayedCheckbox;
		}

		return AutomaticCheckbox;
	}

	/**
	 * Builds the middle button row; the creation order here is the on-screen order, and blank
	 * labels separate the groups.
	 */
	private void CreateButtonPanelViewSaveDataFileFunctionHelpEtc()
	//-------------------------------------------------------------------------
	{
		myPanelOfButtons = new LSPanel(myContainer,
			GridBagConstraints.REMAINDER, 1);
		LSContainer container = myPanelOfButtons.GetPanelAsContainer();

		container.AddBlankLineOne();

		container.AddBlankLabelToLayout1Wide1High();

		myViewGraphButton = new LSButton("View graph", container,
				1,
				1,
				 this,null);

		mySaveGraphicsFileButton = new LSButton("Save graph", container,
				1,
				1,
				 this,null);

		container.AddBlankLabelToLayout1Wide1High();

		myDataFileButton = new LSButton("Data file", container,
				1,
				1,
				 this,null);

		myFunctionButton = new LSButton("Function", container,
				1,
				1,
				 this,null);

		container.AddBlankLabelToLayout1Wide1High();

		myArrowButton = new LSButton("Arrow", container,
				1,
				1,
				 this,null);

		myTextButton = new LSButton("Text", container,
				1,
				1,
				 this,null);

		container.AddBlankLabelToLayout1Wide1High();

		// The label depends on myPlotPanelNow, which the constructor sets to the "less" panel
		// before this runs, giving "More".
		myMoreLessButton = new LSButton(GetMoreLessButtonString(), container,
				1,
				1,
				 this,null);

		myHelpButton = new LSButton("Help", container,
				1,
				1,
				 this,null);

		container.AddBlankLabelToLayoutRowRemainder1High();
		container.AddBlankLineOne();
	}

	/**
	 * Builds the heading row above the curve rows. A heading is a single space when no curve needs
	 * that column, so the grid keeps the same number of columns. The legend column holds a newly
	 * created checkbox only when data or function curves exist.
	 */
	private void CreateCurveHeadingLabels(LSContainer CurvePanelContainer)
	//	sample headings:  delete, DataFile1, function, text, arrow ...
	// other plots are:  data(), function(), data(), data(), arrow, text, arrow
	//-------------------------------------------------------------------------
	{
		String Delete = CreateCurveHeadingStringForDelete();
		String DataFileFunctionTextArrow =
			CreateCurveHeadingStringForDataFunctionTextArrows();
		String xAxis = CreateCurveHeadingStringForXYAxis(true);
		String yAxis = CreateCurveHeadingStringForXYAxis(false);
		String line = CreateCurveHeadingStringForLine();
		String marker = CreateCurveHeadingStringForMarker();
		String Scaling = CreateCurveHeadingStringForScaling();
		String BestFit = CreateCurveHeadingStringForBestFit();
		String SkipPoints =
			CreateCurveHeadingStringForSkipIntegerOfDataPointsOnCurve();

		int NumberOfDataPlusFunction = GetNumberOfDataPlusFunctionCurves();
		// Inside the branch that uses it, this is always true, since that branch runs only when
		// the count is positive.
		boolean IsCombination = (NumberOfDataPlusFunction > 0 ? true: false);

		CurvePanelContainer.AddLabelToLayout1Wide1High(Delete,
			Label.CENTER);
		CurvePanelContainer.AddLabelToLayoutRow(DataFileFunctionTextArrow,
			1,
			Label.RIGHT);
		CurvePanelContainer.AddLabelToLayout1Wide1High(xAxis,
			Label.CENTER);
		CurvePanelContainer.AddLabelToLayout1Wide1High(yAxis,
			Label.CENTER);
		CurvePanelContainer.AddLabelToLayoutRow(line,
			2,
			Label.RIGHT);
		CurvePanelContainer.AddLabelToLayoutRow(marker,
			2,
			Label.RIGHT);

		if(NumberOfDataPlusFunction > 0)
		{
			// The legend checkbox is recreated on every refresh, in the user's state once the
			// user has set it. SetEditableOrGrayOutLegendTextFields then sets its actual state.
			myLegendEnabledCheckbox = new LSCheckbox("Legend", (myUserSetLegendState ? IsLegendEnabled() : IsCombination), null,
				CurvePanelContainer,
				1,
				1, this);
		}
		else
		{
			// Placeholder that keeps later headings in their columns when no legend checkbox is
			// shown.
			CurvePanelContainer.AddLabelToLayout1Wide1High(" ",
				Label.CENTER);
		}

		CurvePanelContainer.AddLabelToLayout1Wide1High(Scaling,
			Label.CENTER);
		CurvePanelContainer.AddLabelToLayout1Wide1High(BestFit,
			Label.CENTER);
		CurvePanelContainer.AddLabelToLayoutRowRemainder1High(SkipPoints,
			Label.CENTER);
	}

	/**
	 * "Best fit" appears only when at least one data or function curve exists.
	 */
	private String CreateCurveHeadingStringForBestFit()
	//-------------------------------------------------------------------------
	{
		String StringBestFit = " ";
		int nDPF = GetNumberOfDataPlusFunctionCurves();
		if(nDPF > 0) StringBestFit = "Best fit";
		return StringBestFit;
	}

	/**
	 * Builds, for example, " Data file / function( x )" when both kinds exist and the independent
	 * variable is named x; with only text or arrows the heading stays a single space.
	 */
	private String CreateCurveHeadingStringForDataFunctionTextArrows()
	//-------------------------------------------------------------------------
	{
		String DataFunctionTextArrows = " ";

		int nd = GetNumberOfDataCurves();
		int nf = GetNumberOfFunctionCurves();

		if(nd > 0 && nf == 0) DataFunctionTextArrows += "Data file";
		else if(nd > 0 && nf > 0) DataFunctionTextArrows += "Data file / function";
		else if(nd == 0 && nf > 0) DataFunctionTextArrows += "Function";
		if(nf > 0)
		{
			String ssindeVar = GetFunctionIndependentVarNameXOrTheta();
			DataFunctionTextArrows += "( "+ssindeVar+" )";
		}

		return DataFunctionTextArrows;
	}

	/**
	 * "Delete" appears only when a curve exists; the curve number buttons under it remove their
	 * curve when clicked.
	 */
	private String CreateCurveHeadingStringForDelete()
	//-------------------------------------------------------------------------
	{
		String SDelete = " ";
		int Ncurve = GetNumberOfCurves();
		if(Ncurve > 0) SDelete = "Delete";
		return SDelete;
	}

	/**
	 * Line, marker, scaling and skip headings follow the same rule as "Best fit": shown only when
	 * a data or function curve exists.
	 */
	private String CreateCurveHeadingStringForLine()
	//-------------------------------------------------------------------------
	{
		String StringLine = " ";
		int nDPF = GetNumberOfDataPlusFunctionCurves();
		if(nDPF > 0) StringLine = "Line type/size  ";
		return StringLine;
	}

	private String CreateCurveHeadingStringForMarker()
	//-------------------------------------------------------------------------
	{
		String StringMarker = " ";
		int nDPF = GetNumberOfDataPlusFunctionCurves();
		if(nDPF > 0) StringMarker = "Marker type/size   ";
		return StringMarker;
	}

	private String CreateCurveHeadingStringForScaling()
	//-------------------------------------------------------------------------
	{
		String StringScaling = " ";
		int nDPF = GetNumberOfDataPlusFunctionCurves();
		if(nDPF > 0) StringScaling = "Scaling";
		return StringScaling;
	}

	private String CreateCurveHeadingStringForSkipIntegerOfDataPointsOnCurve()
	//-------------------------------------------------------------------------
	{
		String StringSkip = " ";
		int nDPF = GetNumberOfDataPlusFunctionCurves();
		if(nDPF > 0) StringSkip = "Skip";
		return StringSkip;
	}

	/**
	 * Axis column headings appear only when a data-file curve exists.
	 */
	private String CreateCurveHeadingStringForXYAxis(boolean IsXAxis)
	//-------------------------------------------------------------------------
	{
		String CaptionxyAxis = " ";

		int ndata = GetNumberOfDataCurves();
		if(ndata > 0) CaptionxyAxis = (IsXAxis ? "xAxis":"yAxis");

		return CaptionxyAxis;
	}

	/**
	 * Builds the legend row: a default-location checkbox that starts checked, x and y position
	 * fields grayed out while it is checked, an alignment choice defaulting to index 1, and a box
	 * checkbox.
	 */
	private void CreateLegendLocationAndDisplayOptions(LSContainer container)
	//-------------------------------------------------------------------------
	{
		LSTextFieldWithListenersIntDoubleString[] LegendLocationTextFields
			= new LSTextFieldWithListenersIntDoubleString[2];

		container.AddLabelToLayout1Wide1High(" Legend",
			Label.LEFT);

		myLegendLocationAutoCheckbox = new LSCheckbox("Default location", true,
			null, container,
			1,
			1, this);

		LSTextFieldWithListenersIntDoubleString TF = new
			LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, null,
			5, true, container, 1, 1,
			null,null,null);

		LegendLocationTextFields[0] = TF;
		container.AddLabelToLayout1Wide1High("xPosition",
			Label.LEFT);

		TF = new LSTextFieldWithListenersIntDoubleString(
			LSColor.BackgroundColorSuggestingWarning, null, 5, true, container,
			1, 1, null,null,null);

		LegendLocationTextFields[1] = TF;
		container.AddLabelToLayout1Wide1High("yPosition",
			Label.LEFT);

		myLegendLocationTextFields = LegendLocationTextFields;

		boolean DefaultLocationNow =
			myLegendLocationAutoCheckbox.GetCheckboxState();
		container.SetEditableAndBackgroundColorOfTextFields(
			!DefaultLocationNow, myLegendLocationTextFields);

		myLegendAlignmentChoice = new LSChoice(
			2, container, 2,
			1, this);

		myLegendAlignmentChoice.AddString("Left aligned");
		myLegendAlignmentChoice.AddString("Right aligned");
		// Index 1 is "Right aligned", the index CreatePlotInformation treats as right alignment.
		myLegendAlignmentChoice.SetSelectedIndex(1);

		myLegendBoxedCheckbox = new LSCheckbox("Box legend", false, null,
			container,
			1,
			1, this);

		container.AddBlankLabelToLayoutRowRemainder1High();
	}

	/**
	 * Builds the log-scaling row: for each axis a checkbox that starts off and a base field
	 * starting at "10" that stays grayed until its checkbox is checked, followed by the
	 * show-margins checkbox.
	 */
	private void CreateLogarithmXYAxisScaledBaseOptions(LSContainer container)
	//-------------------------------------------------------------------------
	{
		boolean IsXAxis;

		container.AddLabelToLayout1Wide1High(" Logarithm",
			Label.LEFT);

		myXYAxisLogScalingBaseTextFields = new LSTextField[2];
		myXYAxisLogScalingOnCheckboxes = new LSCheckbox[2];

		for(int iaxis=0; iaxis<=1; iaxis++)
		{
			IsXAxis = (iaxis == 0);
			String caption = (IsXAxis ?
				"xAxis scaled" : "yAxis scaled");
			int width = (IsXAxis ? 1 : 2);
			LSCheckbox cb = new LSCheckbox(caption, false, null, container,
				width, 1, this);

			myXYAxisLogScalingOnCheckboxes[iaxis] = cb;

			LSTextField TF = new LSTextField("10", 3, true, container,
				1, 1, null,null,null);

			boolean editable = cb.GetCheckboxState();
			TF.SetTextFieldEditableAndBackgroundColorOfTextField(editable);

			myXYAxisLogScalingBaseTextFields[iaxis] = TF;

			container.AddLabelToLayout1Wide1High("Log base",
				Label.LEFT);
		}

		myShowMarginsCheckbox = new LSCheckbox("Show margins", false,
			null, container,
			1,
			1, this);

		container.AddBlankLabelToLayoutRowRemainder1High();
	}

	/**
	 * Builds the margin row and records its 11 components in order so they can be hidden together;
	 * the bottom field and its label sit in a nested left-aligned flow panel. It ends by applying
	 * the initial state: fields grayed because automatic is checked, and the whole row hidden.
	 */
	private void CreateMarginLeftTopRightBottomOptions(LSContainer container)
	//	also,  initializes Margin text fields to "-1.0"
	//-------------------------------------------------------------------------
	{
		int M=0;
		myMarginWidthsComponents = new Component[myNumberOfMarginComponents];

		myMarginWidthsComponents[M++] = container.AddLabelToLayout1Wide1High(
			" Margins",Label.LEFT);

		myMarginsAutomaticCheckbox = new LSCheckbox("Automatic ", true,
			null, container,
			1,
			1, this);
		myMarginWidthsComponents[M++] = myMarginsAutomaticCheckbox;

		String[] LTRB = new String[] {"Left","Top","Right","Bottom"};

		myMarginLeftTopRightBottomTextFields =
			new LSTextFieldWithListenersIntDoubleString[4];
			
		for(int iltrb=0; iltrb<4; iltrb++)
		{
			LSContainer MaybeHorizontalBox = null;
			// The first three fields go straight into the container; only the fourth is wrapped in
			// its own panel.
			if(iltrb < 3)
			{
				MaybeHorizontalBox = container;
			}
			else
			{
				MaybeHorizontalBox =
					(new LSPanel(container, 1, 1,
					FlowLayout.LEADING,0,0)).GetPanelAsContainer();
			}

			// The chained assignment stores each field both in the array of margin fields and in
			// the component list.
			myMarginWidthsComponents[M++] =
				myMarginLeftTopRightBottomTextFields[iltrb] = new
				LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, -1.0, 3, true,
				MaybeHorizontalBox, 1, 1,
				null,null,null);

			myMarginWidthsComponents[M++] =
				MaybeHorizontalBox.AddLabelToLayout1Wide1High(
				LTRB[iltrb], Label.LEFT);
		}

		myMarginWidthsComponents[M++] = container.AddBlankLabelToLayoutRowRemainder1High();

		boolean Visible = false;
		SetDefaultMarginWidthsLeftTopRightBottom(Visible);
	}

	/**
	 * Takes a snapshot of every widget into a new LSPlotInformation for the gnuplot run. Empty or
	 * invalid numeric fields fall back to defaults: log base 10, 201 samples, zero threshold
	 * 1e-300 and margin -1. Curves are added in list order, not in display order, and incomplete
	 * arrows and text are left out.
	 */
	private LSPlotInformation CreatePlotInformation()
	//	Could create this for a new plot
	//-------------------------------------------------------------------------
	{
		LSPlotInformation plotInfo = new LSPlotInformation();

		plotInfo.SetPlotNumberFromMGProgram(GetPlotNumberFromMGProgram());
		plotInfo.SetPlotIs3D(Is3DPlot());

		plotInfo.SetPlotTitle(myPlotTitleTextField.GetTextFieldAsString());
		plotInfo.SetXAxisTitle(myXAxisTitleTextField.GetTextFieldAsString());
		plotInfo.SetYAxisTitle(myYAxisTitleTextField.GetTextFieldAsString());

		plotInfo.SetFunctionIndependentVarNameXOrTheta(
			GetFunctionIndependentVarNameXOrTheta());
		// The y independent variable matters only for a 3D plot.
		if(Is3DPlot()) plotInfo.SetFunctionIndependentVarNameY(
			LSPlotFunction.GetIndependentVariableNameY());

		// Offsets fall back to defaults when the "more" panel's offset fields are missing or hold
		// no valid number.
		plotInfo.SetPlotTitleOffsets(GetPlotTitleOffsetX(),
			GetPlotTitleOffsetY());

		plotInfo.SetXAxisTitleOffsets(GetXAxisTitleOffsetX(),
			GetXAxisTitleOffsetY());
		plotInfo.SetYAxisTitleOffsets(GetYAxisTitleOffsetX(),
			GetYAxisTitleOffsetY());

		// The theta range uses the degree or radian strings, depending on the degrees checkbox.
		plotInfo.SetRangeThetaMinMax( 
			GetThetaMinStringForFunctions(), 
			GetThetaMaxStringForFunctions());
		
		// When an axis is auto-scaled, the min and max strings are the function range defaults,
		// not the field text.
		plotInfo.SetXAxisMinMaxValues(GetXAxisMinimumAsString(),
			GetXAxisMaximumAsString());
		plotInfo.SetXAxisAutoScaled(GetXAxisAutoScaled());

		plotInfo.SetYAxisMinMaxValues(GetYAxisMinimumAsString(),
			GetYAxisMaximumAsString());
		plotInfo.SetYAxisAutoScaled(GetYAxisAutoScaled());

		plotInfo.SetXAxisDisplayed(myXAxisDisplayedCheckbox.GetCheckboxState());
		plotInfo.SetYAxisDisplayed(myYAxisDisplayedCheckbox.GetCheckboxState());
		plotInfo.SetXAxisTicsDisplayed(
			myXAxisTicsDisplayedCheckbox.GetCheckboxState());
		plotInfo.SetYAxisTicsDisplayed(
			myYAxisTicsDisplayedCheckbox.GetCheckboxState());

		plotInfo.SetXAxisTicFormat(myXAxisTicFormatTextField.GetTextFieldAsString());
		plotInfo.SetYAxisTicFormat(myYAxisTicFormatTextField.GetTextFieldAsString());

		plotInfo.SetXTicMinMaxIncrement(
			myXTicLimitsTextFields[0].GetTextFieldAsString(),
			myXTicLimitsTextFields[1].GetTextFieldAsString(),
			myXTicLimitsTextFields[2].GetTextFieldAsString());

		plotInfo.SetYTicMinMaxIncrement(
			myYTicLimitsTextFields[0].GetTextFieldAsString(),
			myYTicLimitsTextFields[1].GetTextFieldAsString(),
			myYTicLimitsTextFields[2].GetTextFieldAsString());

		plotInfo.SetXTicAutoScaled(myXTicLimitsAutoCheckbox.GetCheckboxState());
		plotInfo.SetYTicAutoScaled(myYTicLimitsAutoCheckbox.GetCheckboxState());

		// A non-positive or invalid base falls back to 10.
		double DefaultLogBase = 10.0;
		double xbase = myXYAxisLogScalingBaseTextFields[0].
			GetTextFieldAsValidDoublePositiveOrAlternate(DefaultLogBase);
		double ybase = myXYAxisLogScalingBaseTextFields[1].
			GetTextFieldAsValidDoublePositiveOrAlternate(DefaultLogBase);

		plotInfo.SetXAxisLogScalingOn(
			myXYAxisLogScalingOnCheckboxes[0].GetCheckboxState());
		plotInfo.SetYAxisLogScalingOn(
			myXYAxisLogScalingOnCheckboxes[1].GetCheckboxState());

		plotInfo.SetXAxisLogScalingBase(xbase);
		plotInfo.SetYAxisLogScalingBase(ybase);

		// The width factor is the scaling field; the height factor is aspect times scaling.
		plotInfo.SetXSizeOrScalingFactor(
			GetUserWidthHeightScalingFactor(true));
		plotInfo.SetYSizeOrScalingFactor(
			GetUserWidthHeightScalingFactor(false));

		int nsamSave = 201;
		int nsam = myNumberOfSamplePointsTextField.
			GetTextFieldValidIntegerPositiveOrAlternate(nsamSave);
		plotInfo.SetNumberOfSamplePoints(nsam);

		plotInfo.SetPolarPlotOnOff(IsPolarPlot());
		plotInfo.SetPolarPlotDegrees(IsPolarPlotDegrees());

		plotInfo.SetLegendXLocationAsString(
				myLegendLocationTextFields[0].GetTextFieldAsString());
		plotInfo.SetLegendYLocationAsString(
				myLegendLocationTextFields[1].GetTextFieldAsString());

		boolean DefaultLegendLocation =
			myLegendLocationAutoCheckbox.GetCheckboxState();
		plotInfo.SetLegendInDefaultLocation(DefaultLegendLocation);

		plotInfo.SetLegendDisplayed(IsLegendEnabled());

		plotInfo.SetLegendBoxed(IsLegendBoxed());

		// Index 1 is the second entry, "Right aligned", added in
		// CreateLegendLocationAndDisplayOptions.
		int RightAlignedChoice = 1;
		boolean RightAligned =
		(myLegendAlignmentChoice.GetSelectedIndex() == RightAlignedChoice);
		plotInfo.SetLegendRightAligned(RightAligned);

		plotInfo.SetGridDisplayed(myGridDisplayedCheckbox.GetCheckboxState());
		plotInfo.SetBorderDisplayed(
			myBorderDisplayedCheckbox.GetCheckboxState());

		// A valid non-negative entry is kept; anything else becomes 1e-300.
		double zeroth = 1.0e-300;
		double ZeroThreshold = myZeroThresholdTextField.
			GetTextFieldAsValidDoubleNonNegativeOrAlternate(zeroth);

		plotInfo.SetZeroThreshold(ZeroThreshold);

		boolean MarginsAutomatic = myMarginsAutomaticCheckbox.GetCheckboxState();
		plotInfo.SetMarginWidthsAutomatic(MarginsAutomatic);

		double DefaultMarginWidth = -1.0;  // i.e., it has not been set
		double marglr;

		for(int iltrb=0; iltrb<4; iltrb++)
		{
			marglr = myMarginLeftTopRightBottomTextFields[iltrb].
				GetTextFieldAsValidDoubleOrAlternate(DefaultMarginWidth);
			plotInfo.SetMarginWidthLeftTopRightBottom(iltrb,marglr);
		}

		// Each curve type contributes its own fields; an element matching none of the four types
		// adds nothing.
		int icurve, Ncurve = GetNumberOfCurves();

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsDataFileCurve(icurve))
			{
				LSPlotDataFileComponents
					DataFileComponents = GetDataFileCurve(icurve);

				LSDirFileName DataDirFileName =
					DataFileComponents.GetDirFileName();
				int columnx = DataFileComponents.GetXColumnNumber();
				int columny = DataFileComponents.GetYColumnNumber();

				LSPlotLegendLineMarkerScalingBestFitComponents LLMSBFComponents =
					DataFileComponents.GetLegendLineMarkerScalingBestFitComponents();

				LSPlotLegendLineMarkerScalingBestFit
					InfoLegendLineMarkerScalingBestFit =
					LLMSBFComponents.CreatePlotInformationLegendLineMarkerScalingBestFit();

				plotInfo.SetNextPlotData(DataDirFileName, InfoLegendLineMarkerScalingBestFit,
					columnx, columny);
			}
			else if(IsFunctionCurve(icurve))
			{
				LSPlotFunctionComponents
					FunctionComponents = GetFunctionCurve(icurve);

				String sfunction = FunctionComponents.GetPlotFunctionString();

				LSPlotLegendLineMarkerScalingBestFitComponents LLMSBFComponents =
					FunctionComponents.GetLegendLineMarkerScalingBestFitComponents();

				LSPlotLegendLineMarkerScalingBestFit
					InfoLegendLineMarkerScalingBestFit =
					LLMSBFComponents.CreatePlotInformationLegendLineMarkerScalingBestFit();

				plotInfo.SetNextPlotFunction(sfunction, InfoLegendLineMarkerScalingBestFit);
			}
			else if(IsArrowCurve(icurve))
			{
				LSPlotArrowComponents
					ArrowComponents = GetArrowCurve(icurve);
				if(ArrowComponents.IsArrowComplete())
				{
					String startx = ArrowComponents.GetArrowStartXLocationAsString();
					String starty = ArrowComponents.GetArrowStartYLocationAsString();

					String endx = ArrowComponents.GetArrowEndXLocationAsString();
					String endy = ArrowComponents.GetArrowEndYLocationAsString();

					int tiptail = ArrowComponents.GetArrowTipTail();
					double linewidth = ArrowComponents.GetArrowLineWidth();
					// The arrow's line type is carried as the selected index of its line-type
					// choice.
					int linetypenumber = ArrowComponents.GetArrowLineType().
						GetSelectedIndex();
					LSPlotLineType plotlinetype = new LSPlotLineType(linetypenumber);

					plotInfo.SetNextPlotArrow(startx, starty, endx, endy, tiptail,
						plotlinetype, linewidth);
				}
			}
			else if(IsTextCurve(icurve))
			{
				LSPlotTextComponents TextComponents = GetTextCurve(icurve);
				if(TextComponents.IsTextComplete())
				{
					String text = TextComponents.GetText();
					double Xlocation = TextComponents.GetTextXLocation();
					double Ylocation = TextComponents.GetTextYLocation();

					int Justification = TextComponents.GetTextJustification();

					boolean RotateText = TextComponents.IsTextRotateVertical();
					boolean TextBehindPlot = TextComponents.IsTextBehindPlot();
					LSFont TextFont = TextComponents.GetTextFontChosen();

					// Text locations are read as numbers and converted back to strings for the
					// plot information.
					plotInfo.SetNextPlotText(text,
						LSString.GetStringFromDouble(Xlocation), LSString.GetStringFromDouble(Ylocation), Justification, RotateText,
						TextBehindPlot, TextFont);
				}
			}
		}

		return plotInfo;
	}

	/**
	 * Builds the compact top panel with four title rows whose fields span 7 columns; with 3D
	 * disabled the z row is skipped and its field stays null.
	 */
	private void CreatePlotPanelLessStart()
	//  creates text fields for plot titles
	//-------------------------------------------------------------------------
	{
		myPlotPanelLess = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1);
		LSContainer LSC = myPlotPanelLess.GetPanelAsContainer();
		LSC.SetConstraintAnchor(GridBagConstraints.WEST);
		LSC.SetConstraintInsets(1,2,1,1);

		LSTextField TF = CreatePlotPanelLessTitle(LSC, " Plot title", 
			false);
		myPlotTitleLessTextField = TF;

		TF = CreatePlotPanelLessTitle(LSC, " xAxis title", 
			false);
		myXAxisTitleLessTextField = TF;

		TF = CreatePlotPanelLessTitle(LSC, " yAxis title", 
			false);
		myYAxisTitleLessTextField = TF;

		TF = CreatePlotPanelLessTitle(LSC, " zAxis title", 
			true);
		myZAxisTitleLessTextField = TF;
	}

	/**
	 * Returns null for the z row when 3D is off. With 3D on, each row starts with either the z-on
	 * checkbox, which starts unchecked and is shared with myZAxisTitleOnCheckbox, or a blank
	 * label, and the z field starts out non-editable.
	 */
	private LSTextField CreatePlotPanelLessTitle(LSContainer LSC, 
		String Caption, boolean IsZAxis)
	//-------------------------------------------------------------------------
	{
		LSTextField TF = null;
		if(!IsOkToDo3DPlot() && IsZAxis) return TF;

		boolean Editable = true;
		if(IsZAxis) Editable = false;

		if(IsOkToDo3DPlot())
		{
			if(IsZAxis) 
			{
				LSCheckbox cb = new LSCheckbox(null, Editable, null, LSC,
				1, 1, this);
				myZAxisTitleOnCheckbox = cb;
				myZAxisTitleOnLessCheckbox = cb;
			}
			else
			{
				LSC.AddBlankLabelToLayout1Wide1High();
			}
		}

		LSC.AddLabelToLayout1Wide1High(Caption,
			Label.LEFT);

		TF = new LSTextField(null, 50, Editable, LSC,
				7, 1, null, null, null);

		LSC.AddBlankLabelToLayoutRowRemainder1High();

		return TF;
	}

	/**
	 * Adds an "Offset: x= ... y= ..." group in a 4-column sub-panel after a title field and
	 * returns the two fields as [x, y]; indx and indy are their initial texts.
	 */
	private LSTextFieldWithListenersIntDoubleString[]
		CreatePlotPanelMoreOffsets(LSContainer LSC, String indx, String indy)
	//-------------------------------------------------------------------------
	{
		LSContainer LS = (new LSPanel(LSC, 4, 1)).GetPanelAsContainer();
		LS.AddLabelToLayout1Wide1High("Offset:  x=", 
			Label.RIGHT);

		LSTextFieldWithListenersIntDoubleString[] xy =
			new LSTextFieldWithListenersIntDoubleString[2];

		LSTextFieldWithListenersIntDoubleString TF =
			new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
			indx, 3, true, LS, 1, 1, null,null,null);

		xy[0] = TF;
		LS.AddLabelToLayout1Wide1High(" y=", 
			Label.RIGHT);

		TF = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
			indy, 3,
		true, LS, 1, 1, null, null, null);

		xy[1] = TF;

		LSC.AddBlankLabelToLayoutRowRemainder1High();

		return xy;
	}

	/**
	 * Builds the expanded top panel: titles with offsets, axis limits, tics, legend, misc rows,
	 * aspect and scaling, log scaling and margins. It runs in the constructor before the polar
	 * checkboxes exist, so IsPolarPlot returns false here and the non-polar default offsets are
	 * used.
	 */
	private void CreatePlotPanelMoreStart()
	//-------------------------------------------------------------------------
	{
		myPlotPanelMore = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1);
		LSContainer LSC = myPlotPanelMore.GetPanelAsContainer();
		LSC.SetConstraintAnchor(GridBagConstraints.WEST);
		LSC.SetConstraintInsets(1,2,1,1);

		LSTextField TF = CreatePlotPanelMoreTitle(LSC, " Plot title", 
			false);
		myPlotTitleMoreTextField = TF;

		myPlotTitleOffsetsTextFields = CreatePlotPanelMoreOffsets(LSC, "0",
			LSString.GetStringFromDouble(LSPlotInformation.GetDefaultTitleYOffset()));

		TF = CreatePlotPanelMoreTitle(LSC, " xAxis title", 
			false);
		myXAxisTitleMoreTextField = TF;

		myXAxisTitleOffsetsTextFields = CreatePlotPanelMoreOffsets(LSC, "0",
			LSString.GetStringFromDouble(LSPlotInformation.GetDefaultXLabelYOffset(
			IsPolarPlot())));

		TF = CreatePlotPanelMoreTitle(LSC, " yAxis title", 
			false);
		myYAxisTitleMoreTextField = TF;

		myYAxisTitleOffsetsTextFields = CreatePlotPanelMoreOffsets(LSC,
			LSString.GetStringFromDouble(
			LSPlotInformation.GetDefaultYLabelXOffset(IsPolarPlot())), "0");

		TF = CreatePlotPanelMoreTitle(LSC, " zAxis title", 
			true);
		myZAxisTitleMoreTextField = TF;

//	x and y axis limits

		LSC.AddLabelToLayout1Wide1High(" xAxis limits",
			Label.LEFT);
		myXAxisLimitsAutoCheckbox = CreateAxisLimits(true, LSC);

		LSC.AddLabelToLayout1Wide1High(" yAxis limits",
			Label.LEFT);
		myYAxisLimitsAutoCheckbox = CreateAxisLimits(false, LSC);

//	x and y tic min, max, increment

		LSC.AddLabelToLayout1Wide1High(" xAxis tics",
			Label.LEFT);
		myXTicLimitsAutoCheckbox = CreateTicLimits(true, LSC);

		LSC.AddLabelToLayout1Wide1High(" yAxis tics",
			Label.LEFT);
		myYTicLimitsAutoCheckbox = CreateTicLimits(false, LSC);

		CreateLegendLocationAndDisplayOptions(LSC);

		int maxl = 5;

		LSC.AddLabelToLayout1Wide1High(" Plot misc",
			Label.LEFT);
		myPolarPlotDegreesCheckbox = new LSCheckbox("Polar plot deg", false, null, LSC,
			1, 1, this);

		// "1E-300" matches the zero-threshold fallback used in CreatePlotInformation.
		String s = "1E-300";
		TF = new LSTextField(s, maxl, true, LSC,
			1, 1, null,null,null);
		myZeroThresholdTextField = TF;
		LSC.AddLabelToLayout1Wide1High("Zero",
			Label.LEFT);

		// "201" matches the sample-count fallback used in CreatePlotInformation.
		s = "201";

		TF = new LSTextField(s, maxl-1, true, LSC,
			1, 1, null,null,null);
		myNumberOfSamplePointsTextField = TF;
		LSC.AddLabelToLayout1Wide1High("# of samples",
			Label.LEFT);
		// Grays out the sample count unless a function or cubic-spline curve exists.
		SetEditableOrGrayOutNumberOfSamplePointsTextFields();

		LSC.AddBlankLabelToLayout(2,
			1);
		// Given no listener, so toggling grid display fires no event here; the state is only read
		// when plot information is built.
		myGridDisplayedCheckbox = new LSCheckbox("Show grid", true, null, LSC,
			1, 1, null);
		LSC.AddBlankLabelToLayoutRowRemainder1High();

		CreateAspectRatioAndScalingOptions(LSC);
		CreateLogarithmXYAxisScaledBaseOptions(LSC);
		CreateMarginLeftTopRightBottomOptions(LSC);
	}

	/**
	 * Like the compact title rows but with 5-column fields. A row-end blank is added only after
	 * the z field, because the other rows continue with the offset group, which ends the row
	 * itself.
	 */
	private LSTextField CreatePlotPanelMoreTitle(LSContainer LSC,
		String Caption, boolean IsZAxis)
	//-------------------------------------------------------------------------
	{
		LSTextField TF = null;
		if(!IsOkToDo3DPlot() && IsZAxis) return TF;

		boolean Editable = true;
		if(IsZAxis) Editable = false;

		if(IsOkToDo3DPlot())
		{
			if(IsZAxis) myZAxisTitleOnMoreCheckbox = new LSCheckbox(null, Editable,
				null, LSC,
				1, 1, this);
			else LSC.AddBlankLabelToLayout1Wide1High();
		}

		LSC.AddLabelToLayout1Wide1High(Caption,
			Label.LEFT);

		TF = new LSTextField(null, 50, Editable, LSC,
				5, 1, null,null,null);

		if(IsOkToDo3DPlot() && IsZAxis) LSC.AddBlankLabelToLayoutRowRemainder1High();

		return TF;
	}

	/**
	 * Builds one tic row: an automatic checkbox labeled "Default location" that starts checked,
	 * min, max and increment fields that start empty and grayed, and a "Show tics" checkbox; the
	 * automatic checkbox is returned.
	 */
	private LSCheckbox CreateTicLimits(boolean IsXAxis, LSContainer LSC)
	//-------------------------------------------------------------------------
	{
		LSCheckbox AutomaticCheckbox = new LSCheckbox(
			"Default location", true, null, LSC,
			1,
			1, this);

		LSTextFieldWithListenersIntDoubleString[]
			TicLimitsTextFields = new LSTextFieldWithListenersIntDoubleString[3];

		LSTextFieldWithListenersIntDoubleString TF = new
			LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, null, 5,
			true, LSC, 1, 1, null,null,null);
		TicLimitsTextFields[0] = TF;
		LSC.AddLabelToLayout1Wide1High("Minimum",
			Label.LEFT);

		TF = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, null, 5,
			true, LSC,
			1, 1, null,null,null);
		TicLimitsTextFields[1] = TF;
		LSC.AddLabelToLayout1Wide1High("Maximum",
			Label.LEFT);

		TF = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, null, 5,
			true, LSC,
			1, 1, null,null,null);
		TicLimitsTextFields[2] = TF;
		LSC.AddLabelToLayout1Wide1High("Increment",
			Label.LEFT);

		boolean Editable = !AutomaticCheckbox.GetCheckboxState();
		LSC.SetEditableAndBackgroundColorOfTextFields(
			Editable, TicLimitsTextFields);

		LSCheckbox AxisDisplayedCheckbox = new LSCheckbox("Show tics", true,
			null, LSC,
			1,
			1, this);

		LSC.AddBlankLabelToLayoutRowRemainder1High();

		if(IsXAxis)
		{
			myXTicLimitsTextFields = TicLimitsTextFields;
			myXAxisTicsDisplayedCheckbox = AxisDisplayedCheckbox;
		}
		else
		{
			myYTicLimitsTextFields = TicLimitsTextFields;
			myYAxisTicsDisplayedCheckbox = AxisDisplayedCheckbox;
		}

		return AutomaticCheckbox;
	}

	/**
	 * Rebuilds the whole frame layout for the current myPlotPanelNow: repoints the title-field
	 * references, empties the container, adds the title panel and the button panel, then builds a
	 * new curve panel below them.
	 */
	private void CreateTopPlotTitlePanelAndMiddleButtonPanel()
	//-------------------------------------------------------------------------
	{
		// The sample-count field state is refreshed first, from the current curves.
		SetEditableOrGrayOutNumberOfSamplePointsTextFields();

		boolean IsMore = IsPlotPanelNowMore();

		myPlotPanelNow = (IsMore ? myPlotPanelMore : myPlotPanelLess);

		myPlotTitleTextField = (IsMore ? myPlotTitleMoreTextField :
			myPlotTitleLessTextField);

		myXAxisTitleTextField = (IsMore ? myXAxisTitleMoreTextField :
			myXAxisTitleLessTextField);

		myYAxisTitleTextField = (IsMore ? myYAxisTitleMoreTextField :
			myYAxisTitleLessTextField);

		myZAxisTitleTextField = (IsMore ? myZAxisTitleMoreTextField :
			myZAxisTitleLessTextField);

		// Emptying the container also removes the old curve panel, which is why the refresh below
		// is told not to remove it.
		myContainer.RemoveAllComponents();

		myContainer.AddComponentToLayout(myPlotPanelNow,
			myPlotPanelNow.GetConstraintsWhenCreated());

		myMoreLessButton.SetLabelFromString(GetMoreLessButtonString());

		myContainer.AddComponentToLayout(myPanelOfButtons,
			myPanelOfButtons.GetConstraintsWhenCreated());

		boolean showingLess = false;
		AdjustRefreshCurveListPrivate(showingLess);
	}

	/**
	 * The arrow is added at once as an empty row; arrows not yet complete are skipped when
	 * plotting.
	 */
	private void EventArrowButton()
	//-------------------------------------------------------------------------
	{
		LSPlotArrowComponents ArrowComponents = new LSPlotArrowComponents(this);
		AddCurveYesAdjustRefreshCurveList(ArrowComponents);
	}
	
	/**
	 * Lets the user pick a data file, starting from the last file loaded; when curves are added it
	 * refreshes, and views immediately if the column dialog allowed it.
	 */
	private void EventDataFileCurveButton()
	//-------------------------------------------------------------------------
	{
		LSFileDialog DataFileDialog = new LSFileDialog(this,
		"Data file:",FileDialog.LOAD, myLastDataCurveDirFileName);
		LSDirFileName DataDirFileName = DataFileDialog.GetDirFileName();
		// One-element array used as an output parameter that the column dialog fills.
		boolean[] ViewPlotPermitted = new boolean[1];

		int nadd = EventDataFileCurveMaybeButtonOrPreSelectedColumnsEgFromCommandLineArguments(
			DataDirFileName, null, ViewPlotPermitted);
		if(nadd > 0)
		{
			AdjustRefreshCurveListOnly();
			if(ViewPlotPermitted[0]) EventViewPlotOrSaveGraphicsFileButton(true);
		}
	}

	/**
	 * With one or two columns a single curve is added directly, with x column 0 and y column equal
	 * to the count (1 or 2). With more, a dialog fills the x column and a checked flag per column,
	 * and one curve is added per checked column with y = index + 1, all sharing that x. Example: 4
	 * columns with the second and fourth checked gives curves with y columns 2 and 4. Returns the
	 * number of curves added.
	 */
	private int EventDataFileCurveFromButton(LSDirFileName DataDirFileName,
		LSStringList LabelStringList, LSStringList UnitsStringList,
		boolean[] ViewPlotPermittedAndSupported)
	//-------------------------------------------------------------------------
	{
		int nadd = 0;

		int nColumnHeadingStrings = LabelStringList.GetSizeOfArrayList();
		int nColumnDataPoints = nColumnHeadingStrings;

		int defaultXYColumnOffset = 1;
//		when used, columns 1 plus this offset are pre-selected for X and Y

		if(nColumnHeadingStrings == 1) defaultXYColumnOffset = 0;

// -----check if 1 or 2 columns

		if(nColumnHeadingStrings <= 2)
		{
			int XColumnNumberDefaultOrReset = 0;
			int YColumnNumberDefaultOrReset = 0;
			if(nColumnHeadingStrings == 1) YColumnNumberDefaultOrReset = 1;
			if(nColumnHeadingStrings == 2) YColumnNumberDefaultOrReset = 2;

			LSPlotDataFileComponents DataFileComponents =
				new LSPlotDataFileComponents(this,
				DataDirFileName, LabelStringList, UnitsStringList,
				XColumnNumberDefaultOrReset,  YColumnNumberDefaultOrReset);

			AddCurveNoAdjustRefreshCurveList(DataFileComponents);
			int ndf = 0; 
			if(DataFileComponents != null) ndf = 1;
			return ndf;
		}

		int[] XColumnNumberList = new int[1];
		boolean[] IsCheckedYColumnNumberList=new boolean[nColumnDataPoints];

		String namefull = DataDirFileName.GetFileNameShort();

// -----present dialog and client press Ok

		new LSPlotDataFileXYColumnNamesDialog(this, namefull, LabelStringList, 
			defaultXYColumnOffset, XColumnNumberList,
			IsCheckedYColumnNumberList, ViewPlotPermittedAndSupported);

		nadd = 0;

// -----add columns
		for(int ic=0; ic<nColumnDataPoints; ic++)
		{
			if(IsCheckedYColumnNumberList[ic])
			{
				int XColumnNumberDefaultOrReset = XColumnNumberList[0];
				int YColumnNumberDefaultOrReset = ic+1;
				LSPlotDataFileComponents DataFileComponents =
					new LSPlotDataFileComponents(this, DataDirFileName,
					LabelStringList, UnitsStringList,
					XColumnNumberDefaultOrReset,  YColumnNumberDefaultOrReset);
				nadd++;
				AddCurveNoAdjustRefreshCurveList(DataFileComponents);
			}
		}

		return nadd;
	}

	/**
	 * The first listed column is x and the rest are y columns; any column number above the number
	 * of headings is rejected. Example: [1, 3, 9] with 4 headings sets x to 1, adds a curve for y
	 * 3 and skips 9, returning 1. If the x column is rejected nothing is added.
	 */
	private int EventDataFileCurveFromPreSelectedColumns(
		LSDirFileName DataDirFileName,
		LSStringList LabelStringList, LSStringList UnitsStringList,
		int[] PreSelectedXYColumnNumbers)
	//	the first listed column is the x column, the rest are y columns
	//-------------------------------------------------------------------------
	{
		int nadd = 0;

		int nColumnHeadingStrings = LabelStringList.GetSizeOfArrayList();
		int XColumnNumber = -1;

		int XYColumnNumbers = PreSelectedXYColumnNumbers.length;

		for(int ilist=0; ilist<XYColumnNumbers; ilist++)
		{
			int ColumnNumber = PreSelectedXYColumnNumbers[ilist];
			boolean addCurveWithSpecifiedColumns = true;
			if(ColumnNumber > nColumnHeadingStrings)
				addCurveWithSpecifiedColumns = false;

			if(addCurveWithSpecifiedColumns && ilist == 0) XColumnNumber = ColumnNumber;
			else if(!addCurveWithSpecifiedColumns && ilist == 0) return 0;//  no add
			else if(addCurveWithSpecifiedColumns)
			{
				LSPlotDataFileComponents DataFileComponentsNew =
					new LSPlotDataFileComponents(
					this,
					DataDirFileName, LabelStringList, UnitsStringList,
					XColumnNumber,  ColumnNumber);
				AddCurveNoAdjustRefreshCurveList(DataFileComponentsNew);
				nadd++;
			}
		}

		return nadd;
	}

	/**
	 * Reads the file's column headings and units; an unreadable file is reported and gives 0. On
	 * success the file is remembered, in a static field shared by all frames, as the next dialog's
	 * starting point. A non-empty pre-selected column list bypasses the column dialog.
	 */
	private int
		EventDataFileCurveMaybeButtonOrPreSelectedColumnsEgFromCommandLineArguments(
		LSDirFileName DataDirFileName,
		int[] MaybePreSelectedColumns, boolean[] ViewPlotPermittedAndSupported)
	//-------------------------------------------------------------------------
	{
		int nadd = 0;
		if(DataDirFileName == null) return nadd;

		LSStringList[] DataStringLists =
			LSPlotInformation.GetColumnHeadingAndUnitStringsFromDataFile(DataDirFileName);

		LSStringList LabelStringList = (DataStringLists != null ?
			DataStringLists[0] : null);

		LSStringList UnitsStringList = (DataStringLists != null ?
			DataStringLists[1] : null);

		if(LabelStringList == null)
		{
			String ErrorMessage = "Unable to interpret the data in:  ";
			ErrorMessage += DataDirFileName.GetFileNameLongAbsolutePath();
			LSMessageDialog.NewUserMessageDialog(this, ErrorMessage);
			return nadd;
		}

		myLastDataCurveDirFileName = DataDirFileName;

		boolean PreSelectedColumnsNotEmptyFromCommandLineArguments
			= (MaybePreSelectedColumns != null && MaybePreSelectedColumns.length > 0);

		if(PreSelectedColumnsNotEmptyFromCommandLineArguments)
			nadd = EventDataFileCurveFromPreSelectedColumns(DataDirFileName, LabelStringList,
				UnitsStringList, MaybePreSelectedColumns);
		else
			nadd = EventDataFileCurveFromButton(DataDirFileName, LabelStringList, UnitsStringList,
				ViewPlotPermittedAndSupported);

		return nadd;
	}

	/**
	 * When the first function is added while data curves exist, the independent variable is set to
	 * the shared x heading without units, so functions and data share the axis name; for example,
	 * data curves all using an x column named time make the variable time. With no function yet,
	 * the check always succeeds.
	 */
	private void EventFunctionButton()
	//-------------------------------------------------------------------------
	{
		int ntot = GetNumberOfFunctionCurves();
		int ndata = GetNumberOfDataCurves();
		if(ntot == 0 && ndata > 0)
		{
			LSStringList xUnits = GetConsistentXYAxisLabelsMaybeWithUnits(false);
			String s = xUnits.GetStringAtIndex(0);
			if(!LSString.IsStringEmptyOrNull(s))
				SetFunctionIndependentVarNameXOrThetaAfterCheck(s);
		}
		new LSPlotFunctionDialog(this);
	}

	/**
	 * The help text is given the current More/Less label.
	 */
	private void EventHelpButton()
	//-------------------------------------------------------------------------
	{
		String ExtraPlotInformation =
			LSPlotHelpDialog.GetHelpPlotGeneralString(GetMoreLessButtonString());
		new LSPlotHelpDialog(this, ExtraPlotInformation);
	}

	/**
	 * Switches between the compact and expanded top panels. Because each panel owns its own title
	 * fields and only the shown ones are read, the shown fields' text and z checkbox state are
	 * first copied into the other panel's widgets.
	 */
	private void EventMoreLessButton()
	//-------------------------------------------------------------------------
	{
		boolean IsMore = IsPlotPanelNowMore();

		//  carry the text over to the fields of the panel shown next

		LSTextField oldPlotTitle = myPlotTitleTextField;
		LSTextField oldXAxisTitle = myXAxisTitleTextField;
		LSTextField oldYAxisTitle = myYAxisTitleTextField;
		LSTextField oldZAxisTitle = myZAxisTitleTextField;
		LSCheckbox oldZAxisOn = myZAxisTitleOnCheckbox;

		myPlotTitleTextField = (IsMore ? myPlotTitleLessTextField : 
			myPlotTitleMoreTextField);

		myXAxisTitleTextField = (IsMore ? myXAxisTitleLessTextField : 
			myXAxisTitleMoreTextField);

		myYAxisTitleTextField = (IsMore ? myYAxisTitleLessTextField : 
			myYAxisTitleMoreTextField);

		myZAxisTitleTextField = (IsMore ? myZAxisTitleLessTextField : 
			myZAxisTitleMoreTextField);

		myZAxisTitleOnCheckbox = (IsMore ? myZAxisTitleOnLessCheckbox : 
			myZAxisTitleOnMoreCheckbox);

		myPlotTitleTextField.SetTextFieldFromString(
			oldPlotTitle.GetTextFieldAsString());

		myXAxisTitleTextField.SetTextFieldFromString(
			oldXAxisTitle.GetTextFieldAsString());

		myYAxisTitleTextField.SetTextFieldFromString(
			oldYAxisTitle.GetTextFieldAsString());

		// The z widgets are copied only when 3D is allowed, since otherwise they are null.
		if(IsOkToDo3DPlot())
		{
			myZAxisTitleTextField.SetTextFieldFromString(
				oldZAxisTitle.GetTextFieldAsString());
			myZAxisTitleOnCheckbox.SetCheckboxState(
				oldZAxisOn.GetCheckboxState());
		}

		// CreateTopPlotTitlePanelAndMiddleButtonPanel derives the same title-field choices again
		// from this value.
		myPlotPanelNow = (IsMore ? myPlotPanelLess : myPlotPanelMore);

		CreateTopPlotTitlePanelAndMiddleButtonPanel();
	}

	/**
	 * The text row is added at once; text not yet complete is skipped when plotting.
	 */
	private void EventTextButton()
	//-------------------------------------------------------------------------
	{
		LSPlotTextComponents TextComponents = new LSPlotTextComponents(this);
		AddCurveYesAdjustRefreshCurveList(TextComponents);
	}

	/**
	 * Shared handler for viewing (true) and saving (false). It refuses when there are no curves or
	 * when 3D mode has data curves, may show the license dialog, and for saving asks
	 * LSPlotSaveGraphicsFileParent for file names and format, returning on cancel or an unwritable
	 * file. Then it takes a plot snapshot, sets the gnuplot terminal, runs gnuplot and may open
	 * the result with an operating-system command.
	 */
	public void EventViewPlotOrSaveGraphicsFileButton(boolean IsView)
	//-------------------------------------------------------------------------
	{
		if(IssueWarningNothingToView(IsView)) return;

		if(IssueWarningIfMoreThanFunctionsInPlot(false)) return;

		MaybeShowUnlicensedDialog();

		LSPlotInformation plotInfo = null;
		LSPlotSaveGraphicsFileParent SaveGraphicsFileParent = null;
		LSDirFileName GraphicsDirFileName = null;
		LSDirFileName GnuplotDirFileName = null;
		LSDirFileName BestFitLogDirFileName = null;

		double UserScalingFactorWidth = 1.0;
		double UserScalingFactorHeight = 1.0;

		if(!IsView)
		{
			UserScalingFactorWidth = GetUserWidthHeightScalingFactor(true);
			UserScalingFactorHeight = GetUserWidthHeightScalingFactor(false);

			boolean BestFitDataPresent = (GetNumberOfDataFileCurvesWithBestFitParameters() > 0 ? true : false);

			SaveGraphicsFileParent = new LSPlotSaveGraphicsFileParent(this,
				UserScalingFactorWidth, UserScalingFactorHeight, BestFitDataPresent);

			GraphicsDirFileName = SaveGraphicsFileParent.GetCurrentSaveGraphicsDirFileName();
			GnuplotDirFileName = SaveGraphicsFileParent.GetCurrentSaveGnuplotFileNameForUser();

			BestFitLogDirFileName = SaveGraphicsFileParent.GetCurrentSaveBestFitLogFileName();

			// Choosing a terminal window in the save dialog turns the save into a view.
			if(SaveGraphicsFileParent.GetTerminalWindowState() &&
				SaveGraphicsFileParent.GetSaveButtonWasJustClickedForTerminalWindow())
			{
				IsView = true;
			}
			else if(GraphicsDirFileName != null)
			{
				if(GraphicsDirFileName.IssueWarningIfCannotWriteFile()) return;
			}
			else
			{
				// No graphics file chosen, so nothing is plotted.
				return;
			}
		}

		// On a Macintosh without the X11 folder, a view is instead rendered to a temporary pdf in
		// the current directory, which is then opened.
		boolean usePdfPreviewMacintoshBecauseXQuartzNotInstalled = IsView &&
			LSSystem.IsOperatingSystemMacintosh() && !IsMacintoshXQuartzX11FolderExists(false);

		if(usePdfPreviewMacintoshBecauseXQuartzNotInstalled)
		{
			IsView = false;
			GraphicsDirFileName = LSDirFileName.CreateTempLSDirFileNameInCurrentWorkingDirectory(
				"_mgTempPreviewGraphicsFile", ".pdf", true, true);
		}

		plotInfo = CreatePlotInformation();

		boolean Succeeded = true;

		LSPlotWithGnuplot gnuplotRunnable = new LSPlotWithGnuplot(this, plotInfo);

		gnuplotRunnable.SetGraphicsDirFileName(GraphicsDirFileName);

		if(IsView)
		{
			// On-screen viewing uses the "windows" terminal on Windows and "x11" elsewhere.
			boolean isWindows = LSSystem.IsOperatingSystemPCWindows();
			String terminalType = isWindows ? "windows" : "x11";
			gnuplotRunnable.SetTerminalType(terminalType);
			gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);  

		}
		else if(usePdfPreviewMacintoshBecauseXQuartzNotInstalled)
		{
			plotInfo.SetPlotIsColor(true);  //  could make optional
			plotInfo.SetPlotFont(LSPlotSaveGraphicsFileParent.GetDefaultPdfFont());
			gnuplotRunnable.SetTerminalType("pdf");
			gnuplotRunnable.SetEnhanced(true);
			gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);
			// The preview uses the fixed pdf terminal size instead of the user's scaling factors.
			plotInfo.SetXSizeOrScalingFactor(
				LSPlotWithGnuplot.GetDefaultWidthHeightPdfTerminal(true));
			plotInfo.SetYSizeOrScalingFactor(
				LSPlotWithGnuplot.GetDefaultWidthHeightPdfTerminal(false));
		}
		else  //  save file
		{
			// Each format branch sets its gnuplot terminal: postscript variants also set enhanced
			// and solid, png, gif and jpeg pass a font size, svg stores the fixed view-size flag,
			// and the aifm branch sets no enhanced flag.
			boolean IsColor = SaveGraphicsFileParent.GetPlotIsColor();
			plotInfo.SetPlotIsColor(IsColor);
			plotInfo.SetPlotFont(SaveGraphicsFileParent.GetFontFromSaveGraphicsFileParent());

			if(SaveGraphicsFileParent.GetEpsState())
			{
				gnuplotRunnable.SetTerminalType("postscript");
				String S = "eps";
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(S);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);

				boolean isSolid = SaveGraphicsFileParent.IsSolid();
				gnuplotRunnable.SetSolidPostscript(isSolid);
			}
			else if(SaveGraphicsFileParent.GetPsState())
			{
				gnuplotRunnable.SetTerminalType("postscript");
				String S = "portrait";
				// Portrait unless the dialog reports landscape.
				boolean IsPortrait = SaveGraphicsFileParent.IsPsPortraitTrueElseLandscapeFalse();
				if(!IsPortrait) S = "landscape";
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(S);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);

				boolean isSolid = SaveGraphicsFileParent.IsSolid();
				gnuplotRunnable.SetSolidPostscript(isSolid);
			}
			else if(SaveGraphicsFileParent.GetPdfState())
			{		
				gnuplotRunnable.SetTerminalType("pdf");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);
			}
			else if(SaveGraphicsFileParent.GetPNGState())
			{
				gnuplotRunnable.SetTerminalType("png");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);

				String fontsize = SaveGraphicsFileParent.GetPngGifJpgFontSize();
				gnuplotRunnable.SetPngGifJpgFontSize(fontsize);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);
			}
			else if(SaveGraphicsFileParent.GetGIFState())
			{
				gnuplotRunnable.SetTerminalType("gif");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);

				String fontsize = SaveGraphicsFileParent.GetPngGifJpgFontSize();
				gnuplotRunnable.SetPngGifJpgFontSize(fontsize);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);
			}
			else if(SaveGraphicsFileParent.GetJPGState())
			{
				gnuplotRunnable.SetTerminalType("jpeg");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);

				String fontsize = SaveGraphicsFileParent.GetPngGifJpgFontSize();
				gnuplotRunnable.SetPngGifJpgFontSize(fontsize);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);
			}
			else if(SaveGraphicsFileParent.GetSVGState())
			{
				boolean isViewSizeFixed = SaveGraphicsFileParent.IsSVGFixedViewSize();
				plotInfo.SetSVGFixedViewSize(isViewSizeFixed);
				
				gnuplotRunnable.SetTerminalType("svg");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);

				boolean isEnhanced = SaveGraphicsFileParent.IsEnhanced();
				gnuplotRunnable.SetEnhanced(isEnhanced);
			}
			else if(SaveGraphicsFileParent.GetAdobeIllustratorState())
			{
				gnuplotRunnable.SetTerminalType("aifm");
				gnuplotRunnable.SetTerminalModeEpsPortraitOrLandscape(null);
 			}

			// Final plot sizes come from the dialog's dimensions with scaling, replacing the
			// factors CreatePlotInformation stored.
			boolean IsPortrait = SaveGraphicsFileParent.IsPsPortraitTrueElseLandscapeFalse();
			 //  relevant for ps but not eps
			plotInfo.SetXSizeOrScalingFactor(
				SaveGraphicsFileParent.GetWidthHeightDimensionWithScaling(
					true, IsPortrait, true));
			plotInfo.SetYSizeOrScalingFactor(
				SaveGraphicsFileParent.GetWidthHeightDimensionWithScaling(
					false, IsPortrait, true));
		}

		// Passes the optional script and best-fit log names to the run and records whether it
		// seemed to succeed.
		Succeeded = gnuplotRunnable.CreateFileWithGnuplotCommandsAndExecuteGnuplot(
			GnuplotDirFileName, this, BestFitLogDirFileName);

		// A failure before any success in the whole run sets exit status -2; failures after a
		// success leave the status alone.
		if(Succeeded) myHadAtLeastOnePlotAttemptedThatSeemedToSucceed = true;
		else if(!myHadAtLeastOnePlotAttemptedThatSeemedToSucceed)
			SetWindowAdapterSystemExitStatus(-2);

		if(Succeeded && (GraphicsDirFileName != null))
		{
			// The temporary pdf preview is always opened; other files are opened only when the
			// preview checkbox of the save dialog is set.
			boolean OpenGraphicsFileAfterSaving =
				(usePdfPreviewMacintoshBecauseXQuartzNotInstalled ||
				LSPlotSaveGraphicsFileParent.GetCurrentPreviewGraphicsFileCheckBoxState());

			if(OpenGraphicsFileAfterSaving)
			{
				String GraphicsPathEnclosedInDoubleQuotesIfSpacePresent =
					GraphicsDirFileName.GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent();
				// The system command is waited for only in the temporary-pdf case.
				boolean waitForCommandToExecute = usePdfPreviewMacintoshBecauseXQuartzNotInstalled;
				boolean expectOutputFromExecutionOfSingleStringCommand = false;


				if(LSSystem.IsOperatingSystemPCWindows())
				{
					// On Windows the file is opened through cmd /C start with a window title and
					// /b, with the path quoted when it contains spaces.
					String s = "start \"Preview Graphics File\" /b " + 
						GraphicsPathEnclosedInDoubleQuotesIfSpacePresent;
					String[] scom = new String[3];
					scom[0] = "cmd.exe";
					scom[1] = "/C";
					scom[2] = s;
					LSSystem.ExecuteSystemCommandFromArrayOfStrings(scom, waitForCommandToExecute, expectOutputFromExecutionOfSingleStringCommand);
				}
				else if(LSSystem.IsOperatingSystemMacintosh())
				{
					// On a Macintosh an svg file is not opened; a message is shown instead.
					if(SaveGraphicsFileParent != null && SaveGraphicsFileParent.GetSVGState())
					{
						LSMessageDialog.NewUserMessageDialog(this,
						  "It seems svg files need to be opened from within an Internet browser");
					}
					else
					{
						// The copy-and-paste hint is shown once per run before the first file is
						// opened.
						if(!myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh)
						{
							String msg14 = "An easy way to copy the plot:";
							String msg24 = "1.  Click on the plot";
							String msg34 = "2.  Press  Command-c";
							String msg44 = "3.  Press  Command-v  to paste into another application (Word, Excel, ...)";
							LSMessageDialog.NewUserMessageDialog(this, msg14, msg24, msg34, msg44);
							myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh = true;
						}

						String s = "open " + GraphicsPathEnclosedInDoubleQuotesIfSpacePresent;
						LSSystem.ExecuteSystemCommandFromSingleString(s, waitForCommandToExecute, expectOutputFromExecutionOfSingleStringCommand);
					}
				}
			}
		}
	}
	
	/**
	 * Returns true on any other platform. On a Macintosh it checks for the X11 folder, letting
	 * that check report a missing folder only when not viewing, and shows a three-line note
	 * whenever the folder is missing or IsView is true; the result is whether the folder exists.
	 */
	public static boolean ExecuteMacintoshOSXCommandCheckForXQuartzX11(
		boolean IsView)
	//	terminal windows require X11/Quartz
	//-------------------------------------------------------------------------
	{
		if(!LSSystem.IsOperatingSystemMacintosh()) return true;

		boolean X11FolderExists = IsMacintoshXQuartzX11FolderExists(!IsView);

		boolean Succeeded = X11FolderExists;

		if(!Succeeded || IsView)
		{
			String msg1 = "Note: Choosing the MacOSX terminal window requires XQuartz/X11 to be installed.";
			String msg2 = "Consider another graphics format (e.g. pdf or png) to avoid having to install XQuartz/X11.";
			String msg3 = "Alternatively, install XQuartz/X11, e.g., from www.xquartz.org";
					LSMessageDialog.NewUserMessageDialog(msg1, msg2, msg3);

		}
		
		return Succeeded;
	}

	/**
	 * Casts without checking; the caller must have confirmed IsArrowCurve for this index.
	 */
	private LSPlotArrowComponents GetArrowCurve(int icurve)
	//  returns a reference only
	//-------------------------------------------------------------------------
	{
		return (LSPlotArrowComponents)myListOfCurves.GetObjectAtIndex(icurve);
	}

	/**
	 * Returns the field text only when the axis is not auto-scaled and the field exists; empty
	 * text also falls back. Example: automatic off and an empty minimum field gives the function
	 * default "0.0".
	 */
	private String GetAxisMinimumMaximumAsString(boolean IsAutoScaled,
		String StringDefaultBecauseAutomaticOrCastWrongWay,
		LSTextField AxisMinOrMaxTextField)
	//-------------------------------------------------------------------------
	{
		if(!IsAutoScaled && AxisMinOrMaxTextField != null)
		{
			String S = AxisMinOrMaxTextField.GetTextFieldAsString();
			if(LSString.IsStringEmptyOrNull(S)) S = StringDefaultBecauseAutomaticOrCastWrongWay;
			return S;
		}
		else return StringDefaultBecauseAutomaticOrCastWrongWay;
	}

	/**
	 * Merges one curve's heading into the running label. The first curve, with the label still
	 * null, sets it; a later curve keeps it only if its heading is identical, otherwise the result
	 * is null. Once null after the first curve, it stays null for every later curve. Example: x
	 * headings A, A, B give A, A, then null.
	 */
	private static String GetConsistentAxisAutomaticLabel(
		String CurrentLabel, boolean IsFirstX, String CaptionName,
		String CaptionUnits)
	// If label was set to null from a prior curve , can't set it now

	//-------------------------------------------------------------------------
	{
		String s = null;

		if((IsFirstX && CurrentLabel == null) ||
			(!IsFirstX && CurrentLabel != null))
		{
			String CurveName = LSPlotDataFileComponents.GetHeadingNameAndUnits(
				CaptionName, CaptionUnits);
			if(CurrentLabel == null) s = CurveName;
			else if(LSString.IsStringsEqualCaseSensitive(CurrentLabel, CurveName))
			{
				s = CurrentLabel;
			}
//			else s is left as null, which will keep the label in the user changed mode
		}

		return s;
	}

	/**
	 * Runs over data curves, then function curves. IsFirstX is true only for a data curve at index
	 * 0, or for a function at index 0 when there are no data curves, so if another type sits at
	 * index 0 no label ever starts and both results are null. Functions supply the independent
	 * variable as x, with "(degrees)" or "(radians)" in polar mode when units are wanted, and the
	 * function text as y, without units.
	 */
	private LSStringList GetConsistentXYAxisLabelsMaybeWithUnits
		(boolean wantUnits)
	//	if all data curves have identical x or y labels and units, show these.
	//-------------------------------------------------------------------------
	{
		String LabelX = null, LabelY = null;

		int icurve, Ncurve = GetNumberOfCurves();

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsDataFileCurve(icurve))
			{
				LSPlotDataFileComponents DataFileComponents =
					GetDataFileCurve(icurve);

				String CaptionColumnNameSelectedX =
					DataFileComponents.GetXColumnChoiceSelectedString();

				String CaptionColumnNameSelectedY =
					DataFileComponents.GetYColumnChoiceSelectedString();

				String CaptionColumnUnitsSelectedX = null;
				String CaptionColumnUnitsSelectedY = null;

				if(wantUnits) 
				{
					CaptionColumnUnitsSelectedX = DataFileComponents.
						GetXColumnChoiceSelectedUnits();
					CaptionColumnUnitsSelectedY = DataFileComponents.
						GetYColumnChoiceSelectedUnits();
				}

				boolean IsFirstX = (icurve == 0);

				LabelX = GetConsistentAxisAutomaticLabel(
					LabelX, IsFirstX, CaptionColumnNameSelectedX,
					CaptionColumnUnitsSelectedX);

				LabelY = GetConsistentAxisAutomaticLabel(
					LabelY, IsFirstX, CaptionColumnNameSelectedY,
					CaptionColumnUnitsSelectedY);
			}
		}

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			String CaptionColumnUnitsSelected = null;
			if(wantUnits)
			{
				CaptionColumnUnitsSelected = (IsPolarPlotDegrees() ?
					"(degrees)" : (IsPolarPlotRadians() ? "(radians)" : null));
			}

			if(IsFunctionCurve(icurve))
			{
				LSPlotFunctionComponents FunctionComponents =
					GetFunctionCurve(icurve);

				String indeVar = GetFunctionIndependentVarNameXOrTheta();
				String ourFunction = FunctionComponents.GetPlotFunctionString();

				String CaptionUnitsX = null, CaptionUnitsY = null;

				if(wantUnits) CaptionUnitsX = CaptionColumnUnitsSelected;

				boolean IsFirstX = (icurve == 0 && GetNumberOfDataCurves() == 0);

				LabelX = GetConsistentAxisAutomaticLabel(
					LabelX, IsFirstX, indeVar, CaptionUnitsX);

				LabelY = GetConsistentAxisAutomaticLabel(
					LabelY, IsFirstX, ourFunction, CaptionUnitsY);
			}
		}

		return new LSStringList(LabelX,LabelY);
	}

	/**
	 * Reads the number button from the component of the curve's type; null for an unrecognized
	 * element.
	 */
	private LSButton GetCurveNumberButton(int icurve)
	//-------------------------------------------------------------------------
	{
		LSButton CurveNumberButton = null;
		Object objecti = myListOfCurves.GetObjectAtIndex(icurve);
		if(IsDataFileCurve(icurve))
		{
			LSPlotDataFileComponents DataFileComponents =
				(LSPlotDataFileComponents)objecti;
			CurveNumberButton = DataFileComponents.myCurveNumberButtonDataFile;
		}
		else if(IsFunctionCurve(icurve))
		{
			LSPlotFunctionComponents FunctionComponents =
				(LSPlotFunctionComponents)objecti;
			CurveNumberButton = 
				FunctionComponents.myCurveNumberButtonFunction;
		}
		else if(IsArrowCurve(icurve))
		{
			LSPlotArrowComponents ArrowComponents =
				(LSPlotArrowComponents)objecti;
			CurveNumberButton = ArrowComponents.myCurveNumberButtonArrow;
		}
		else if(IsTextCurve(icurve))
		{
			LSPlotTextComponents TextComponents =
				(LSPlotTextComponents)objecti;
			CurveNumberButton = TextComponents.myCurveNumberButtonText;
		}

		return CurveNumberButton;
	}

	/**
	 * Valid only once the first curve panel has been built.
	 */
	public LSContainer GetCurvePanelContainer()
	//-------------------------------------------------------------------------
	{
		return myCurvePanel.GetPanelAsContainer();
	}

	private LSPlotDataFileComponents GetDataFileCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		return (LSPlotDataFileComponents)myListOfCurves.GetObjectAtIndex(icurve);
	}

	private LSPlotFunctionComponents GetFunctionCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		return (LSPlotFunctionComponents)myListOfCurves.GetObjectAtIndex(icurve);
	}

	/**
	 * The theta name is used in polar mode and the x name otherwise; both live in LSPlotFunction's
	 * static state.
	 */
	public String GetFunctionIndependentVarNameXOrTheta()
	//-------------------------------------------------------------------------
	{
		return LSPlotFunction.GetIndependentVariableNameXTheta(IsPolarPlot());
	}

	/**
	 * Null until a data file has been read successfully.
	 */
	public static String GetLastDataCurveDirectory()
	//	may provide a suggested starting point for examining data files
	//-------------------------------------------------------------------------
	{
		return (myLastDataCurveDirFileName == null ? null :
			myLastDataCurveDirFileName.GetDirectoryNameNoEndWithFileSeparator());
	}

	/**
	 * Returns the font of the last text curve, in list order, that has one; null when none does.
	 */
	public LSFont GetLastTextComponentFontOrNull()
	//-------------------------------------------------------------------------
	{
		LSFont LastFont = null;

		int icurve, Ncurve = GetNumberOfCurves();
		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsTextCurve(icurve))
			{
				LSFont ThisFont = GetTextCurve(icurve).GetTextFontChosen();
				if(ThisFont != null) LastFont = ThisFont;
			}
		}
		return LastFont;
	}
	
	/**
	 * The line or marker choice of a data or function curve, null for arrows and text; event
	 * handlers compare event sources against it.
	 */
	private LSChoice GetLineOrMarkerTypeChoiceFromCurvei(int icurve, boolean IsLine)
	//-------------------------------------------------------------------------
	{
		LSChoice type = null;
		if(IsDataFileCurve(icurve))
		{
			LSPlotDataFileComponents components = GetDataFileCurve(icurve);
			type = (IsLine ? components.GetLineTypeChoiceComponent(): 
				components.GetMarkerTypeChoiceComponent());
		}
		else if(IsFunctionCurve(icurve))
		{
			LSPlotFunctionComponents components = GetFunctionCurve(icurve);
			type = (IsLine ? components.GetLineTypeChoiceComponent(): 
				components.GetMarkerTypeChoiceComponent());
		}
		return type;
	}

	private LSChoice GetLineTypeChoiceFromCurvei(int icurve)
	//-------------------------------------------------------------------------
	{
		return GetLineOrMarkerTypeChoiceFromCurvei(icurve, true);
	}

	private LSChoice GetMarkerTypeChoiceFromCurvei(int icurve)
	{
		return GetLineOrMarkerTypeChoiceFromCurvei(icurve, false);
	}

	private String GetMoreLessButtonString()
	//-------------------------------------------------------------------------
	{
		String StringInformation = (IsPlotPanelNowMore() ? "Less":"More");
		return StringInformation;
	}

	public int GetNumberOfBestFitCurves()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfCurvesOfType(myCurveTypeBestFit);
	}

	public int GetNumberOfCurves()
	{
		return LSArrayList.GetSizeOfArrayList(myListOfCurves);
	}

	/**
	 * Counts every type in one pass, then returns the requested count. A data file whose best-fit
	 * choice is not none counts both as a data curve and as a best-fit curve. An unknown type
	 * gives 0.
	 */
	private int GetNumberOfCurvesOfType(int TypeOfCurve)
	//-------------------------------------------------------------------------
	{
		int nDataFile = 0, nBestFit = 0, nFunction = 0, nText = 0, nArrow = 0;
		int icurve, Ncurve = GetNumberOfCurves();

		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsFunctionCurve(icurve)) nFunction++;
			else if(IsTextCurve(icurve)) nText++;
			else if(IsArrowCurve(icurve)) nArrow++;
			else if(IsDataFileCurve(icurve))
			{
				nDataFile++;
				LSPlotDataFileComponents components =
					GetDataFileCurve(icurve);
				boolean IsBestFitTypeNone = components.IsBestFitTypeNone();
				if(!IsBestFitTypeNone) nBestFit++;
			}
		}

		int nGenerate = 0;

		switch(TypeOfCurve)
		{
			case myCurveTypeDataFile:
				nGenerate = nDataFile;
				break;

			case myCurveTypeFunction:
				nGenerate = nFunction;
				break;

			case myCurveTypeText:
				nGenerate = nText;
				break;

			case myCurveTypeArrow:
				nGenerate = nArrow;
				break;

			case myCurveTypeDataPlusFunction:
				nGenerate = nFunction + nDataFile;
				break;

			case myCurveTypeBestFit:
				nGenerate = nBestFit;
				break;
		}

		return nGenerate;
	}

	public int GetNumberOfDataCurves()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfCurvesOfType(myCurveTypeDataFile);
	}

	private int GetNumberOfDataFileCurvesWithBestFitParameters()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(false);
	}

	private int GetNumberOfDataFileCurvesWithCubicSplineSmoothing()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(true);
	}

	/**
	 * Classifies each data curve by the selected index of its best-fit choice: with SplineOnly it
	 * counts cubic splines, otherwise the types LSPlotBestFitType says need parameters.
	 */
	private int GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(
		boolean SplineOnly)
	//-------------------------------------------------------------------------
	{
		int nc = 0;

		int icurve, Ncurve = GetNumberOfCurves();
		for(icurve=0; icurve<Ncurve; icurve++)
		{
			if(IsDataFileCurve(icurve))
			{
				LSPlotDataFileComponents components =
					GetDataFileCurve(icurve);
				LSPlotLegendLineMarkerScalingBestFitComponents legendlinemarker =
					components.GetLegendLineMarkerScalingBestFitComponents();
				LSChoice BestFitTypeChoice = legendlinemarker.GetBestFitTypeChoice();
				int selectedIndex = BestFitTypeChoice.GetSelectedIndex();
				boolean isSplineOrOther = (SplineOnly ?
					LSPlotBestFitType.IsBestFitTypeNumberCubicSpline(selectedIndex) :
					LSPlotBestFitType.IsBestFitTypeNumberSayNeedParameters(selectedIndex));
				if(isSplineOrOther) nc++;
			}
		}
		return nc; 
	}

	/**
	 * Best-fit curves are counted on top of their data curves: two data curves, one with a fit,
	 * plus one function give 2 + 1 + 1 = 4.
	 */
	public int GetNumberOfDataPlusBestFitPlusFunctionCurves()
	//-------------------------------------------------------------------------
	{
		int nDPF = GetNumberOfDataPlusFunctionCurves() +
		GetNumberOfBestFitCurves();
		return nDPF;
	}

	public int GetNumberOfDataPlusFunctionCurves()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
	}

	public int GetNumberOfFunctionCurves()
	//-------------------------------------------------------------------------
	{
		return GetNumberOfCurvesOfType(myCurveTypeFunction);
	}

	public int GetPlotNumberFromMGProgram()
	//-------------------------------------------------------------------------
	{
		return myPlotNumberFromMGProgram;
	}

	/**
	 * Reads the expanded panel's offset field; a non-numeric entry falls back to the default.
	 */
	private double GetPlotTitleOffsetX()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = 0.0;
		return (myPlotTitleOffsetsTextFields == null? defaultvalue :
			myPlotTitleOffsetsTextFields[0].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	private double GetPlotTitleOffsetY()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = LSPlotInformation.GetDefaultTitleYOffset();
		return (myPlotTitleOffsetsTextFields == null? defaultvalue :
			myPlotTitleOffsetsTextFields[1].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	private LSPlotTextComponents GetTextCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		return (LSPlotTextComponents)myListOfCurves.GetObjectAtIndex(icurve);
	}

	private String GetThetaMaxStringForFunctions()
	//-------------------------------------------------------------------------
	{
		boolean deg = IsPolarPlotDegrees();
		return (deg ? myThetaMaxDegreesStringForFunctions : myThetaMaxRadiansStringForFunctions);
	}

	private String GetThetaMinStringForFunctions()
	//-------------------------------------------------------------------------
	{
		boolean deg = IsPolarPlotDegrees();
		return (deg ? myThetaMinDegreesStringForFunctions : myThetaMinRadiansStringForFunctions);
	}
	
	/**
	 * Width factor = scaling; height factor = aspect × scaling. Aspect 0.5 and scaling 2 give
	 * width 2 and height 1. A non-positive or invalid entry counts as 1.0.
	 */
	private double GetUserWidthHeightScalingFactor(boolean IsWidth)
	//-------------------------------------------------------------------------
	{
		double defaultvalue = 1.0;

		double aspectbox = myAspectRatioAndScalingTextFields[0].
			GetTextFieldAsValidDoublePositiveOrAlternate(defaultvalue);
		double scalingbox = myAspectRatioAndScalingTextFields[1].
			GetTextFieldAsValidDoublePositiveOrAlternate(defaultvalue);

		double scaling = (IsWidth ? scalingbox : aspectbox*scalingbox);

		return scaling;
	}

	/**
	 * Auto-scaled when the checkbox is checked or the minimum exceeds the maximum. Unparseable
	 * entries become ±1e300 so that a missing bound alone never triggers auto-scaling. Example:
	 * min 5 and max 2 give auto; min 2 with an empty max gives 2 > 1e300, false, so manual limits
	 * stay, and the empty max is later replaced by the default string.
	 */
	private boolean GetXAxisAutoScaled()
	//-------------------------------------------------------------------------
	{
		if(myXAxisLimitsAutoCheckbox.GetCheckboxState()) return true;

		double defaultmin = -1.0e300;
		double defaultmax =  1.0e300;

		double xmin = myXAxisLimitsTextFields[0].
			GetTextFieldAsValidDoubleOrAlternate(defaultmin);
		double xmax = myXAxisLimitsTextFields[1].
			GetTextFieldAsValidDoubleOrAlternate(defaultmax);

		return (xmin > xmax);
	}

	/**
	 * In polar mode the fallback becomes the theta string.
	 */
	private String GetXAxisMaximumAsString()
	//-------------------------------------------------------------------------
	{
		return GetAxisMinimumMaximumAsString(GetXAxisAutoScaled(),
			GetXThetaMaxStringForFunctions(),
			myXAxisLimitsTextFields[1]);
	}

	private String GetXAxisMinimumAsString()
	//-------------------------------------------------------------------------
	{
		return GetAxisMinimumMaximumAsString(GetXAxisAutoScaled(),
			GetXThetaMinStringForFunctions(),
			myXAxisLimitsTextFields[0]);
	}

	private double GetXAxisTitleOffsetX()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = 0.0;
		return (myXAxisTitleOffsetsTextFields == null? defaultvalue :
			myXAxisTitleOffsetsTextFields[0].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	private double GetXAxisTitleOffsetY()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = LSPlotInformation.GetDefaultXLabelYOffset(IsPolarPlot());
		return (myXAxisTitleOffsetsTextFields == null? defaultvalue :
			myXAxisTitleOffsetsTextFields[1].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	public String GetXThetaMaxStringForFunctions()
	//-------------------------------------------------------------------------
	{
		return (IsPolarPlot() ? GetThetaMaxStringForFunctions() :
			myXMaxStringForFunctions);
	}
	
	public String GetXThetaMinStringForFunctions()
	//-------------------------------------------------------------------------
	{
		return (IsPolarPlot() ? GetThetaMinStringForFunctions() :
			myXMinStringForFunctions);
	}
	
	private boolean GetYAxisAutoScaled()
	//-------------------------------------------------------------------------
	{
		if(myYAxisLimitsAutoCheckbox.GetCheckboxState()) return true;

		double defaultmin = -1.0e300;
		double defaultmax =  1.0e300;

		double ymin = myYAxisLimitsTextFields[0].
			GetTextFieldAsValidDoubleOrAlternate(defaultmin);
		double ymax = myYAxisLimitsTextFields[1].
			GetTextFieldAsValidDoubleOrAlternate(defaultmax);

		return (ymin > ymax);
	}

	private String GetYAxisMaximumAsString()
	//-------------------------------------------------------------------------
	{
		return GetAxisMinimumMaximumAsString(GetYAxisAutoScaled(),
			GetYMaxStringForFunctions(),
			myYAxisLimitsTextFields[1]);
	}

	private String GetYAxisMinimumAsString()
	//-------------------------------------------------------------------------
	{
		return GetAxisMinimumMaximumAsString(GetYAxisAutoScaled() ,
			GetYMinStringForFunctions(),
			myYAxisLimitsTextFields[0]);
	}

	private double GetYAxisTitleOffsetX()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = LSPlotInformation.GetDefaultYLabelXOffset(IsPolarPlot());
		return (myYAxisTitleOffsetsTextFields == null? defaultvalue :
			myYAxisTitleOffsetsTextFields[0].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	private double GetYAxisTitleOffsetY()
	//-------------------------------------------------------------------------
	{
		double defaultvalue = 0.0;
		return (myYAxisTitleOffsetsTextFields == null? defaultvalue :
			myYAxisTitleOffsetsTextFields[1].
			GetTextFieldAsValidDoubleOrAlternate(defaultvalue));
	}

	private String GetYMaxStringForFunctions()
	//-------------------------------------------------------------------------
	{
		return myYMaxStringForFunctions;
	}
	
	private String GetYMinStringForFunctions()
	//-------------------------------------------------------------------------
	{
		return myYMinStringForFunctions;
	}

	/**
	 * True only when 3D is allowed and the shown panel's z checkbox is checked; with 3D disallowed
	 * the checkbox is null, which the null test covers.
	 */
	public boolean Is3DPlot()
	//-------------------------------------------------------------------------
	{
		return (IsOkToDo3DPlot() && 
			myZAxisTitleOnCheckbox != null &&
			myZAxisTitleOnCheckbox.GetCheckboxState()); 
			//  must correspond to z axis title button
	}
	
	/**
	 * The curve type is found from the stored object's class.
	 */
	private boolean IsArrowCurve(int icurve)
	{
		Object object = myListOfCurves.GetObjectAtIndex(icurve);
		boolean BelongsToThisClass = (object instanceof LSPlotArrowComponents);
		return BelongsToThisClass;
	}

	private boolean IsDataFileCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		Object object = myListOfCurves.GetObjectAtIndex(icurve);
		boolean BelongsToThisClass = (object instanceof LSPlotDataFileComponents);
		return BelongsToThisClass;
	}

	/**
	 * Read by the log-scaling handler to decide whether it may rewrite the x minimum.
	 */
	private boolean IsDefaultXAxisLimitsInUse()
	//  false if user has entered x min or max
	//-------------------------------------------------------------------------
	{
		return myDefaultXAxisLimitsInUse;
	}

	private boolean IsDefaultYAxisLimitsInUse()
	//  false if user has entered y min or max
	//-------------------------------------------------------------------------
	{
		return myDefaultYAxisLimitsInUse;
	}

	private boolean IsFunctionCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		Object object = myListOfCurves.GetObjectAtIndex(icurve);
		boolean BelongsToThisClass = (object instanceof LSPlotFunctionComponents);
		return BelongsToThisClass;
	}

	/**
	 * False when the checkbox has not been created.
	 */
	private boolean IsLegendBoxed()
	//-------------------------------------------------------------------------
	{
		return (myLegendBoxedCheckbox != null ? 
			myLegendBoxedCheckbox.GetCheckboxState() : false);
	}

	private boolean IsLegendEnabled()
	//-------------------------------------------------------------------------
	{
		return (myLegendEnabledCheckbox != null ? 
			myLegendEnabledCheckbox.GetCheckboxState() : false);
	}

	/**
	 * Returns true on any other platform. On a Macintosh it is true when LSDirFileName finds the
	 * X11 directory with MustExist set; the flag asks that lookup to report a missing directory.
	 */
	public static boolean IsMacintoshXQuartzX11FolderExists(boolean issueMessageIfMissing)
	//  terminal windows require X11/Quartz
	//-------------------------------------------------------------------------
	{
		if(!LSSystem.IsOperatingSystemMacintosh()) return true;

		String x11directory = "/usr/opt/X11";
		boolean MustExist = true;
		LSDirFileName dirfilename = 
			LSDirFileName.NewDirFileNameFromShortOrFullFileNameOnly(
			x11directory, MustExist, issueMessageIfMissing);

		boolean Exists = (dirfilename != null); 

		return Exists;
	}

	public boolean IsOkToDo3DPlot()
	{
		return myIsOkToDo3DPlot;
	}

	/**
	 * Reference comparison with the expanded panel.
	 */
	private boolean IsPlotPanelNowMore()
	//-------------------------------------------------------------------------
	{
		return (myPlotPanelNow == myPlotPanelMore ? true : false);
	}

	public boolean IsPolarPlot()
	//-------------------------------------------------------------------------
	{
		return (IsPolarPlotDegrees() || IsPolarPlotRadians());
	}

	/**
	 * The null tests make calls made before the polar checkboxes exist return false.
	 */
	public boolean IsPolarPlotDegrees()
	//-------------------------------------------------------------------------
	{
		return (myPolarPlotDegreesCheckbox != null ? 
			myPolarPlotDegreesCheckbox.GetCheckboxState() : false);
	}

	public boolean IsPolarPlotRadians()
	//-------------------------------------------------------------------------
	{
		return (myPolarPlotRadiansCheckbox != null ? 
			myPolarPlotRadiansCheckbox.GetCheckboxState() : false);
	}
	
	private boolean IsTextCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		Object object = myListOfCurves.GetObjectAtIndex(icurve);
		boolean BelongsToThisClass = (object instanceof LSPlotTextComponents);
		return BelongsToThisClass;
	}
	
	/**
	 * Warns and returns true only in 3D mode, when a data file is being added or when the list
	 * holds any curve that is neither a function nor text; callers then cancel their action.
	 */
	private boolean IssueWarningIfMoreThanFunctionsInPlot(boolean IsAddingDataFile)
	//  function alone can be 3D plot
	//-------------------------------------------------------------------------
	{
		boolean IssuedMessage = false;

		if(!Is3DPlot()) return IssuedMessage;

		int FunctionTextOnly = GetNumberOfFunctionCurves() +
			GetNumberOfCurvesOfType(myCurveTypeText);

		if(!IsAddingDataFile && GetNumberOfCurves() == FunctionTextOnly)
			return IssuedMessage;

		String msg1 = "Currently, 3D plots are only available for" +
			" Functions, Arrows, and Text.";

		String msg2 = "3D plots are not yet available for Data files.";

		LSMessageDialog.NewUserMessageDialog(this, msg1, msg2);

		IssuedMessage = true;

		return IssuedMessage;
	}

	/**
	 * Warns and returns true only when the list is empty; the last line of the message names the
	 * button that was used.
	 */
	private boolean IssueWarningNothingToView(boolean IsViewGraph)
	//-------------------------------------------------------------------------
	{
		boolean IssuedMessage = false;

		if(GetNumberOfCurves() != 0) return IssuedMessage;

		IssuedMessage = true;

		String msg1 = "Click" + " the " + " Function " + " button to add a function curve.";

		String msg2 = "Click" + " the " + " Data file " + " button to load a data file.";

		String ms, msg3 = "Then, click" + " the ";

		ms = (IsViewGraph ? " View graph " : " Save graph ");

		msg3 += ms + " button.";

		LSMessageDialog.NewUserMessageDialog(this, msg1, msg2, msg3);

		return IssuedMessage;
	}

	/**
	 * Runs at construction and before every view or save.
	 */
	private void MaybeShowUnlicensedDialog()
	//-------------------------------------------------------------------------
	{
		if(myShowUnlicensedDialogStatus)
		{
			new LSPlotExpiredOrNoLicenseDialog(this);
		}
	}

	/**
	 * Turns each argument into a curve. Empty arguments and the special license, script and
	 * directory arguments are skipped. Arguments that start with "function" in any case and have
	 * '=' at position 8 or later with a non-empty body become function curves; all others are
	 * taken as data file names, optionally followed by a column-list argument or carrying
	 * bracketed columns. Curves are collected without refreshing, and one refresh and view follow
	 * at the end.
	 */
	private void ParseCommandLineArgumentsDataFilesFunctionsGnuplotDirectory(
		String[] CommandLineArgJavaArray)
	//	does not explicitly check  myShowUnlicensedDialogStatus
	//-------------------------------------------------------------------------
	{
		int aLength = (CommandLineArgJavaArray == null ? 0 :
			CommandLineArgJavaArray.length);

		int nadd = 0; 
		for(int iarg=0; iarg<aLength; iarg++)
		{
			String SingleArgument = CommandLineArgJavaArray[iarg];
			if(LSString.IsStringEmptyOrNull(SingleArgument)) continue; 

			if(LSSystem.GetPlotNumberYearMonthFromCommandLineLicenseExpirationArgument(
				SingleArgument) != null) continue;  //  it was a special argument for expiration date, plot number

			if(LSSystem.IsCommandLineStringTmpGnuplotScriptFilenameForCppExecution(SingleArgument)) continue;  //  it was a special argument naming a temporary gnuplot script
			if(LSSystem.IsCommandLineStringPlotGenesisDirectory(SingleArgument)) continue;  //  it was a special argument for plotgenesis directory

			String function = null;
			String indeVarName = null;
			String indeVarYName = null;

			int argBeginFunction = LSString.GetFirstIndexOfCharacterInString(
				SingleArgument, '(');

			int argEndFunction = LSString.GetFirstIndexOfCharacterInString(
				SingleArgument, ')');

			int indexEqual = LSString.GetFirstIndexOfCharacterInString(
				SingleArgument, '=');

			int length = LSString.GetStringLength(SingleArgument);

			boolean ParsingWorked = false;
			// Requires the "function" prefix, '=' at index 8 or later, and at least one character
			// after '='.
			if(LSString.IsStringsEqualCaseInsensitiveForNumberOfCharacters(
				SingleArgument, "function", 8) &&
				(indexEqual >= 8) && (length > indexEqual+1))
				ParsingWorked = true;

			// "function=sin(x)" has '=' at 8, giving body "sin(x)" with no variable change; this
			// test comes before the parenthesis form, so parentheses inside the body are not taken
			// as a variable list.
			if(ParsingWorked && indexEqual == 8)
			{
				function = LSString.GetSubStringStartingFromIndex(
					SingleArgument, indexEqual+1);
				indeVarName = null;
			}
			else if(ParsingWorked && 
				((argBeginFunction >= 8) && 
				(argEndFunction > argBeginFunction) &&
				(argEndFunction < indexEqual)))
			{
				// "function(t)=t*t" has '(' at 8, ')' at 10 and '=' at 11, giving body "t*t" and
				// variable t; the parentheses must close before '='.
				function = LSString.GetSubStringStartingFromIndex(
					SingleArgument, indexEqual+1);

				int indexComma = LSString.GetFirstIndexOfCharacterInString(
					SingleArgument, ',');

				// "function(u,v)=u*v" has the comma at 10 between '(' at 8 and ')' at 12 with a
				// character on each side, giving x variable u and y variable v; without such a
				// comma, any non-empty content becomes the x variable.
				if(indexComma > argBeginFunction+1 && indexComma < argEndFunction-1)
				{
					indeVarName = LSString.GetSubStringFromStartIndexToBeforeEndIndex(
						SingleArgument, argBeginFunction+1, indexComma);
					indeVarYName = LSString.GetSubStringFromStartIndexToBeforeEndIndex(
						SingleArgument, indexComma + 1, argEndFunction);
				}
				else if(argEndFunction > argBeginFunction + 1)
				{
					indeVarName = LSString.GetSubStringFromStartIndexToBeforeEndIndex(
						SingleArgument, argBeginFunction+1, argEndFunction);
				}
			}

			if(function != null)
			{
				boolean ok = true; 

				if(!LSString.IsStringEmptyOrNull(indeVarName)) 
				{
					ok = SetFunctionIndependentVarNameXOrThetaAfterCheck(
						indeVarName);
				}
				if(!LSString.IsStringEmptyOrNull(indeVarYName)) 
				{
					boolean ok2 = SetFunctionIndependentVarNameYAfterCheck(
						indeVarYName);
					// The result is true only when both checks pass; the y check runs even when
					// the x check failed.
					ok = (ok ? ok2 : ok);
				}

				// A function whose variable check failed is skipped, with only the warning that
				// the check showed.
				if(ok) 
				{
					LSPlotFunctionComponents FunctionComponents =
					new LSPlotFunctionComponents(this, function, 
					GetXThetaMinStringForFunctions(), GetXThetaMaxStringForFunctions());
					AddCurveNoAdjustRefreshCurveList(FunctionComponents);
					nadd++;
				}
				// A function argument is never also tried as a file name.
				continue;
			}

			LSDirFileName DataDirFileName =
				LSDirFileName.NewFilenameOnly(null, SingleArgument, true, false);

			// Retries with ".1" appended, only before any curve has been added and when
			// GetIndexOfSuffixSeparator returns less than 2.
			if(DataDirFileName == null && nadd == 0 && LSDirFileName.GetIndexOfSuffixSeparator(SingleArgument) < 2)
			{
				String SuffixAdd = ".1";
				DataDirFileName =
					LSDirFileName.NewFilenameOnly(null, SingleArgument + SuffixAdd, true, false);
			}

			int[] MaybePreSelectedColumns = null;
			// If the next argument parses as a list of positive integers it is taken as the column
			// list and consumed; for example "data.txt" followed by "1,2,3" gives x column 1 and y
			// columns 2 and 3. The list is consumed even when the file was not found.
			String MaybePreSelectedColumnListCommaDelimited =
			(iarg+1 < aLength ? CommandLineArgJavaArray[iarg+1] : null);
			LSStringBuffer sb = LSStringBuffer.GetStringBufferFromString(
				MaybePreSelectedColumnListCommaDelimited);
			MaybePreSelectedColumns = LSStringBuffer.ParseStringBufferToMatrixArrayOfPositiveIntegers(sb);
			if(MaybePreSelectedColumns != null) iarg++;
			
			if(DataDirFileName != null)
			{
				boolean[] ViewPlotPermitted = null;
				// Data curves are counted with the functions, so any added curve triggers the
				// single refresh and view at the end.
				nadd += EventDataFileCurveMaybeButtonOrPreSelectedColumnsEgFromCommandLineArguments(
					DataDirFileName, MaybePreSelectedColumns, ViewPlotPermitted);
			}
			else  // maybe columns appended in brackets, e.g. name[1,2]
			{
				// For "d.txt[2,3]": the last character is ']', '[' is at 5, which is at least 1,
				// length 10 is at least 4, and 5 ≤ 7, so columns are parsed from "[2,3]" and the
				// file name becomes "d.txt".
				char lastChar = LSString.GetLastCharacterInString(SingleArgument);
				int lastBracket = LSString.GetLastIndexOfCharacterInString(
					SingleArgument, '[');

				if(lastChar == ']' && lastBracket >= 1 && length >= 4 
					&& lastBracket <= length-3)
				{
					LSStringBuffer sbcolumns = LSStringBuffer.GetStringBufferFromString(
						LSString.GetSubStringStartingFromIndex(SingleArgument, lastBracket));
					int[] columnslist = LSStringBuffer.ParseStringBufferToMatrixArrayOfPositiveIntegers(sbcolumns);
					if(columnslist != null)
					{
						String newSpecification = LSString.GetSubStringFromStartToBeforeEndIndex(
							SingleArgument, lastBracket); 

						DataDirFileName =
							LSDirFileName.NewFilenameOnly(null, newSpecification, true, false);
						boolean[] ViewPlotPermitted = null;
						nadd += EventDataFileCurveMaybeButtonOrPreSelectedColumnsEgFromCommandLineArguments(
							DataDirFileName, columnslist, ViewPlotPermitted);
					}
				}

				// Reports the argument when neither form resolved to a file.
				if(DataDirFileName == null)
				{
					LSDirFileName.IssueErrorBecauseFileDoesNotExist(SingleArgument);
				}
			}
		}

		// One refresh and one view cover every curve added above.
		if(nadd > 0)
		{
			AdjustRefreshCurveListOnly();
			EventViewPlotOrSaveGraphicsFileButton(true);
		}
	}

	/**
	 * Handles a check or uncheck of either polar checkbox, which switches functions between x and
	 * theta; existing function curves must agree with that change, otherwise a just-checked box is
	 * unchecked again and false is returned. On success the other box is unchecked, the frame's
	 * own polar checkboxes mirror the result and the title offsets reset to the new mode's
	 * defaults. Example: functions exist and the theta name differs from the x name; checking
	 * degrees shows a warning and unchecks degrees.
	 */
	public boolean ProcessEventChangePolarPlotCheckbox(
		Object source, LSCheckbox polarPlotDegreesCheckbox, LSCheckbox polarPlotRadiansCheckbox)
	//-------------------------------------------------------------------------
	{
		if(source == null) return false;
		
		// Only the source box's state counts; the other box reads as false.
		boolean degCheck = (source == polarPlotDegreesCheckbox ? 
			polarPlotDegreesCheckbox.GetCheckboxState() : false);

		boolean radCheck = (source == polarPlotRadiansCheckbox ? 
			polarPlotRadiansCheckbox.GetCheckboxState() : false);

		boolean ok, IsCheckNow = (degCheck || radCheck);

		boolean deguncheck = (source == polarPlotDegreesCheckbox ? 
			!polarPlotDegreesCheckbox.GetCheckboxState() : false);

		boolean raduncheck = (source == polarPlotRadiansCheckbox ? 
			!polarPlotRadiansCheckbox.GetCheckboxState() : false);
			
		boolean IsCheckOrUncheck = (IsCheckNow || deguncheck || raduncheck);
		if(IsCheckOrUncheck)
		{
			boolean setXAxisPolar = IsCheckNow;
			// The old name is the variable of the mode being left and the new name that of the
			// mode being entered.
			ok = CheckFunctionIndependentVarNameOldNew(
				LSPlotFunction.GetIndependentVariableNameXTheta(!setXAxisPolar), 
				LSPlotFunction.GetIndependentVariableNameXTheta(setXAxisPolar));
			if(!ok)
			{
				if(degCheck) polarPlotDegreesCheckbox.SetCheckboxState(!degCheck);
				if(radCheck) polarPlotRadiansCheckbox.SetCheckboxState(!radCheck);
				return false;
			}
		}

		if(degCheck && polarPlotRadiansCheckbox != null)
		{
			polarPlotRadiansCheckbox.SetCheckboxState(false);
		}
		if(radCheck && polarPlotDegreesCheckbox != null)
			polarPlotDegreesCheckbox.SetCheckboxState(false);

		// After success at most one of the frame's polar checkboxes is on, since only the source
		// box can read true.
		if(myPolarPlotDegreesCheckbox != null) 
			myPolarPlotDegreesCheckbox.SetCheckboxState(degCheck);
		if(myPolarPlotRadiansCheckbox != null) 
			myPolarPlotRadiansCheckbox.SetCheckboxState(radCheck);

		SetXYAxisTitleOffsets();

		return true;
	}

	
	
	/**
	 * The refresh renumbers the remaining curves.
	 */
	private void RemoveCurve(int icurve)
	//-------------------------------------------------------------------------
	{
		myListOfCurves.RemoveObjectAtIndex(icurve);
		AdjustRefreshCurveListOnly();
	}

	/**
	 * Grays the margin fields while automatic is checked and shows or hides all 11 row components.
	 * The first call made with automatic off fills defaults from the titles: left 5 + 3 (+2 with a
	 * y title), top 1 (+2 with a plot title), right 2, bottom 1 + 2 (+2 with an x title). With
	 * every title set, that gives 10, 3, 2 and 5.
	 */
	private void SetDefaultMarginWidthsLeftTopRightBottom(boolean Visible)
	//  component at 0 is a label
	//  the default widths are filled in only the first time margins are not automatic
	//-------------------------------------------------------------------------
	{
		boolean Automatic = myMarginsAutomaticCheckbox.GetCheckboxState(); 

		myContainer.SetEditableAndBackgroundColorOfTextFields(!Automatic, 
			myMarginLeftTopRightBottomTextFields);

		for(int i=0; i<myNumberOfMarginComponents; i++) 
			myMarginWidthsComponents[i].setVisible(Visible);

		// Because of && order and the post-increment, the counter advances only when automatic is
		// off, so the first such call sees 0 and fills the fields.
		if(!Automatic && myNumberOfCallsToSetDefaultMarginWidths++ <= 0)
		{
			double mw;

			double[] mwDefault = { 5.0, 1.0, 2.0, 1.0 };

			int margId = 0;
			mw = CalculateDefaultMarginWidthHelper(mwDefault[margId],
				myYAxisTitleTextField.GetTextFieldAsString(), 3.0);
			myMarginLeftTopRightBottomTextFields[margId].SetTextFieldFromDouble(mw);

			margId = 1;
			mw = CalculateDefaultMarginWidthHelper(mwDefault[margId],
				myPlotTitleTextField.GetTextFieldAsString(), 0.0);
			myMarginLeftTopRightBottomTextFields[margId].SetTextFieldFromDouble(mw);

			margId = 2;
			mw = CalculateDefaultMarginWidthHelper(mwDefault[margId],
				null, 0);
			myMarginLeftTopRightBottomTextFields[margId].SetTextFieldFromDouble(mw);

			margId = 3;
			mw = CalculateDefaultMarginWidthHelper(mwDefault[margId],
				myXAxisTitleTextField.GetTextFieldAsString(), 2.0);
			myMarginLeftTopRightBottomTextFields[margId].SetTextFieldFromDouble(mw);
		}
	}

	/**
	 * After this, log-scaling toggles leave the x minimum alone.
	 */
	public void SetDefaultXAxisLimitsInUseToFalse()
	//-------------------------------------------------------------------------
	{
		myDefaultXAxisLimitsInUse = false;
	}
	
	public void SetDefaultYAxisLimitsInUseToFalse()
	//-------------------------------------------------------------------------
	{
		myDefaultYAxisLimitsInUse = false;
	}

	/**
	 * The legend is on when the user has clicked the legend checkbox and left it checked, or,
	 * before any click, when more than one data, best-fit or function curve is counted; each data
	 * and function curve's legend field follows that state. Example: a single data curve without a
	 * fit counts 1, so the legend is off and the fields are grayed; adding a function makes 2 and
	 * turns it on.
	 */
	private void SetEditableOrGrayOutLegendTextFields()
	//	Call with no parameter whenever Legend Checkbox changes or another
	//  Curve is added or subtracted.  Fields are already grayed out if there is
	//  only one curve.
	//-------------------------------------------------------------------------
	{
		boolean Multiplot = (GetNumberOfDataPlusBestFitPlusFunctionCurves() > 1 ? 
			true : false);

		boolean wasUserSetLegendBoolean = myUserSetLegendState;

		boolean enabled = (wasUserSetLegendBoolean ? IsLegendEnabled() : Multiplot);

		if(myLegendEnabledCheckbox != null)
		{
			myLegendEnabledCheckbox.SetCheckboxState(enabled);
		}

		int icurve, Ncurve = GetNumberOfCurves();
		for(icurve=0; icurve<Ncurve; icurve ++)
		{
			LSPlotDataFileComponents DataFile = (IsDataFileCurve(icurve) ? 
				GetDataFileCurve(icurve) : null);

			LSPlotFunctionComponents Function = (IsFunctionCurve(icurve) ? 
				GetFunctionCurve(icurve) : null);
				
			LSPlotLegendLineMarkerScalingBestFitComponents legLineMarkBest = null;
			if(DataFile != null) legLineMarkBest = 
				DataFile.GetLegendLineMarkerScalingBestFitComponents();
			if(legLineMarkBest == null && Function != null) legLineMarkBest = 
				Function.GetLegendLineMarkerScalingBestFitComponents();
			if(legLineMarkBest != null) legLineMarkBest.
				SetLegendEditableAndBackgroundColorOfTextField(enabled);
		}
	}
	
	private void SetEditableOrGrayOutNumberOfSamplePointsTextFields()
	//  editable only if some curve is sampled: a function or a cubic spline fit
	//-------------------------------------------------------------------------
	{
		// Skipped while the field does not yet exist during construction.
		if(myNumberOfSamplePointsTextField == null) return;
		boolean EditableBoolean =
			(GetNumberOfFunctionCurves() > 0 ? true: false) ||
			(GetNumberOfDataFileCurvesWithCubicSplineSmoothing() > 0 ? true : false);
		myNumberOfSamplePointsTextField.
			SetTextFieldEditableAndBackgroundColorOfTextField(EditableBoolean);
	}

	/**
	 * Changes the variable only when the check passes, and returns whether it did.
	 */
	public boolean SetFunctionIndependentVarNameXOrThetaAfterCheck(
		String FunctionIndependentVarX)
	//-------------------------------------------------------------------------
	{
		boolean success = CheckFunctionIndependentVarNameXOrTheta(FunctionIndependentVarX);
		if(success) SetFunctionIndependentVarNameXOrThetaNoCheck(FunctionIndependentVarX);
		return success;
	}
	
	/**
	 * Stores the name in LSPlotFunction's theta slot in polar mode, otherwise in its x slot.
	 */
	public void SetFunctionIndependentVarNameXOrThetaNoCheck(
		String indVar)
	//	call CheckFunctionIndependentVarNameXOrTheta() first if needed
	//-------------------------------------------------------------------------
	{
		if(IsPolarPlot())	LSPlotFunction.SetIndependentVariableNameTheta(indVar);
		else  LSPlotFunction.SetIndependentVariableNameX(indVar);
	}

	/**
	 * The y variable, used for 3D functions, gets the same check before it is changed.
	 */
	public boolean SetFunctionIndependentVarNameYAfterCheck(
		String FunctionIndependentVarY)
	//-------------------------------------------------------------------------
	{
		boolean ok;
		ok = CheckFunctionIndependentVarNameOldNew(
			LSPlotFunction.GetIndependentVariableNameY(), 
			FunctionIndependentVarY);

		if(!ok) return false;

		LSPlotFunction.SetIndependentVariableNameY(FunctionIndependentVarY);
		return true;
	}

	private void SetOkToDo3DPlot(boolean OkToDo3D)
	{
		myIsOkToDo3DPlot = OkToDo3D;
	}

	private void SetPlotNumberFromMGProgram(int PN)
	//-------------------------------------------------------------------------
	{
		myPlotNumberFromMGProgram = PN;
	}

	private void SetShowUnlicensedDialogStatus(boolean ShowDatedLicenseStatus)
	//-------------------------------------------------------------------------
	{
		myShowUnlicensedDialogStatus = ShowDatedLicenseStatus;
	}

	/**
	 * Stores into the degree slot when degrees are checked, otherwise into the radian slot, also
	 * when polar mode is off.
	 */
	public void SetThetaMaxStringForFunctions(String thetaMax)
	//-------------------------------------------------------------------------
	{
		if(IsPolarPlotDegrees()) myThetaMaxDegreesStringForFunctions = thetaMax;
		else myThetaMaxRadiansStringForFunctions = thetaMax;
	}

	public void SetThetaMinStringForFunctions(String thetaMin)
	//-------------------------------------------------------------------------
	{
		if(IsPolarPlotDegrees()) myThetaMinDegreesStringForFunctions = thetaMin;
		else myThetaMinRadiansStringForFunctions = thetaMin;
	}

	/**
	 * Ignored in polar mode, where theta has its own range; otherwise it updates the stored
	 * default and the maximum field.
	 */
	public void SetXAxisMaxForFunctions(String xMax, boolean UserHasEnteredXMinMaxValue)
	//-------------------------------------------------------------------------
	{
		if(IsPolarPlot()) return; 

		myXMaxStringForFunctions = xMax;
		
		if(myXAxisLimitsTextFields[1] != null)
			myXAxisLimitsTextFields[1].SetTextFieldFromString(xMax);
		
		if(UserHasEnteredXMinMaxValue) SetDefaultXAxisLimitsInUseToFalse();
	}

	public void SetXAxisMinForFunctions(String xMin, boolean UserHasEnteredXMinMaxValue)
	//-------------------------------------------------------------------------
	{
		if(IsPolarPlot()) return; 

		myXMinStringForFunctions = xMin;
		
		if(myXAxisLimitsTextFields[0] != null)
			myXAxisLimitsTextFields[0].SetTextFieldFromString(xMin);
		
		if(UserHasEnteredXMinMaxValue) SetDefaultXAxisLimitsInUseToFalse();
	}

	/**
	 * Resets the x title's y offset and the y title's x offset to the defaults for the current
	 * polar setting, and the other two offsets to "0".
	 */
	private void SetXYAxisTitleOffsets()
	//-------------------------------------------------------------------------
	{
		if(myXAxisTitleOffsetsTextFields != null)
		{
			String old = "0";  //  in case older text is same as new
			String defaultXOffset = LSString.GetStringFromDouble(
				LSPlotInformation.GetDefaultXLabelYOffset(IsPolarPlot()));
			myXAxisTitleOffsetsTextFields[1].SetTextFieldFromString(old);
			myXAxisTitleOffsetsTextFields[1].SetTextFieldFromString(defaultXOffset);
		}
		if(myYAxisTitleOffsetsTextFields != null)
		{
			String old = "0";
			String defaultYOffset = LSString.GetStringFromDouble(
				LSPlotInformation.GetDefaultYLabelXOffset(IsPolarPlot()));
			myYAxisTitleOffsetsTextFields[0].SetTextFieldFromString(defaultYOffset);
			myYAxisTitleOffsetsTextFields[1].SetTextFieldFromString(old);
		}
	}

	/**
	 * Unlike the x setters, this one also applies in polar mode.
	 */
	public void SetYAxisMaxForFunctions(String yMax, boolean UserHasEnteredYMinMaxValue)
	//-------------------------------------------------------------------------
	{
		myYMaxStringForFunctions = yMax;
		
		if(myYAxisLimitsTextFields[1] != null)
			myYAxisLimitsTextFields[1].SetTextFieldFromString(yMax);
		
		if(UserHasEnteredYMinMaxValue) SetDefaultYAxisLimitsInUseToFalse();
	}

	public void SetYAxisMinForFunctions(String yMin, boolean UserHasEnteredYMinMaxValue)
	//-------------------------------------------------------------------------
	{

		myYMinStringForFunctions = yMin;
		
		if(myYAxisLimitsTextFields[0] != null)
			myYAxisLimitsTextFields[0].SetTextFieldFromString(yMin);
		
		if(UserHasEnteredYMinMaxValue) SetDefaultYAxisLimitsInUseToFalse();
	}
	
	/**
	 * Dispatches button events. Any other source is compared with each curve's number button,
	 * which removes that curve, and with its line and marker choices, which mark a user change so
	 * later refreshes stop reassigning line types.
	 */
	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		if(source == myViewGraphButton)
		{
			EventViewPlotOrSaveGraphicsFileButton(true);
		}
		else if(source == mySaveGraphicsFileButton)
		{
			EventViewPlotOrSaveGraphicsFileButton(false);
		}
		else if(source == myDataFileButton)
		{
			// The data file button is refused while 3D mode is on.
			boolean warningNoPlotDataYes = IssueWarningIfMoreThanFunctionsInPlot(true);
			if(!warningNoPlotDataYes)
			{
				EventDataFileCurveButton();
			}
		}
		else if(source == myFunctionButton)
		{
			EventFunctionButton();
		}
		else if(source == myTextButton)
		{
			EventTextButton();
		}
		else if(source == myArrowButton)
		{
			EventArrowButton();
		}
		else if(source == myMoreLessButton)
		{
			EventMoreLessButton();
		}
		else if(source == myHelpButton)
		{
			EventHelpButton();
		}
		else
		{
			int ncurve = GetNumberOfCurves();
			for(int icurve=0; icurve<ncurve; icurve++)
			{
				LSButton cnb = GetCurveNumberButton(icurve);
				if(source == cnb)
				{
					RemoveCurve(icurve);
				}
				else
				{
					LSChoice typeChoice = 
						GetLineTypeChoiceFromCurvei(icurve);
					if(source == typeChoice)
					{
						myUserHasChangedLineOrMarkerType = true;
					}
					else
					{
						typeChoice = 
							GetMarkerTypeChoiceFromCurvei(icurve);
						if(source == typeChoice)
						{
							myUserHasChangedLineOrMarkerType = true;
						}
					}
				}
			}
		}
	}

	/**
	 * Dispatches checkbox and choice events: limit, tic and legend-location checkboxes toggle
	 * field editability, and the margin, log, polar and z checkboxes have their own handling;
	 * anything else is matched against each curve's choices and fields.
	 */
	public void itemStateChanged(ItemEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();

		if(source == null) return;

		if(source == myLegendEnabledCheckbox)
		{
			// Sticky: after the first click the legend no longer follows the number of curves.
			myUserSetLegendState = true;
			SetEditableOrGrayOutLegendTextFields();
		}
		else
		{
			if(source == myXAxisLimitsAutoCheckbox)
			{
				boolean Editable = !myXAxisLimitsAutoCheckbox.
					GetCheckboxState();
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					Editable, myXAxisLimitsTextFields);
			}
			else if(source == myYAxisLimitsAutoCheckbox)
			{
				boolean Editable = !myYAxisLimitsAutoCheckbox.
					GetCheckboxState();
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					Editable, myYAxisLimitsTextFields);
			}
			else if(source == myXTicLimitsAutoCheckbox)
			{
				// Both the automatic and the show-tics checkbox feed the same combined rule.
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					AreXTicLimitsEditable(), myXTicLimitsTextFields);
			}
			else if(source == myYTicLimitsAutoCheckbox)
			{
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					AreYTicLimitsEditable(), myYTicLimitsTextFields);
			}
			else if(source == myXAxisTicsDisplayedCheckbox)
			{
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					AreXTicLimitsEditable(), myXTicLimitsTextFields);
			}
			else if(source == myYAxisTicsDisplayedCheckbox)
			{
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					AreYTicLimitsEditable(), myYTicLimitsTextFields);
			}
			else if(source == myLegendLocationAutoCheckbox)
			{
				boolean Editable = !myLegendLocationAutoCheckbox.
					GetCheckboxState();
				myContainer.SetEditableAndBackgroundColorOfTextFields(
					Editable, myLegendLocationTextFields);
			}
			else if(source == myMarginsAutomaticCheckbox) 
			{
				// The row is shown, and defaults are filled the first time automatic is turned
				// off.
				boolean MaybeVisible = true;
				SetDefaultMarginWidthsLeftTopRightBottom(MaybeVisible);
			}
			else if(source == myShowMarginsCheckbox) 
			{
				boolean Visible = myShowMarginsCheckbox.GetCheckboxState();
				SetDefaultMarginWidthsLeftTopRightBottom(Visible);
				// Switching panels twice returns to the same panel while rebuilding the layout, so
				// the window repacks with the margin row shown or hidden.
				EventMoreLessButton();
				EventMoreLessButton();
			}
			else if(source == myXYAxisLogScalingOnCheckboxes[0] ||
				source == myXYAxisLogScalingOnCheckboxes[1])
			{
				int axis = (source == myXYAxisLogScalingOnCheckboxes[0] ?
					0 : 1);

				boolean On = myXYAxisLogScalingOnCheckboxes[axis].GetCheckboxState();
				
				myXYAxisLogScalingBaseTextFields[axis].
					SetTextFieldEditableAndBackgroundColorOfTextField(On);

				// Only while the default limits are in use: turning log on sets the minimum to
				// 0.1, since a log axis cannot include 0, and turning it off restores 0.0; passing
				// false keeps the default-limits flag set.
				if(0 == axis && IsDefaultXAxisLimitsInUse())
				{
					String min = (On ? "0.1" : "0.0");
					boolean IsAxisMinSetByUser = false;
					SetXAxisMinForFunctions(min, IsAxisMinSetByUser);
				}
				if(1 == axis && IsDefaultYAxisLimitsInUse())
				{
					String min = (On ? "0.1" : "0.0");
					boolean IsAxisMinSetByUser = false;
					SetYAxisMinForFunctions(min, IsAxisMinSetByUser);
				}
			}
			else if(source == myPolarPlotDegreesCheckbox)
			{
				ProcessEventChangePolarPlotCheckbox(source, myPolarPlotDegreesCheckbox, myPolarPlotRadiansCheckbox);
			}
			else if(source == myPolarPlotRadiansCheckbox)
			{
				ProcessEventChangePolarPlotCheckbox(source, myPolarPlotDegreesCheckbox, myPolarPlotRadiansCheckbox);
			}
			else if(source == myZAxisTitleOnCheckbox)
			{
				// The new state is read before the 3D check, which may reset it.
				boolean ZOn = myZAxisTitleOnCheckbox.GetCheckboxState();

				boolean MoreOrLessReselectionRequired = 
					IssueWarningIfMoreThanFunctionsInPlot(false); 

				// Turning 3D on while curves other than functions and text exist shows a warning
				// and unchecks the box; unchecking never warns, since Is3DPlot is then false.
				if(MoreOrLessReselectionRequired)
				{
					myZAxisTitleOnCheckbox.SetCheckboxState(false);
				}
				else
				{
					// Keeps both panels' z checkboxes and z fields in step with the new state.
					myZAxisTitleOnLessCheckbox.SetCheckboxState(ZOn);
					myZAxisTitleOnMoreCheckbox.SetCheckboxState(ZOn);

					myZAxisTitleLessTextField.
						SetTextFieldEditableAndBackgroundColorOfTextField(ZOn);
					myZAxisTitleMoreTextField.
						SetTextFieldEditableAndBackgroundColorOfTextField(ZOn);
				}
			}
			else
			{
				int icurve, Ncurve = GetNumberOfCurves();
				for(icurve=0; icurve<Ncurve; icurve++)
				{
					LSChoice curveTypeChoice =
						GetLineTypeChoiceFromCurvei(icurve);
					if(source == curveTypeChoice) myUserHasChangedLineOrMarkerType = true;
					else
					{
						curveTypeChoice =
							GetMarkerTypeChoiceFromCurvei(icurve);
						if(source == curveTypeChoice) myUserHasChangedLineOrMarkerType = true;
						else if(IsDataFileCurve(icurve))
						{
							LSPlotDataFileComponents DataFileComponents =
								GetDataFileCurve(icurve);
							LSChoice XColumnNumberChoice = DataFileComponents.GetXColumnNumberChoice();
							LSChoice YColumnNumberChoice = DataFileComponents.GetYColumnNumberChoice();
							// A column change recomputes the axis labels; a y-column change also
							// refreshes the curve's legend text.
							if(source == XColumnNumberChoice || source == YColumnNumberChoice) AdjustXYAxisLabelTextFields();
							if(source == YColumnNumberChoice) DataFileComponents.AutomaticallySetTextInLegendFromDataCurveYAxis();
							LSChoice BestFitTypeChoice = DataFileComponents.GetBestFitTypeChoice();
							// A best-fit change affects the legend curve count and the
							// sample-count editability, may ask for starting parameters, and
							// adjusts the curve's marker.
							if(source == BestFitTypeChoice)
							{
								SetEditableOrGrayOutLegendTextFields();
								SetEditableOrGrayOutNumberOfSamplePointsTextFields();
								LSPlotLegendLineMarkerScalingBestFitComponents legendmarkercomp =
									DataFileComponents.GetLegendLineMarkerScalingBestFitComponents();
								legendmarkercomp.ProvideDialogToGuessNonlinearParametersInBestFitChoice(this);
								DataFileComponents.AutomaticallySetMarkerDueToBestFitChoice();
							}
						}
						else if(IsFunctionCurve(icurve))
						{
							LSPlotFunctionComponents FunctionComponents =
								GetFunctionCurve(icurve);
							// Editing a function's text triggers a new check against the
							// independent variable.
							if(source == FunctionComponents.GetPlotFunctionTextField())
							{
								FunctionComponents.VerifyTextFieldIsFunctionOfIndependentVariable();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Focus events are accepted but do nothing.
	 */
	public void focusGained(FocusEvent event)
	//-------------------------------------------------------------------------
	{
	}

	public void focusLost(FocusEvent event)
	//-------------------------------------------------------------------------
	{
	}
}
