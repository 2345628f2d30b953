package MivoVex.LSComponents;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Panel;

/**
 * A panel added to its parent container at once, laid out with a GridBagLayout through its own
 * LSContainer, or with a FlowLayout.
 */
public class LSPanel extends Panel
{
	private LSContainer myContainer;
	private GridBagConstraints myConstraintsWhenCreated;

	public LSPanel(LSContainer parent, int w, int h)
	//-------------------------------------------------------------------------
	{
		myContainer = new LSContainer(this);
		myConstraintsWhenCreated = parent.AddComponentToLayout(this, w, h);
	}

	/**
	 * flowAlignment as java.awt.FlowLayout (0 left, 1 centre, 2 right, 3 leading, 4 trailing).
	 */
	public LSPanel(LSContainer parent, int w, int h, int flowAlignment, int hgap, int vgap)
	//-------------------------------------------------------------------------
	{
		this(parent, w, h);
		setLayout(new FlowLayout(flowAlignment, hgap, vgap));
	}

	public LSContainer GetPanelAsContainer()
	//-------------------------------------------------------------------------
	{
		return myContainer;
	}

	public GridBagConstraints GetConstraintsWhenCreated()
	//-------------------------------------------------------------------------
	{
		return myConstraintsWhenCreated;
	}
}
