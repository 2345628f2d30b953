package MivoVex.LSPlot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MivoVex.LSUtility.LSString;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules of line types and best-fit types on which the gnuplot commands rest, with the
 * commands built from them run through gnuplot.
 */
public class LSPlotLineTypeBestFitTypeTest
{
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	private int RunGnuplot(String script) throws Exception
	{
		File data = myFolder.newFile("data.txt");
		Files.write(data.toPath(), "1 2.7\n2 3.6\n3 4.9\n4 6.6\n5 9.0\n6 12.1\n".getBytes("UTF-8"));
		File file = myFolder.newFile("script.gp");
		Files.write(file.toPath(), script.replace("DATA", data.getAbsolutePath()).getBytes("UTF-8"));
		Process process = new ProcessBuilder("gnuplot", file.getAbsolutePath()).redirectErrorStream(true).start();
		while(process.getInputStream().read() >= 0);
		return process.waitFor();
	}

	@Test
	public void lineTypesAreNoLineRegularTypesOrStyles() throws Exception
	{
		assertFalse(LSPlotLineType.IsRegularGnuplotLineTypeNumber(0));
		assertFalse(LSPlotLineType.IsGuiLineTypeBarGraph(0));
		// Eight successive curves get distinct regular types, starting at 1, then the types
		// repeat. A regular type is gnuplot's line type of the same number.
		assertEquals(1, LSPlotLineType.GetNextRegularGuiLineType(0));
		Set<Integer> regularTypes = new HashSet<Integer>();
		for(int k = 0; k < 8; k++)
		{
			int type = LSPlotLineType.GetNextRegularGuiLineType(k);
			assertTrue(LSPlotLineType.IsRegularGnuplotLineTypeNumber(type));
			assertEquals(String.valueOf(type), LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(type));
			assertEquals(type, LSPlotLineType.GetNextRegularGuiLineType(k + 8));
			regularTypes.add(type);
		}
		assertEquals(8, regularTypes.size());
		// Every listed GUI type after "no line" is a regular line type or a plot style; exactly
		// one style is the bar graph, drawn with boxes. All are valid gnuplot commands.
		String script = "set terminal dumb\nset output '" + myFolder.getRoot() + "/plot.txt'\n";
		int numberOfBarGraphs = 0;
		int n = LSPlotLineType.GetGuiLineTypeNames().GetSizeOfArrayList();
		for(int type = 1; type < n; type++)
		{
			String name = LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(type);
			boolean isBarGraph = LSPlotLineType.IsGuiLineTypeBarGraph(type);
			if(isBarGraph)
			{
				numberOfBarGraphs++;
				assertEquals("boxes", name);
			}
			if(LSPlotLineType.IsRegularGnuplotLineTypeNumber(type))
				script += "plot 'DATA' using 1:2 with linespoints linetype " + name + " linewidth 1.0 pointtype 1 pointsize 1.0\n";
			else
				script += "plot 'DATA' using 1:2 with " + name + (isBarGraph ? " fill solid 0.5" : "") + " linetype 1 linewidth 1.0\n";
		}
		assertEquals(1, numberOfBarGraphs);
		assertEquals(0, RunGnuplot(script));
	}

	@Test
	public void bestFitTypesAreNoneSplineOrValidGnuplotFits() throws Exception
	{
		assertFalse(LSPlotBestFitType.IsBestFitTypeNumberCubicSpline(0));
		assertFalse(LSPlotBestFitType.IsBestFitTypeNumberSayNeedParameters(0));
		assertTrue(LSPlotBestFitType.IsBestFitTypeNumberCubicSpline(1));
		assertFalse(LSPlotBestFitType.IsBestFitTypeNumberSayNeedParameters(1));
		// Parameter names carry the curve number; the function is of the given variable.
		LSPlotBestFitType line = new LSPlotBestFitType(2);
		assertFalse(LSPlotBestFitType.IsBestFitTypeNumberNonlinear(2));
		assertEquals("b3", line.GetBestFitParameterNameAndInteger(1, 3));
		assertEquals("a3 + b3*t", line.GetBestFitFunction(3, "t"));
		// Every listed fit with parameters gives a function that gnuplot fits to data, as
		// LSPlotWithGnuplot writes it (the curve number here is the type number).
		String script = "set fit quiet nolog\n";
		int numberOfNonlinearFits = 0;
		int n = LSPlotBestFitType.GetGuiBestFitTypeNames().GetSizeOfArrayList();
		for(int type = 2; type < n; type++)
		{
			assertTrue(LSPlotBestFitType.IsBestFitTypeNumberSayNeedParameters(type));
			assertFalse(LSPlotBestFitType.IsBestFitTypeNumberCubicSpline(type));
			if(LSPlotBestFitType.IsBestFitTypeNumberNonlinear(type)) numberOfNonlinearFits++;
			LSPlotBestFitType fit = new LSPlotBestFitType(type);
			String via = "";
			for(int j = 0; j < fit.GetBestFitNumberOfParameters(); j++)
			{
				String parameter = fit.GetBestFitParameterNameAndInteger(j, type);
				script += parameter + " = " + fit.GetBestFitParameterGuess(j) + "\n";
				via += (j == 0 ? " via " : ", ") + parameter;
			}
			String function = "f" + type + "(x)";
			script += function + " = " + LSString.ReplaceCaretInStringWithDoubleAsterisk(fit.GetBestFitFunction(type, "x")) + "\n";
			script += "fit " + function + " 'DATA' using 1:2" + via + "\n";
		}
		assertTrue(numberOfNonlinearFits > 0);
		assertEquals(0, RunGnuplot(script));
	}
}
