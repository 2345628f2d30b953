/*
 * Shows fixed install hints above a command field, a result label and two buttons, all laid out in
 * the constructor before the modal show. Run command reads whatever the field holds at that
 * moment, runs it through LSSystem and reports success or failure in the label, and it can be
 * pressed any number of times. OK only disposes the dialog, so nothing here passes a result back
 * to the caller.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modal help on running gnuplot from the operating system, with a command (the one that failed,
 * or none) in a field the user can edit and run again. The outcome of the last run is kept by
 * LSSystem.WasLastAttemptedSystemCommandSuccessful; the dialog stays open until OK.
 */
public class LSPlotHelpWithOSCommandDialog extends LSDialog implements ActionListener
//=============================================================================
{

	private LSTextField myCommandTextField;
	/**
	 * Starts empty and is rewritten after each Run command press with the outcome of that run.
	 */
	private Label myResultLabel;
	private LSButton myRunCommandButton;
	private LSButton myOKButton;

	public LSPlotHelpWithOSCommandDialog(Frame ownerOrNull, String commandOrNull)
	//-------------------------------------------------------------------------
	{
		super(ownerOrNull, "Gnuplot command", true, false);

		LSContainer container = myContainer;
		container.SetConstraintInsets(2, 10, 2, 10);
		container.SetConstraintFill(GridBagConstraints.HORIZONTAL);
		container.AddBlankLineOne();
		container.AddLabelToLayoutRowRemainder1High(
			"Plots are drawn by gnuplot, which must be installed and found on the PATH.", Label.LEFT);
		container.AddLabelToLayoutRowRemainder1High(
			"To install it on Debian or Ubuntu, type in a terminal:   sudo apt-get install gnuplot-x11",
			Label.LEFT);
		container.AddLabelToLayoutRowRemainder1High(
			"If it is installed elsewhere, add its folder to the PATH.", Label.LEFT);
		container.AddLabelToLayoutRowRemainder1High(
			"The command below can be edited and run again with Run command.", Label.LEFT);
		container.AddBlankLineOne();

		// A null command shows as an empty field, which Run command then answers with its
		// no-command message.
		myCommandTextField = new LSTextField(commandOrNull == null ? "" : commandOrNull, 70, true,
			container, GridBagConstraints.REMAINDER, 1, null, null, null);
		myResultLabel = container.AddLabelToLayoutRowRemainder1High("", Label.LEFT);

		LSContainer buttons = new LSPanel(container, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 10, 5).
			GetPanelAsContainer();
		myRunCommandButton = new LSButton("Run command", buttons, 1, 1, this, null);
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);

		container.PackLocateShowContainerDefaultAlignment();
	}

	private void EventRunCommandButton()
	//-------------------------------------------------------------------------
	{
		String command = myCommandTextField.GetTextFieldAsString();
		// An empty field runs nothing and only updates the label.
		if(LSString.IsStringEmptyOrNull(command))
		{
			myResultLabel.setText("There is no command to run.");
		}
		else
		{
			// The field's text goes to the system as one string, so any edit the user made since
			// the last run is used.
			boolean success = LSSystem.ExecuteSystemCommandFromSingleString(command, false, false);
			myResultLabel.setText(success ? "The command ran." : "The command failed.");
		}
		// Repacked so the dialog resizes to fit the label's new text.
		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		if(source == myRunCommandButton) EventRunCommandButton();
		else if(source == myOKButton) Dispose();
	}
}
