/*
 * Gives an editable number field a warning background whenever its text is neither blank nor a
 * valid number. Every path that can change the text or the editable state ends in
 * SetBackgroundColorFromText: the field's own text events, SetTextFieldFromString, and the
 * editable setter. Each of those first lets the superclass act, then recolours.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSString;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * A text field for a number: while it is editable and its text is neither blank nor a number,
 * its background is the warning colour.
 */
public class LSTextFieldWithListenersIntDoubleString extends LSTextField implements TextListener
{
	private Color myWarningColor;

	public LSTextFieldWithListenersIntDoubleString(Color warningColor, String textOrNull,
		int columns, boolean editable, LSContainer containerOrNull, int w, int h,
		ActionListener actionListenerOrNull, FocusListener focusListenerOrNull,
		KeyListener keyListenerOrNull)
	//-------------------------------------------------------------------------
	{
		super(textOrNull, columns, editable, containerOrNull, w, h, actionListenerOrNull,
			focusListenerOrNull, keyListenerOrNull);
		myWarningColor = warningColor;
		// Registering itself as its own text listener sends every edit the user types to
		// textValueChanged, so the colour follows each keystroke.
		addTextListener(this);
		// This runs after myWarningColor is assigned, so the starting text is judged with the real
		// warning colour.
		SetBackgroundColorFromText();
	}

	public LSTextFieldWithListenersIntDoubleString(Color warningColor, double value,
		int columns, boolean editable, LSContainer containerOrNull, int w, int h,
		ActionListener actionListenerOrNull, FocusListener focusListenerOrNull,
		KeyListener keyListenerOrNull)
	//-------------------------------------------------------------------------
	{
		// The value is turned into text by LSString.GetStringFromDouble, and then the text
		// constructor does all the work.
		this(warningColor, LSString.GetStringFromDouble(value), columns, editable, containerOrNull,
			w, h, actionListenerOrNull, focusListenerOrNull, keyListenerOrNull);
	}

	public void textValueChanged(TextEvent e)
	//-------------------------------------------------------------------------
	{
		SetBackgroundColorFromText();
	}

	public void SetTextFieldFromString(String text)
	//-------------------------------------------------------------------------
	{
		// The superclass stores the text first, so the recolouring below reads the new text.
		super.SetTextFieldFromString(text);
		SetBackgroundColorFromText();
	}

	public void SetTextFieldEditableAndBackgroundColorOfTextField(boolean editable)
	//-------------------------------------------------------------------------
	{
		// The superclass sets its own background here; recolouring afterwards lets the warning
		// colour win for bad text, and the reverse order would overwrite it.
		super.SetTextFieldEditableAndBackgroundColorOfTextField(editable);
		SetBackgroundColorFromText();
	}

	private void SetBackgroundColorFromText()
	//	called by the superclass constructor too, before myWarningColor is set;
	//	the constructor calls it again afterwards
	//-------------------------------------------------------------------------
	{
		// A field that is not editable keeps the background the superclass gave it.
		if(!isEditable()) return;
		String text = GetTextFieldAsString();
		// Blank counts as acceptable, so an empty field looks normal. For example, "2.5" gets
		// BackgroundColorEditable and "2.5x" gets myWarningColor.
		boolean blankOrNumber = (text.length() == 0 || LSDouble.IsValidDoubleFromString(text));
		setBackground(blankOrNumber ? LSColor.BackgroundColorEditable : myWarningColor);
	}
}
