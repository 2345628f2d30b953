/*
 * Shows a modal notice with two lines of text and one OK button; any action event closes it. No
 * state is kept, and nothing is returned to the caller.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The modal notice that the licence has expired or is missing, with where to buy one. It only
 * informs: OK closes it and the program goes on.
 */
public class LSPlotExpiredOrNoLicenseDialog extends LSDialog implements ActionListener
//=============================================================================
{

	public LSPlotExpiredOrNoLicenseDialog(LSPlotFrame frame)
	//-------------------------------------------------------------------------
	{
		// The true argument makes the dialog modal, under the title "License".
		super(frame, "License", true, false);

		LSContainer container = myContainer;
		container.SetConstraintInsets(2, 10, 2, 10);
		container.SetConstraintFill(GridBagConstraints.HORIZONTAL);
		container.AddBlankLineOne();
		container.AddLabelToLayoutRowRemainder1High(
			"The license for this program has expired or is missing.", Label.LEFT);
		container.AddLabelToLayoutRowRemainder1High(
			"A license can be bought from the program's vendor:  www.plotvendor.example", Label.LEFT);

		LSContainer buttons = new LSPanel(container, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 0, 5).
			GetPanelAsContainer();
		// The button is not kept in a field, because actionPerformed does not need to know the
		// source.
		new LSButton("OK", buttons, 1, 1, this, null);

		// Showing comes after all the labels and the button are added, so the packed size fits
		// them.
		container.PackLocateShowContainerDefaultAlignment();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		// Any action event, which here can only come from OK, disposes the dialog.
		Dispose();
	}
}
