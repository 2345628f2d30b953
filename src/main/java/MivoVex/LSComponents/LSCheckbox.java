package MivoVex.LSComponents;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.event.ItemListener;

/**
 * A checkbox, added to the container at once when one is given; with a CheckboxGroup it is a
 * radio button.
 */
public class LSCheckbox extends Checkbox
{
	public LSCheckbox(String labelOrNull, boolean state, CheckboxGroup groupOrNull,
		LSContainer containerOrNull, int w, int h, ItemListener itemListenerOrNull)
	//-------------------------------------------------------------------------
	{
		super(labelOrNull == null ? "" : labelOrNull, state, groupOrNull);
		if(itemListenerOrNull != null) addItemListener(itemListenerOrNull);
		if(containerOrNull != null) containerOrNull.AddComponentToLayout(this, w, h);
	}

	public boolean GetCheckboxState()
	//-------------------------------------------------------------------------
	{
		return getState();
	}

	public void SetCheckboxState(boolean state)
	//-------------------------------------------------------------------------
	{
		setState(state);
	}
}
