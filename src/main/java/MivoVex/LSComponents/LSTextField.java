/*
 * Text field whose editable state and background colour are set by one method, used both at
 * construction and from LSContainer for groups of fields. The readers trim the text and parse it,
 * returning the caller's alternate when the text is blank, invalid or outside the wanted range;
 * the setters format numbers through LSString and write only changed text.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;

import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

/**
 * A text field with its listeners, added to the container at once when one is given. Editable
 * fields are white, others light grey. The readers return the alternate value for blank or
 * invalid text.
 */
public class LSTextField extends TextField
{
	public LSTextField(String textOrNull, int columns, boolean editable,
		LSContainer containerOrNull, int w, int h, ActionListener actionListenerOrNull,
		FocusListener focusListenerOrNull, KeyListener keyListenerOrNull)
	//-------------------------------------------------------------------------
	{
		super(textOrNull, columns);
		// Editability and colour are set before the field joins the container.
		SetTextFieldEditableAndBackgroundColorOfTextField(editable);
		if(actionListenerOrNull != null) addActionListener(actionListenerOrNull);
		if(focusListenerOrNull != null) addFocusListener(focusListenerOrNull);
		if(keyListenerOrNull != null) addKeyListener(keyListenerOrNull);
		if(containerOrNull != null) containerOrNull.AddComponentToLayout(this, w, h);
	}

	/**
	 * The text, trimmed.
	 */
	public String GetTextFieldAsString()
	//-------------------------------------------------------------------------
	{
		return getText().trim();
	}

	public double GetTextFieldAsValidDoubleOrAlternate(double alternate)
	//-------------------------------------------------------------------------
	{
		String text = GetTextFieldAsString();
		// Validity is checked first so only parseable text reaches the parser: "  3.5 " gives 3.5,
		// "abc" gives the alternate.
		return LSDouble.IsValidDoubleFromString(text) ? LSDouble.GetDoubleFromString(text) : alternate;
	}

	public double GetTextFieldAsValidDoublePositiveOrAlternate(double alternate)
	//-------------------------------------------------------------------------
	{
		double value = GetTextFieldAsValidDoubleOrAlternate(alternate);
		// "0" or "-2" with alternate 1 gives 1; the alternate itself is returned unchecked, also
		// when it is not positive.
		return (value > 0 ? value : alternate);
	}

	public double GetTextFieldAsValidDoubleNonNegativeOrAlternate(double alternate)
	//-------------------------------------------------------------------------
	{
		double value = GetTextFieldAsValidDoubleOrAlternate(alternate);
		// Zero is kept here: "0" gives 0, "-0.5" gives the alternate.
		return (value >= 0 ? value : alternate);
	}

	public int GetTextFieldValidIntegerPositiveOrAlternate(int alternate)
	//-------------------------------------------------------------------------
	{
		return LSInteger.GetValidIntegerPositiveFromString(GetTextFieldAsString(), alternate);
	}

	/**
	 * Sets the text only when it differs, so an unchanged field keeps its caret.
	 */
	public void SetTextFieldFromString(String text)
	//-------------------------------------------------------------------------
	{
		// The untrimmed text is compared, so a field holding "5 " is rewritten when set to "5".
		if(!getText().equals(text)) setText(text);
	}

	public void SetTextFieldFromDouble(double value)
	//-------------------------------------------------------------------------
	{
		SetTextFieldFromString(LSString.GetStringFromDouble(value));
	}

	public void SetTextFieldFromInteger(int value)
	//-------------------------------------------------------------------------
	{
		SetTextFieldFromString(LSString.GetStringFromInteger(value));
	}

	public void SetTextFieldEditableAndBackgroundColorOfTextField(boolean editable)
	//-------------------------------------------------------------------------
	{
		setEditable(editable);
		setBackground(editable ? LSColor.BackgroundColorEditable : LSColor.BackgroundColorNotEditable);
	}
}
