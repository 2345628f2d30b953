package MivoVex.LSComponents;

import java.awt.Choice;
import java.awt.event.ItemListener;

/**
 * A drop-down choice, added to the container at once when one is given; the items are added
 * with AddString.
 */
public class LSChoice extends Choice
{
	/**
	 * numberOfItems is the number of items the caller will add; the AWT choice grows by itself.
	 */
	public LSChoice(int numberOfItems, LSContainer containerOrNull, int w, int h,
		ItemListener itemListenerOrNull)
	//-------------------------------------------------------------------------
	{
		if(itemListenerOrNull != null) addItemListener(itemListenerOrNull);
		if(containerOrNull != null) containerOrNull.AddComponentToLayout(this, w, h);
	}

	public void AddString(String item)
	//-------------------------------------------------------------------------
	{
		add(item);
	}

	public int GetSelectedIndex()
	//-------------------------------------------------------------------------
	{
		return getSelectedIndex();
	}

	public void SetSelectedIndex(int index)
	//-------------------------------------------------------------------------
	{
		select(index);
	}

	public String GetSelectedString()
	//-------------------------------------------------------------------------
	{
		return getSelectedItem();
	}
}
