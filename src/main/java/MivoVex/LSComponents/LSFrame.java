package MivoVex.LSComponents;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The program's main window: a frame laid out through myContainer that ends the program, with
 * the status set by SetWindowAdapterSystemExitStatus (0 unless set), when it is closed. The
 * subclass handles the actions of its components.
 */
public abstract class LSFrame extends Frame implements ActionListener
{
	protected LSContainer myContainer;
	private int myWindowAdapterSystemExitStatus = 0;

	/**
	 * isLicensed is the caller's licence flag; the subclass carries out the licence check itself.
	 */
	public LSFrame(String title, boolean isLicensed)
	//-------------------------------------------------------------------------
	{
		super(title);
		myContainer = new LSContainer(this);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(myWindowAdapterSystemExitStatus);
			}
		});
	}

	public void SetWindowAdapterSystemExitStatus(int status)
	//-------------------------------------------------------------------------
	{
		myWindowAdapterSystemExitStatus = status;
	}
}
