package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotUser.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextComponent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The Save graph job, run as a user runs it: the frame's Save graph button, the licence notice,
 * the format dialog (a format box reopens it with that format's options), the file dialogs for
 * the graphics file and the gnuplot command copy, then the file gnuplot writes.
 */
public class LSPlotSaveTest
{
	@Rule
	public Timeout myTimeout = Timeout.seconds(120);

	private LSPlotFrame myFrame;

	@After
	public void Close()
	{
		if(myFrame != null) myFrame.dispose();
	}

	@Test
	public void DataAndFunctionSavedAsPngWithFontSizeAndCommandCopy() throws Exception
	{
		File data = WriteFile("points.txt", "0 1\n1 2\n2 4\n3 8\n");
		myFrame = Start(data.getAbsolutePath(), "1,2", "function(x)=x**2");
		Dialog format = OpenSaveDialogFor("png");
		Tick(BoxStartingWith(format, "Large"), true);
		Tick(BoxStartingWith(format, "Enhanced"), false);
		File png = new File(myProgramFolder, "graph.png");
		File commands = new File(myProgramFolder, "graphGnuplot.txt");
		Save(format, png, commands);

		byte[] signature = Arrays.copyOf(Files.readAllBytes(png.toPath()), 8);
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, signature);
		String text = Read(commands);
		AssertContains(text, "set terminal png ");
		AssertContains(text, " large ");
		AssertContains(text, " noenhanced");
		AssertContains(text, "set output \"" + png.getAbsolutePath() + "\"\n");
		AssertContains(text, "\"" + data.getAbsolutePath() + "\" using 1:2");
		AssertContains(text, "x**2");

		format = OpenSaveDialogFor("png");
		assertTrue(!BoxStartingWith(format, "Enhanced").getState());
		Press(format, "Cancel");
		WaitUntilClosed(format);
	}

	@Test
	public void SvgAndEpsSavedWithChosenFontAndPostscriptOptions() throws Exception
	{
		myFrame = Start("function(x)=x**2");
		Dialog format = OpenSaveDialogFor("svg");
		java.util.List<TextComponent> size = FieldsAfter(format, BoxStartingWith(format, "Fixed view size"));
		Type(size.get(0), "500");
		Type(size.get(1), "300");
		File svg = new File(myProgramFolder, "curve.svg");
		File svgCommands = new File(myProgramFolder, "svgGnuplot.txt");
		Save(format, svg, svgCommands);
		AssertContains(Read(svg), "<svg");
		AssertContains(Read(svgCommands), " size 500, 300 ");
		AssertContains(Read(svgCommands), "set size 1.0, 1.0\n");

		format = OpenSaveDialogFor("eps");
		Tick(BoxStartingWith(format, "Enhanced"), true);
		Tick(BoxStartingWith(format, "Color"), true);
		Tick(BoxStartingWith(format, "Solid"), true);
		Press(format, "Font");
		Dialog font = WaitForDialog("Font");
		java.util.List<java.awt.List> lists = Find(font, java.awt.List.class);
		Select(lists.get(0), "Helvetica");
		Select(lists.get(1), "Bold");
		Select(lists.get(2), "28");
		Press(font, "OK");
		WaitUntilClosed(font);
		File eps = new File(myProgramFolder, "curve.eps");
		File commands = new File(myProgramFolder, "curveGnuplot.txt");
		Save(format, eps, commands);

		assertTrue(Read(eps).startsWith("%!PS-Adobe"));
		String text = Read(commands);
		AssertContains(text, "set terminal postscript eps enhanced color solid \"Helvetica-Bold\" 28\n");
		AssertContains(text, "set output \"" + eps.getAbsolutePath() + "\"\n");
	}

	/**
	 * Presses Save graph, answers the licence notice and, unless the format dialog already opens
	 * on the format whose box label starts with the given text, ticks it and takes the dialog that
	 * reopens with that format's options.
	 */
	private Dialog OpenSaveDialogFor(String format) throws Exception
	{
		PressPastLicense(myFrame, "Save graph");
		Dialog dialog = WaitForDialog("Save graphics file format");
		Checkbox box = BoxStartingWith(dialog, format);
		if(box.getState()) return dialog;
		Tick(box, true);
		WaitUntilClosed(dialog);
		dialog = WaitForDialog("Save graphics file format");
		assertTrue(BoxStartingWith(dialog, format).getState());
		return dialog;
	}

	/**
	 * Ticks Save Gnuplot file when a command copy is wanted, presses Save, names the files in the
	 * file dialogs, and waits until gnuplot has written the graphics file and the save has ended.
	 */
	private void Save(Dialog dialog, File graphics, File commandsOrNull) throws Exception
	{
		Tick(BoxStartingWith(dialog, "Save Gnuplot file"), commandsOrNull != null);
		Press(dialog, "Save");
		ChooseFile(graphics);
		if(commandsOrNull != null) ChooseFile(commandsOrNull);
		for(int i = 0; i < 300 && graphics.length() == 0; i++) Thread.sleep(100);
		assertTrue(graphics + " not written", graphics.length() > 0);
		EventQueue.invokeAndWait(() -> { });
		assertNull(FindDialog("Gnuplot command"));
		assertTrue(!dialog.isShowing());
	}

	private static Checkbox BoxStartingWith(Dialog dialog, String start)
	{
		for(Checkbox box : Find(dialog, Checkbox.class))
			if(box.getLabel().startsWith(start)) return box;
		fail("no box " + start);
		return null;
	}

	private static void Select(java.awt.List list, String item) throws Exception
	{
		int index = Arrays.asList(list.getItems()).indexOf(item);
		assertTrue("no item " + item, index >= 0);
		EventQueue.invokeAndWait(() -> list.select(index));
	}
}
