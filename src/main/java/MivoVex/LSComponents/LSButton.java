package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

import java.awt.Button;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

/**
 * A button with its listeners, added to the container at once when one is given (a curve row
 * makes its parts first and lays them out later).
 */
public class LSButton extends Button
{
	public LSButton(String label, LSContainer containerOrNull, int w, int h,
		ActionListener actionListenerOrNull, KeyListener keyListenerOrNull)
	//-------------------------------------------------------------------------
	{
		super(label);
		if(actionListenerOrNull != null) addActionListener(actionListenerOrNull);
		if(keyListenerOrNull != null) addKeyListener(keyListenerOrNull);
		if(containerOrNull != null) containerOrNull.AddComponentToLayout(this, w, h);
	}

	public void SetLabelFromInteger(int number)
	//-------------------------------------------------------------------------
	{
		SetLabelFromString(LSString.GetStringFromInteger(number));
	}

	public void SetLabelFromString(String label)
	//-------------------------------------------------------------------------
	{
		setLabel(label);
	}

	public void SetFont(LSFont font)
	//-------------------------------------------------------------------------
	{
		setFont(font);
	}
}
