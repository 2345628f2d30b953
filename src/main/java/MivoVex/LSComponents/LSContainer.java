package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Wraps an AWT container laid out with a GridBagLayout and holds the constraints that the next
 * component is added with. A width of GridBagConstraints.REMAINDER in the Add... methods ends the
 * component's row. It also packs, places and shows the window that holds the container.
 */
public class LSContainer
{
	private Container myContainer;
	private GridBagConstraints myConstraints = new GridBagConstraints();

	public LSContainer(Container container)
	//-------------------------------------------------------------------------
	{
		myContainer = container;
		myContainer.setLayout(new GridBagLayout());
	}

	/**
	 * Adds with the current constraints and returns a copy of the constraints used.
	 */
	public GridBagConstraints AddComponentToLayout(Component component, int w, int h)
	//-------------------------------------------------------------------------
	{
		myConstraints.gridwidth = w;
		myConstraints.gridheight = h;
		GridBagConstraints used = (GridBagConstraints) myConstraints.clone();
		AddComponentToLayout(component, used);
		return used;
	}

	public void AddComponentToLayout(Component component, GridBagConstraints constraints)
	//-------------------------------------------------------------------------
	{
		myContainer.add(component, constraints);
	}

	public Label AddLabelToLayout1Wide1High(String text, int alignment)
	//-------------------------------------------------------------------------
	{
		return AddLabelToLayoutRow(text, 1, alignment);
	}

	public Label AddLabelToLayoutRow(String text, int w, int alignment)
	//-------------------------------------------------------------------------
	{
		Label label = new Label(text, alignment);
		AddComponentToLayout(label, w, 1);
		return label;
	}

	public Label AddLabelToLayoutRowRemainder1High(String text, int alignment)
	//-------------------------------------------------------------------------
	{
		return AddLabelToLayoutRow(text, GridBagConstraints.REMAINDER, alignment);
	}

	public Label AddBlankLabelToLayout(int w, int h)
	//-------------------------------------------------------------------------
	{
		Label label = new Label(" ");
		AddComponentToLayout(label, w, h);
		return label;
	}

	public Label AddBlankLabelToLayout1Wide1High()
	//-------------------------------------------------------------------------
	{
		return AddBlankLabelToLayout(1, 1);
	}

	public Label AddBlankLabelToLayoutRowRemainder1High()
	//-------------------------------------------------------------------------
	{
		return AddBlankLabelToLayout(GridBagConstraints.REMAINDER, 1);
	}

	public void AddBlankLineOne()
	//-------------------------------------------------------------------------
	{
		AddBlankLabelToLayout(GridBagConstraints.REMAINDER, 1);
	}

	/**
	 * A thin grey line on a row of its own, at least length pixels long; with a horizontal fill
	 * it spans the row.
	 */
	public void AddDividerLine(int length)
	//-------------------------------------------------------------------------
	{
		Canvas line = new Canvas();
		line.setBackground(Color.gray);
		line.setPreferredSize(new Dimension(length, 2));
		AddComponentToLayout(line, GridBagConstraints.REMAINDER, 1);
	}

	public void SetConstraintFill(int fill)
	//-------------------------------------------------------------------------
	{
		myConstraints.fill = fill;
	}

	public void SetConstraintAnchor(int anchor)
	//-------------------------------------------------------------------------
	{
		myConstraints.anchor = anchor;
	}

	public void SetConstraintInsets(int top, int left, int bottom, int right)
	//-------------------------------------------------------------------------
	{
		myConstraints.insets = new Insets(top, left, bottom, right);
	}

	public void SetEditableAndBackgroundColorOfTextFields(boolean editable, LSTextField[] fields)
	//-------------------------------------------------------------------------
	{
		for(int i=0; i<fields.length; i++)
			fields[i].SetTextFieldEditableAndBackgroundColorOfTextField(editable);
	}

	public void RemoveComponent(Component component)
	//-------------------------------------------------------------------------
	{
		myContainer.remove(component);
	}

	public void RemoveAllComponents()
	//-------------------------------------------------------------------------
	{
		myContainer.removeAll();
	}

	/**
	 * Packs the window holding the container. The first time (window not yet shown) it is placed
	 * at the given fractions of the free screen space (0.5, 0.5 centres it) and shown; a modal
	 * dialog then blocks here until it is closed. Later calls validate and repaint.
	 */
	public void PackLocateShowOrRepaintContainerWithAlignment(double xFraction, double yFraction)
	//-------------------------------------------------------------------------
	{
		Window window = GetWindow();
		if(!window.isVisible())
		{
			// Packed by sizing and placing it in one step: without a window manager, a window
			// first sized where it was made and then moved may be reported back at the old place.
			if(!window.isDisplayable()) window.addNotify();
			Dimension size = window.getPreferredSize();
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			window.setBounds((int) Math.max(0, (screen.width - size.width)*xFraction),
				(int) Math.max(0, (screen.height - size.height)*yFraction), size.width, size.height);
			window.setVisible(true);
		}
		else
		{
			window.pack();
			window.repaint();
		}
	}

	public void PackLocateShowContainerDefaultAlignment()
	//-------------------------------------------------------------------------
	{
		PackLocateShowOrRepaintContainerWithAlignment(0.5, 0.5);
	}

	/**
	 * Gives every component inside the container the font, then packs and repaints the window.
	 */
	public void RepaintWindowAndAllComponentsWithNewFont(LSFont font)
	//-------------------------------------------------------------------------
	{
		SetFontOfAllComponentsInside(myContainer, font);
		Window window = GetWindow();
		window.pack();
		window.repaint();
	}

	private static void SetFontOfAllComponentsInside(Container container, LSFont font)
	//	only the components that are not containers get the font: a new font on a container
	//	that holds a shown text area makes the text area's peer lay itself out without end
	//-------------------------------------------------------------------------
	{
		Component[] inside = container.getComponents();
		for(int i=0; i<inside.length; i++)
		{
			if(inside[i] instanceof Container) SetFontOfAllComponentsInside((Container) inside[i], font);
			else inside[i].setFont(font);
		}
	}

	private Window GetWindow()
	//-------------------------------------------------------------------------
	{
		Container container = myContainer;
		while(!(container instanceof Window)) container = container.getParent();
		return (Window) container;
	}
}
