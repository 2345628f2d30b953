package MivoVex.LSComponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A dialog laid out through myContainer. It is its own KeyListener, also for the keys typed in
 * every component put into it (the key methods are empty here, for subclasses to override), and
 * closing its window disposes it. A modal dialog shown by
 * myContainer.PackLocateShowContainerDefaultAlignment() blocks there until it is closed.
 */
public class LSDialog extends Dialog implements KeyListener
{
	protected LSContainer myContainer;
	private ContainerAdapter myKeyListenerAdder = new ContainerAdapter()
	{
		public void componentAdded(ContainerEvent e)
		{
			ListenToKeysOf(e.getChild());
		}
	};

	public LSDialog(Frame ownerOrNull, String title, boolean modal, boolean resizable)
	//-------------------------------------------------------------------------
	{
		super(ownerOrNull, title, modal);
		setResizable(resizable);
		// A dialog that is not modal stays usable while a modal one is shown (help from a modal
		// dialog opens over it).
		if(!modal) setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		myContainer = new LSContainer(this);
		addKeyListener(this);
		addContainerListener(myKeyListenerAdder);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				Dispose();
			}
		});
	}

	private void ListenToKeysOf(Component component)
	//	the focus is always on a component, so the keys reach the dialog through its components;
	//	a panel passes this on to the components later put into it
	//-------------------------------------------------------------------------
	{
		component.addKeyListener(this);
		if(component instanceof Container)
			((Container) component).addContainerListener(myKeyListenerAdder);
	}

	public void Dispose()
	//-------------------------------------------------------------------------
	{
		dispose();
	}

	public void SetDialogVisible(boolean visible)
	//-------------------------------------------------------------------------
	{
		setVisible(visible);
	}

	public void RequestFocus()
	//-------------------------------------------------------------------------
	{
		requestFocus();
	}

	/**
	 * Validates, repaints and takes the focus while the dialog is shown; a hidden or disposed
	 * dialog is left as it is.
	 */
	public void RepaintDialogEnsureAndRequestFocus()
	//-------------------------------------------------------------------------
	{
		if(!isShowing()) return;
		validate();
		repaint();
		requestFocus();
	}

	public Frame GetLSDialogOwnerWindowAsFrame()
	//-------------------------------------------------------------------------
	{
		Window owner = getOwner();
		return (owner instanceof Frame ? (Frame) owner : null);
	}

	public Window GetLSDialogOwnerWindowOrNull()
	//-------------------------------------------------------------------------
	{
		return getOwner();
	}

	public LSContainer GetDialogAsContainer()
	//-------------------------------------------------------------------------
	{
		return myContainer;
	}

	public void keyPressed(KeyEvent e)
	//-------------------------------------------------------------------------
	{
	}

	public void keyReleased(KeyEvent e)
	//-------------------------------------------------------------------------
	{
	}

	public void keyTyped(KeyEvent e)
	//-------------------------------------------------------------------------
	{
	}
}
