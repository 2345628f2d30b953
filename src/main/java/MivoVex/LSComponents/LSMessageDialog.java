package MivoVex.LSComponents;

import MivoVex.LSUtility.LSStringList;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A modal message: one label per line and an OK button. NewUserMessageDialog returns after the
 * user clicked OK (or closed the window).
 */
public class LSMessageDialog extends LSDialog implements ActionListener
{
	private LSMessageDialog(Window ownerOrNull, String[] lines, int labelAlignment)
	//	a dialog owned by anything but a frame is shown without an owner; being modal it still
	//	stays in front
	//-------------------------------------------------------------------------
	{
		super(ownerOrNull instanceof Frame ? (Frame) ownerOrNull : null, "Message", true, false);
		myContainer.SetConstraintFill(GridBagConstraints.HORIZONTAL);
		myContainer.SetConstraintInsets(2, 10, 2, 10);
		myContainer.AddBlankLineOne();
		for(int i=0; i<lines.length; i++)
			myContainer.AddLabelToLayoutRowRemainder1High(lines[i], labelAlignment);
		LSContainer buttons = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 0, 5).
			GetPanelAsContainer();
		new LSButton("OK", buttons, 1, 1, this, null);
		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	public static void NewUserMessageDialog(Window ownerOrNull, String... lines)
	//-------------------------------------------------------------------------
	{
		new LSMessageDialog(ownerOrNull, lines, Label.LEFT);
	}

	public static void NewUserMessageDialog(String... lines)
	//-------------------------------------------------------------------------
	{
		new LSMessageDialog(null, lines, Label.LEFT);
	}

	/**
	 * labelAlignment as java.awt.Label: 0 left, 1 centre, 2 right.
	 */
	public static void NewUserMessageDialog(Window ownerOrNull, LSStringList lines,
		int labelAlignment)
	//-------------------------------------------------------------------------
	{
		String[] strings = new String[lines.GetSizeOfArrayList()];
		for(int i=0; i<strings.length; i++) strings[i] = lines.GetStringAtIndex(i);
		new LSMessageDialog(ownerOrNull, strings, labelAlignment);
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Dispose();
	}
}
