package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.TextComponent;
import java.awt.TextField;
import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The jobs of the main window, run as a user runs them: the frame is started with command-line
 * arguments as main starts it, the licence notice is answered, buttons are pressed, and the
 * gnuplot commands (or the files gnuplot writes) are checked.
 */
public class LSPlotFrameTest
{
	@Rule
	public Timeout myTimeout = Timeout.seconds(120);

	private LSPlotFrame myFrame;

	static final String myThreeColumns = "# t x y\n0 0 1\n1 1 0.5\n2 4 0.25\n3 9 0.125\n";

	@After
	public void Close()
	{
		if(myFrame != null) myFrame.dispose();
		LSPlotFunction.SetIndependentVariableNameX("x");
	}

	@Test
	public void StartShowsLicenceNoticeThenMainWindow() throws Exception
	{
		myFrame = Start();
		assertTrue(myFrame.getTitle().contains("License valid until"));
		for(String label : new String[] {"View graph", "Save graph", "Data file", "Function", "Arrow", "Text",
			"More", "Help"})
			FindButton(myFrame, label);
		assertEquals(3, Find(myFrame, TextField.class).size());
	}

	@Test
	public void CommandLineDataFilesAndFunctionsAreViewed() throws Exception
	{
		File three = WriteFile("three.txt", myThreeColumns);
		WriteFile("two.1", "1 5\n2 6\n3 7\n");
		String folder = myProgramFolder.getAbsolutePath() + "/";
		myFrame = Start(folder + "two", three.getAbsolutePath(), "1,3", folder + "three.txt[1,2]",
			"function(x)=x**2");
		String commands = WaitForViewCommands();
		assertTrue(commands.startsWith("# File: _mgGnuplotCommandsTemp"));
		AssertContains(commands, "set terminal x11 \n");
		AssertContains(commands, "plot \"" + folder + "two.1\" using 1:2");
		AssertContains(commands, "\"" + folder + "three.txt\" using 1:3 title \"y\"");
		AssertContains(commands, "\"" + folder + "three.txt\" using 1:2 title \"x\"");
		AssertContains(commands, "x**2 title \"x**2\"");
	}

	@Test
	public void MissingCommandLineFileIsReported() throws Exception
	{
		Thread start = new Thread(() -> { try { myFrame = Start("nosuchfile.dat"); } catch(Exception e) { } });
		start.start();
		Dialog message = WaitForDialog("Message");
		assertTrue(Labels(message).contains("nosuchfile.dat does not exist"));
		Press(message, "OK");
		start.join(30000);
		assertTrue(myFrame.isShowing());
	}

	@Test
	public void ViewWithNoCurveAsksForOne() throws Exception
	{
		myFrame = Start();
		Press(myFrame, "View graph");
		Dialog message = WaitForDialog("Message");
		assertTrue(Labels(message).contains("Click the  Function  button to add a function curve."));
		Press(message, "OK");
	}

	@Test
	public void FailedGnuplotRunOffersItsCommandToRetry() throws Exception
	{
		Thread start = new Thread(() -> { try { myFrame = Start("function=sin(x"); } catch(Exception e) { } });
		start.start();
		Dialog help = WaitForDialog("Gnuplot command");
		String command = Find(help, TextComponent.class).get(0).getText();
		assertTrue(command.startsWith("gnuplot " + myProgramFolder.getAbsolutePath() + "/_mgGnuplotCommandsTemp"));
		Press(help, "Run command");
		assertTrue(Labels(help).contains("failed"));
		Press(help, "OK");
		start.join(30000);
		assertFalse(help.isShowing());
	}
}
