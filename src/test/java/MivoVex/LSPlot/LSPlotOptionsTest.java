/*
 * Drives the plot frame through the LSPlotUser helpers: each test starts the frame with
 * command-line arguments and waits for the first gnuplot view. It then sets options-panel fields,
 * checkboxes or curve-row controls, presses View graph past the licence notice, and checks the
 * text of the next gnuplot command file. Row finds a curve row from its number button, and Choices
 * and Fields take that row's controls in layout order. FieldBefore and BoxNumber count repeated
 * labels in the options panel, and the frame in myFrame is disposed after each test.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotUser.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.TextComponent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The options panel behind More/Less and the controls of a data curve row, used as a user uses
 * them: each option or control is set, the graph is viewed, and the gnuplot commands of the view
 * are checked (the view also fails when gnuplot refuses them).
 */
public class LSPlotOptionsTest
{
	/**
	 * One wait for a view can last up to about 30 seconds plus a 2.5 second pause, and a test
	 * takes several views, so the limit sits well above a single wait.
	 */
	@Rule
	public Timeout myTimeout = Timeout.seconds(150);

	private LSPlotFrame myFrame;

	@After
	public void Close()
	{
		if(myFrame != null) myFrame.dispose();
		// A function(theta) argument sets the independent variable name kept statically in
		// LSPlotFunction; resetting it to x stops later tests from inheriting theta.
		LSPlotFunction.SetIndependentVariableNameX("x");
		// A fit in a view logs to the working directory.
		new File("mgGnuplotBestFitLogFileTemp.txt").delete();
	}

	@Test
	public void MoreOptionsReachGnuplotAndTitleCarriesToLess() throws Exception
	{
		File three = WriteFile("three.txt", LSPlotFrameTest.myThreeColumns);
		myFrame = Start("function(theta)=1+cos(theta)", three.getAbsolutePath(), "1,3");
		// Waiting for the first view marks its command file as seen, so the next wait returns only
		// the view built with the changed options.
		WaitForViewCommands();
		Press(myFrame, "More");
		Type(FieldAfterLabel(myFrame, "Plot title"), "Options");
		Tick(FindCheckbox(myFrame, "xAxis scaled"), true);
		Type(FieldBefore("Log base", 0), "2");
		Tick(BoxNumber("Automatic ", 0), false);
		Type(FieldBefore("Minimum", 0), "1");
		Type(FieldBefore("Maximum", 0), "5");
		Type(FieldBefore("C Format", 0), "%.1f");
		Tick(BoxNumber("Default location", 0), false);
		// The third Minimum and Maximum belong to the tic marks freed by unticking Default
		// location, and with Increment 2 they are expected as the xtics values 1, 2, 5.
		Type(FieldBefore("Minimum", 2), "1");
		Type(FieldBefore("Maximum", 2), "5");
		Type(FieldBefore("Increment", 0), "2");
		// Unticking the second Show axis box keeps set xzeroaxis but removes set yzeroaxis, as
		// checked after the view.
		Tick(BoxNumber("Show axis", 1), false);
		Tick(FindCheckbox(myFrame, "Show grid"), false);
		Tick(FindCheckbox(myFrame, "Show border"), false);
		Tick(FindCheckbox(myFrame, "Box legend"), true);
		// The zero threshold is expected back as 1.0E-8, the form Java prints for the double 1e-8.
		Type(FieldBefore("Zero", 0), "1e-8");
		Type(FieldBefore("# of samples", 0), "50");
		// With Aspect 0.5 and Scaling 0.8 the view is expected to write set size 0.8, 0.4, the y
		// size being 0.8 × 0.5.
		Type(FieldBefore("Aspect", 0), "0.5");
		Type(FieldBefore("Scaling", 0), "0.8");
		Tick(FindCheckbox(myFrame, "Show margins"), true);
		// Unticking the third Automatic box frees the margin fields; only Left gets a value, yet
		// both an lmargin 7.0 line and a bmargin line are expected.
		Tick(BoxNumber("Automatic ", 2), false);
		Type(FieldBefore("Left", 0), "7");
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		for(String line : new String[] {"set title \"Options\"", "set xrange [ 1 : 5 ]\n", "set format x \"%.1f\"\n",
			"set xtics   border mirror norotate  1, 2, 5", "set xzeroaxis", "set logscale x 2.0\n", "unset grid\n",
			"unset border\n", "set key  Right box\n", "set zero 1.0E-8\n", "set samples 50\n", "set size 0.8, 0.4\n",
			"\nset lmargin 7.0 ", "\nset bmargin ", "unset polar\n", "set dummy theta\n", "1+cos(theta) title"})
			AssertContains(commands, line);
		assertFalse(commands.contains("set yzeroaxis"));

		// Switching to Less and back must keep the title typed in the More panel, and later the
		// Legend state set in More.
		Press(myFrame, "Less");
		assertEquals("Options", FieldAfterLabel(myFrame, "Plot title").getText());
		Press(myFrame, "More");
		// A polar plot in degrees is expected to plot the function over 0 to 360, with the legend
		// placed at the typed position.
		Tick(FindCheckbox(myFrame, "Polar plot deg"), true);
		Tick(BoxNumber("Default location", 2), false);
		Type(FieldBefore("xPosition", 0), "0.5");
		Type(FieldBefore("yPosition", 0), "0.5");
		PressPastLicense(myFrame, "View graph");
		commands = WaitForViewCommands();
		for(String line : new String[] {"set polar\n", "set angles degrees\n", "plot  [0.0 : 360.0] 1+cos(theta)",
			"set key at 0.5, 0.5  Right box\n", "set title \"Options\""})
			AssertContains(commands, line);
		Tick(FindCheckbox(myFrame, "Legend"), false);
		Press(myFrame, "Less");
		assertFalse(FindCheckbox(myFrame, "Legend").getState());
	}

	@Test
	public void RowControlsReachThePlotLine() throws Exception
	{
		File three = WriteFile("three.txt", LSPlotFrameTest.myThreeColumns);
		myFrame = Start(three.getAbsolutePath(), "1,2");
		AssertContains(WaitForViewCommands(), "using 1:2");
		Tick(FindCheckbox(myFrame, "Legend"), true);
		// The x and y column choices list the column headings; picking x and y moves the curve to
		// using 2:3, which also sets the axis labels and, with Legend ticked, the title y.
		Pick(Choices("1").get(0), "x");
		Pick(Choices("1").get(1), "y");
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		AssertContains(commands, "set xlabel \"x\"");
		AssertContains(commands, "set ylabel \"y\"");
		AssertContains(commands, three.getAbsolutePath() + "\" using 2:3 title \"y\"");

		Pick(Choices("1").get(2), "Line 3");
		Pick(Choices("1").get(3), "Circle");
		List<TextComponent> fields = Fields("1");
		// Fields come in the order line width, marker size, legend, scaling, skip, so width 2.5
		// and marker size 1.5 become linewidth 2.5 and pointsize 1.5.
		Type(fields.get(0), "2.5");
		Type(fields.get(1), "1.5");
		Type(fields.get(2), "My data");
		Type(fields.get(3), "2*x");
		// A skip of 1 is expected as every 2, keeping one point in each two, and the scaling 2*x
		// as (x = $3, 2*x), binding x to the y column before the expression.
		Type(fields.get(4), "1");
		PressPastLicense(myFrame, "View graph");
		commands = WaitForViewCommands();
		AssertContains(commands, three.getAbsolutePath() + "\" every 2 ");
		AssertContains(commands, "using 2:(x = $3, 2*x)");
		AssertContains(commands, "title \"My data\"   with linespoints  linetype 3  linewidth 2.5  pointtype 6"
			+ "  pointsize 1.5");
	}

	@Test
	public void BestFitLineGuessedExponentialAndSpline() throws Exception
	{
		File data = WriteFile("growth.txt", "# t y\n0 1\n1 2.7\n2 7.4\n3 20\n4 55\n");
		String quoted = "\"" + data.getAbsolutePath() + "\"";
		myFrame = Start(data.getAbsolutePath());
		WaitForViewCommands();
		Pick(Choices("1").get(4), "Exponential fit  a*exp(b*x)");
		Dialog guesses = WaitForDialog("Best fit guesses");
		// Only a is typed; b keeps its guess 1.0, and the first curve's parameters and function
		// are numbered 0, as in a0, b0 and f0.
		Type(FieldAfterLabel(guesses, "a ="), "2.5");
		Press(guesses, "OK");
		WaitUntilClosed(guesses);
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		AssertContains(commands, "a0 = 2.5\nb0 = 1.0\nf0(x) = a0*exp(b0*x)\n");
		AssertContains(commands, "fit f0(x) " + quoted + " using 1:2 via a0, b0\n");
		AssertContains(commands, "f0(x) title \"Exponential fit(y)\"");

		// Switching the same row to a cubic spline must replace the fit with smooth csplines,
		// leaving no fit command.
		Pick(Choices("1").get(4), "Cubic spline");
		PressPastLicense(myFrame, "View graph");
		commands = WaitForViewCommands();
		AssertContains(commands, quoted + " using 1:2 smooth csplines ");
		assertFalse(commands.contains("fit f0"));
	}

	@Test
	public void NumberButtonDeletesItsRow() throws Exception
	{
		File three = WriteFile("three.txt", LSPlotFrameTest.myThreeColumns);
		myFrame = Start(three.getAbsolutePath(), "1,2,3");
		AssertContains(WaitForViewCommands(), "using 1:2");
		Press(myFrame, "1");
		// After row 1 is deleted, no button labelled 2 is shown and the view keeps the 1:3 curve
		// but drops 1:2.
		for(Button b : Find(myFrame, Button.class)) assertFalse(b.getLabel().equals("2"));
		PressPastLicense(myFrame, "View graph");
		String commands = WaitForViewCommands();
		AssertContains(commands, "using 1:3");
		assertFalse(commands.contains("using 1:2"));
	}

	/**
	 * The field just before the n-th label with this text (0 is the first): the options panel
	 * places each field before its label.
	 */
	private TextComponent FieldBefore(String label, int n)
	{
		// last follows the latest visible text field, so the field laid out just before the n-th
		// matching label is returned; n-- == 0 counts matches down, so n = 1 takes the second
		// label.
		TextComponent last = null;
		for(Component c : AllComponents(myFrame))
		{
			if(c instanceof TextComponent && c.isVisible()) last = (TextComponent) c;
			else if(c instanceof Label && ((Label) c).getText().trim().equals(label) && n-- == 0) return last;
		}
		fail("no field before " + label);
		return null;
	}

	/**
	 * The n-th shown checkbox with this label (0 is the first).
	 */
	private Checkbox BoxNumber(String label, int n)
	{
		for(Checkbox c : Find(myFrame, Checkbox.class))
			if(label.equals(c.getLabel()) && n-- == 0) return c;
		fail("no checkbox " + label);
		return null;
	}

	/**
	 * The components of the curve row whose number button has this label, up to the next button.
	 */
	private List<Component> Row(String number)
	{
		List<Component> all = AllComponents(myFrame);
		List<Component> row = new ArrayList<Component>();
		// AllComponents flattens nested containers depth first; the row runs from just after its
		// number button up to the next Button of any kind.
		for(int i = all.indexOf(FindButton(myFrame, number)) + 1; i < all.size() && !(all.get(i) instanceof Button); i++)
			row.add(all.get(i));
		return row;
	}

	/**
	 * A data row's choices: x column, y column, line type, marker type, best fit.
	 */
	private List<Choice> Choices(String number)
	{
		List<Choice> choices = new ArrayList<Choice>();
		for(Component c : Row(number)) if(c instanceof Choice) choices.add((Choice) c);
		return choices;
	}

	/**
	 * A data row's fields: line width, marker size, legend, scaling, skip.
	 */
	private List<TextComponent> Fields(String number)
	{
		List<TextComponent> fields = new ArrayList<TextComponent>();
		for(Component c : Row(number)) if(c instanceof TextComponent) fields.add((TextComponent) c);
		return fields;
	}
}
