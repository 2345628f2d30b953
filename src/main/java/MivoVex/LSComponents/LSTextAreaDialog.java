package MivoVex.LSComponents;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A dialog showing a text in a text area, with an OK button that closes it and up to four more
 * buttons (A to D) whose clicks call the EventButton...NextToOKButtonClickedVirtual methods.
 * It shows itself from the constructor.
 */
public class LSTextAreaDialog extends LSDialog implements ActionListener
{
	private LSButton myOKButton;
	private LSButton[] myButtonsABCD = new LSButton[4];

	public LSTextAreaDialog(Frame ownerOrNull, String title, boolean modal, boolean resizable,
		String text, boolean textEditable)
	//-------------------------------------------------------------------------
	{
		this(ownerOrNull, title, modal, resizable, text, textEditable, null, null, null, null);
	}

	/**
	 * A button is made for each label that is not null.
	 */
	public LSTextAreaDialog(Frame ownerOrNull, String title, boolean modal, boolean resizable,
		String text, boolean textEditable, String buttonA, String buttonB, String buttonC,
		String buttonD)
	//-------------------------------------------------------------------------
	{
		super(ownerOrNull, title, modal, resizable);

		// The text area is as large as the text, within 30 rows and 100 columns (longer lines
		// wrap), and takes up any extra room when the dialog is resized.
		String[] lines = text.split("\n", -1);
		int columns = 20;
		for(int i=0; i<lines.length; i++) columns = Math.max(columns, lines[i].length() + 2);
		TextArea textArea = new TextArea(text, Math.min(lines.length + 1, 30),
			Math.min(columns, 100), TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea.setEditable(textEditable);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		myContainer.AddComponentToLayout(textArea, constraints);

		LSContainer buttons = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 10, 5).
			GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		String[] labels = {buttonA, buttonB, buttonC, buttonD};
		for(int i=0; i<4; i++)
			if(labels[i] != null) myButtonsABCD[i] = new LSButton(labels[i], buttons, 1, 1, this, null);

		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		if(source == myOKButton) Dispose();
		else if(source == myButtonsABCD[0]) EventButtonANextToOKButtonClickedVirtual();
		else if(source == myButtonsABCD[1]) EventButtonBNextToOKButtonClickedVirtual();
		else if(source == myButtonsABCD[2]) EventButtonCNextToOKButtonClickedVirtual();
		else if(source == myButtonsABCD[3]) EventButtonDNextToOKButtonClickedVirtual();
	}

	protected void EventButtonANextToOKButtonClickedVirtual()
	//-------------------------------------------------------------------------
	{
	}

	protected void EventButtonBNextToOKButtonClickedVirtual()
	//-------------------------------------------------------------------------
	{
	}

	protected void EventButtonCNextToOKButtonClickedVirtual()
	//-------------------------------------------------------------------------
	{
	}

	protected void EventButtonDNextToOKButtonClickedVirtual()
	//-------------------------------------------------------------------------
	{
	}
}
