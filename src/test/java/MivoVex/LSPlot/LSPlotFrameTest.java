/*
 * Drives the main window through the statically imported helpers (Start, Press, WaitForDialog and
 * others) and checks the text of the gnuplot commands a view produces, or the labels of the
 * dialogs that appear. Each test keeps its frame in myFrame so that Close can dispose it, and
 * Close also resets the function variable name, which is changed through a static call. When
 * starting the frame raises dialogs, Start runs on its own thread so the test thread is free to
 * answer them and then joins it.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.io.File;
import java.util.List;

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
	/**
	 * Caps each test at 120 s, so a dialog nobody answers fails the test instead of hanging the
	 * run.
	 */
	@Rule
	public Timeout myTimeout = Timeout.seconds(120);

	private LSPlotFrame myFrame;

	/**
	 * The comment line supplies the headings t, x and y; the four rows below give three numeric
	 * columns.
	 */
	static final String myThreeColumns = "# t x y\n0 0 1\n1 1 0.5\n2 4 0.25\n3 9 0.125\n";

	@After
	public void Close()
	{
		if(myFrame != null) myFrame.dispose();
		// Static state is shared across tests, so each test must begin with the variable named
		// "x".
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
		// A fresh window holds exactly three text fields.
		assertEquals(3, Find(myFrame, TextField.class).size());
	}

	@Test
	public void CommandLineDataFilesAndFunctionsAreViewed() throws Exception
	{
		File three = WriteFile("three.txt", myThreeColumns);
		WriteFile("two.1", "1 5\n2 6\n3 7\n");
		String folder = myProgramFolder.getAbsolutePath() + "/";
		// The arguments show each form main accepts: "two" with no suffix (two.1 is the file
		// plotted), a path followed by the column list "1,3", a path with the bracketed list
		// [1,2], and a function.
		myFrame = Start(folder + "two", three.getAbsolutePath(), "1,3", folder + "three.txt[1,2]",
			"function(x)=x**2");
		String commands = WaitForViewCommands();
		assertTrue(commands.startsWith("# File: _mgGnuplotCommandsTemp"));
		AssertContains(commands, "set terminal x11 \n");
		AssertContains(commands, "plot \"" + folder + "two.1\" using 1:2");
		// Column list 1,3 plots column 3 against column 1, titled with the third heading, "y".
		AssertContains(commands, "\"" + folder + "three.txt\" using 1:3 title \"y\"");
		AssertContains(commands, "\"" + folder + "three.txt\" using 1:2 title \"x\"");
		AssertContains(commands, "x**2 title \"x**2\"");
	}

	@Test
	public void MissingCommandLineFileIsReported() throws Exception
	{
		// Start blocks while its messages are showing, so it runs on another thread; its
		// exceptions are ignored and the assertions below decide.
		Thread start = new Thread(() -> { try { myFrame = Start("nosuchfile.dat", "function="); } catch(Exception e) { } });
		start.start();
		// One message appears per bad argument, in argument order; an empty "function=" is
		// reported in the same way as a missing file.
		for(String name : new String[] {"nosuchfile.dat", "function="})
		{
			Dialog message = WaitForDialog("Message");
			assertTrue(Labels(message).contains(name + " does not exist"));
			Press(message, "OK");
			WaitUntilClosed(message);
		}
		start.join(30000);
		assertTrue(myFrame.isShowing());
		// Eight buttons means only the eight fixed ones remain; neither bad argument added a row.
		assertEquals(8, Find(myFrame, Button.class).size());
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
		// The unbalanced parenthesis makes the gnuplot run fail, which opens the dialog holding
		// the command to retry.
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

	@Test
	public void DataFileButtonAddsChosenColumnsOrReportsUnreadableFile() throws Exception
	{
		File three = WriteFile("columns.txt", myThreeColumns);
		myFrame = Start();
		Press(myFrame, "Data file");
		ChooseFile(three);
		Dialog columns = WaitForDialog("Data file columns");
		for(Checkbox box : Find(columns, Checkbox.class))
			if(box.getLabel().equals("y") && box.getCheckboxGroup() == null) Tick(box, true);
		Press(columns, "OK");
		WaitUntilClosed(columns);
		// The heading of the first column becomes the x axis title.
		assertEquals("t", FieldAfterLabel(myFrame, "xAxis title").getText());
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		AssertContains(commands, three.getName() + "\" using 1:2 title \"x\"");
		AssertContains(commands, three.getName() + "\" using 1:3 title \"y\"");
		AssertContains(commands, "set xlabel \"t\"");

		Press(myFrame, "Data file");
		ChooseFile(WriteFile("words.txt", "no numbers here\n"));
		Dialog message = WaitForDialog("Message");
		// A file with no numeric data is reported together with its full path.
		AssertContains(Labels(message), "Unable to interpret the data in:  " + myProgramFolder.getAbsolutePath());
		Press(message, "OK");
	}

	@Test
	public void FunctionButtonAddsFunctionUnlessItsVariableClashes() throws Exception
	{
		myFrame = Start();
		Press(myFrame, "Function");
		Dialog function = WaitForDialog("Function");
		Type(FieldAfterLabel(function, "Function"), "cos(x)");
		Press(function, "OK");
		WaitUntilClosed(function);
		// The first new row gets button "1", and its first field holds the function text.
		assertEquals("cos(x)", FieldsAfter(myFrame, FindButton(myFrame, "1")).get(0).getText());

		Press(myFrame, "Function");
		function = WaitForDialog("Function");
		Type(FieldAfterLabel(function, "Function"), "t**3");
		Type(FieldAfterLabel(function, "Independent variable"), "t");
		Press(function, "OK");
		Dialog warning = WaitForDialog("Message");
		AssertContains(Labels(warning), "Warning: Issue with setting a new independent variable.");
		Press(warning, "OK");
		WaitUntilClosed(function);
		// Subtracting the eight fixed buttons counts the rows: the clashing function added none.
		assertEquals(1, Find(myFrame, Button.class).size() - 8);
		assertEquals("x", myFrame.GetFunctionIndependentVarNameXOrTheta());
	}

	@Test
	public void CompleteArrowsAndTextAreDrawn() throws Exception
	{
		myFrame = Start();
		Press(myFrame, "Arrow");
		Press(myFrame, "Arrow");
		Press(myFrame, "Text");
		List<TextComponent> arrow = FieldsAfter(myFrame, FindButton(myFrame, "2"));
		// Row "2" gets 1, 2, 3, 4 as from x, y and to x, y, while row "1" stays blank; the check
		// on the next lines shows the blank arrow is not drawn.
		for(int i = 0; i < 4; i++) Type(arrow.get(i), "" + (i + 1));
		List<TextComponent> text = FieldsAfter(myFrame, FindButton(myFrame, "3"));
		Type(text.get(0), "Peak");
		Type(text.get(1), "2");
		Type(text.get(2), "5");
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		AssertContains(commands, "set arrow from 1,2 to 3,4 head size 0.2,20 filled linetype 1 linewidth 1.0\n");
		assertEquals(1, commands.split("set arrow").length - 1);
		// The text position 2 and 5 is written as 2.0, 5.0.
		AssertContains(commands, "set label  \"Peak\"  at first 2.0, 5.0  left norotate front\n");
	}

	@Test
	public void HelpShowsItsTextAndEachButtonsHelp() throws Exception
	{
		myFrame = Start();
		Press(myFrame, "Help");
		Dialog help = WaitForDialog("PlotGenesis Help");
		AssertContains(Find(help, TextArea.class).get(0).getText(), "More");
		// Each pair gives a button label in the help window and the title of the dialog it opens.
		String[][] buttonsAndDialogs = {{"Function help", "Function help"},
			{"Gnuplot?", "Help for installing Gnuplot"}};
		for(String[] pair : buttonsAndDialogs)
		{
			Press(help, pair[0]);
			Dialog shown = WaitForDialog(pair[1]);
			assertTrue(Find(shown, TextArea.class).get(0).getText().length() > 40);
			Press(shown, "OK");
			WaitUntilClosed(shown);
		}
		Dialog symbols = WaitForDialogAfter(help, "Special symbols");
		// The help shows the octal escape \260 beside the degree sign it produces.
		AssertContains(Find(symbols, TextArea.class).get(0).getText(), "\\260 = \u00b0");
		Press(symbols, "OK");
		WaitUntilClosed(symbols);
		Press(help, "OS help");
		// OS help opens a "Gnuplot command" dialog; help must close once that dialog has been
		// answered.
		Press(WaitForDialog("Gnuplot command"), "OK");
		WaitUntilClosed(help);
	}

	/**
	 * For buttons whose dialog has the same title as the button label.
	 */
	private Dialog WaitForDialogAfter(Dialog help, String label) throws Exception
	{
		Press(help, label);
		return WaitForDialog(label);
	}
}
