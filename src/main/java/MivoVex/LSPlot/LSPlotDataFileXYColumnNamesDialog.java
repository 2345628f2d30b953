/*
 * Shows a data file's column headings twice: once as a radio group for x, and once as independent
 * checkboxes for y. An optional "View plot now" box follows, then OK and Cancel. The caller passes
 * in its result arrays, and the dialog keeps references to them. Only OK writes into them; Cancel
 * writes nothing, so the arrays keep what the caller put there.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSUtility.LSStringList;

import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The modal dialog in which the user picks, by heading, the x column and any number of y columns
 * of a data file. OK writes the choice into the caller's arrays (1-based x column, one flag per
 * 0-based y column, and whether to view the plot at once); Cancel leaves every y column unchecked.
 * The constructor returns after the user has answered.
 */
public class LSPlotDataFileXYColumnNamesDialog extends LSDialog implements ActionListener
//=============================================================================
{

	/**
	 * These arrays act as out-parameters: the x column goes in [0] and the view flag in [0]. The y
	 * flag array must hold at least one slot per column, or OK fails with an index error.
	 */
	private int[] myXColumnNumberList;
	private boolean[] myIsCheckedYColumnNumberList;
	private boolean[] myViewPlotOrNull;

	private LSCheckbox[] myXColumnCheckboxes;
	private LSCheckbox[] myYColumnCheckboxes;
	private LSCheckbox myViewPlotCheckbox;

	private LSButton myOKButton;
	private LSButton myCancelButton;

	public LSPlotDataFileXYColumnNamesDialog(LSPlotFrame frame, String fileShortName,
		LSStringList labels, int defaultXYColumnOffset, int[] XColumnNumberList,
		boolean[] IsCheckedYColumnNumberList, boolean[] viewPlotOrNull)
	//-------------------------------------------------------------------------
	{
		super(frame, "Data file columns", true, false);
		myXColumnNumberList = XColumnNumberList;
		myIsCheckedYColumnNumberList = IsCheckedYColumnNumberList;
		myViewPlotOrNull = viewPlotOrNull;

		LSContainer container = myContainer;
		container.SetConstraintInsets(3, 5, 3, 5);
		container.SetConstraintAnchor(GridBagConstraints.WEST);

		container.AddLabelToLayoutRowRemainder1High("Columns of " + fileShortName, Label.LEFT);

		int nColumns = labels.GetSizeOfArrayList();

		container.AddLabelToLayoutRowRemainder1High("x axis: one column", Label.LEFT);
		LSContainer xPanel = new LSPanel(container, GridBagConstraints.REMAINDER, 1).GetPanelAsContainer();
		xPanel.SetConstraintAnchor(GridBagConstraints.WEST);
		// The group lets only one x box be checked at a time. The first box starts checked, so an
		// x column is always chosen.
		CheckboxGroup xGroup = new CheckboxGroup();
		myXColumnCheckboxes = new LSCheckbox[nColumns];
		for(int i=0; i<nColumns; i++)
		{
			myXColumnCheckboxes[i] = new LSCheckbox(labels.GetStringAtIndex(i), i == 0, xGroup,
				xPanel, GetWidthInRowOfBoxes(i, nColumns), 1, null);
		}

		container.AddLabelToLayoutRowRemainder1High("y axis: any columns", Label.LEFT);
		LSContainer yPanel = new LSPanel(container, GridBagConstraints.REMAINDER, 1).GetPanelAsContainer();
		yPanel.SetConstraintAnchor(GridBagConstraints.WEST);
		myYColumnCheckboxes = new LSCheckbox[nColumns];
		for(int i=0; i<nColumns; i++)
		{
			// Only the box at defaultXYColumnOffset starts checked; an offset outside 0 to
			// nColumns-1 leaves every y box unchecked.
			myYColumnCheckboxes[i] = new LSCheckbox(labels.GetStringAtIndex(i),
				i == defaultXYColumnOffset, null, yPanel, GetWidthInRowOfBoxes(i, nColumns), 1,
				null);
		}

		// The view checkbox exists only when the caller passes an array, and EventOKButton tests
		// the same null before reading it.
		if(viewPlotOrNull != null)
			myViewPlotCheckbox = new LSCheckbox("View plot now", false, null, container, GridBagConstraints.REMAINDER, 1, null);

		container.SetConstraintFill(GridBagConstraints.HORIZONTAL);
		LSContainer buttons = new LSPanel(container, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 10, 5).
			GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		myCancelButton = new LSButton("Cancel", buttons, 1, 1, this, null);

		// Showing comes last, so every widget already exists when the user sees the dialog.
		container.PackLocateShowContainerDefaultAlignment();
	}

	private static int GetWidthInRowOfBoxes(int index, int numberOfBoxes)
	//	0 (row end) for the last box of a row and for the last box of all
	//-------------------------------------------------------------------------
	{
		int perRow = LSPlotFrame.myNumberOfDisplayedColumnsPerRowForUserSelection;
		// The value 0 equals GridBagConstraints.REMAINDER. For example, with 4 boxes per row and 6
		// boxes, indices 3 and 5 get 0 and the others get 1.
		boolean rowEnd = ((index+1) % perRow == 0 || index == numberOfBoxes-1);
		return (rowEnd ? 0 : 1);
	}

	private void EventOKButton()
	//-------------------------------------------------------------------------
	{
		for(int i=0; i<myXColumnCheckboxes.length; i++)
		{
			// The value is stored 1-based, so checking the third box stores 3.
			if(myXColumnCheckboxes[i].GetCheckboxState()) myXColumnNumberList[0] = i+1;
		}
		for(int i=0; i<myYColumnCheckboxes.length; i++)
		{
			// The flags are 0-based: slot i holds the state of the box for column i+1.
			myIsCheckedYColumnNumberList[i] = myYColumnCheckboxes[i].GetCheckboxState();
		}
		if(myViewPlotOrNull != null) myViewPlotOrNull[0] = myViewPlotCheckbox.GetCheckboxState();
		// The results are written before Dispose closes the dialog.
		Dispose();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		// The source is matched against the two buttons; any other source is ignored.
		if(source == myOKButton) EventOKButton();
		else if(source == myCancelButton) Dispose();
	}
}
