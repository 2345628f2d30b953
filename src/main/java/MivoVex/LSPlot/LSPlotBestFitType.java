package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

/**
 * The best-fit choice of a data curve, held as its GUI best-fit type number (the index in the
 * best-fit choice): 0 none, 1 cubic spline (gnuplot "smooth csplines"), then fits with
 * parameters that gnuplot's "fit" finds: line, quadratic, cubic, exponential, power and sine.
 * Parameter names carry the curve number (a0, b0 for curve 0), so each curve has its own. The
 * exponential, power and sine fits are nonlinear in their parameters and start from guesses
 * (1.0 until set); the others converge from any start.
 */
public class LSPlotBestFitType
//=============================================================================
{

	private static final int myFirstNonlinearBestFitTypeNumber = 5;
	private static final String[] myBestFitNames = {"None", "Cubic spline",
		"Line fit", "Quadratic fit", "Cubic fit", "Exponential fit", "Power fit", "Sine fit"};
	private static final String[] myGuiBestFitTypeNames = {"None", "Cubic spline",
		"Line fit  a + b*x", "Quadratic fit  a + b*x + c*x^2", "Cubic fit  a + b*x + c*x^2 + d*x^3",
		"Exponential fit  a*exp(b*x)", "Power fit  a*x^b", "Sine fit  a*sin(b*x + c)"};
	private static final int[] myNumberOfParameters = {0, 0, 2, 3, 4, 2, 2, 3};
	private static final String myParameterLetters = "abcd";

	private int myGuiBestFitTypeNumber;
	private double[] myParameterGuesses;

	public LSPlotBestFitType(int guiBestFitTypeNumber)
	//-------------------------------------------------------------------------
	{
		myGuiBestFitTypeNumber = guiBestFitTypeNumber;
		myParameterGuesses = new double[myNumberOfParameters[guiBestFitTypeNumber]];
		for(int j = 0; j < myParameterGuesses.length; j++) myParameterGuesses[j] = 1.0;
	}

	public String GetBestFitFunction(int curveNumber, String independentVariableName)
	//	e.g. "a0 + b0*x + c0*x^2" for a quadratic fit of curve 0 (the caller turns ^ into **)
	//-------------------------------------------------------------------------
	{
		String x = independentVariableName;
		String a = GetBestFitParameterNameAndInteger(0, curveNumber);
		String b = GetBestFitParameterNameAndInteger(1, curveNumber);
		String c = GetBestFitParameterNameAndInteger(2, curveNumber);
		String d = GetBestFitParameterNameAndInteger(3, curveNumber);
		switch(myGuiBestFitTypeNumber)
		{
			case 2: return a + " + " + b + "*" + x;
			case 3: return a + " + " + b + "*" + x + " + " + c + "*" + x + "^2";
			case 4: return a + " + " + b + "*" + x + " + " + c + "*" + x + "^2 + " + d + "*" + x + "^3";
			case 5: return a + "*exp(" + b + "*" + x + ")";
			case 6: return a + "*" + x + "^" + b;
			case 7: return a + "*sin(" + b + "*" + x + " + " + c + ")";
			default: return null;
		}
	}

	public String GetBestFitName()
	//-------------------------------------------------------------------------
	{
		return myBestFitNames[myGuiBestFitTypeNumber];
	}

	public int GetBestFitNumberOfParameters()
	//-------------------------------------------------------------------------
	{
		return myParameterGuesses.length;
	}

	public double GetBestFitParameterGuess(int j)
	//-------------------------------------------------------------------------
	{
		return myParameterGuesses[j];
	}

	public String GetBestFitParameterNameAndInteger(int j, int curveNumber)
	//	parameter j of the curve's fit, e.g. j = 1 of curve 3 is "b3"
	//-------------------------------------------------------------------------
	{
		return myParameterLetters.charAt(j) + LSString.GetStringFromInteger(curveNumber);
	}

	public static LSStringList GetGuiBestFitTypeNames()
	//	the names for the best-fit choice, in GUI best-fit type order
	//-------------------------------------------------------------------------
	{
		return new LSStringList(myGuiBestFitTypeNames);
	}

	public boolean IsBestFitTypeNumberCubicSpline()
	//-------------------------------------------------------------------------
	{
		return IsBestFitTypeNumberCubicSpline(myGuiBestFitTypeNumber);
	}

	public static boolean IsBestFitTypeNumberCubicSpline(int guiBestFitTypeNumber)
	//-------------------------------------------------------------------------
	{
		return guiBestFitTypeNumber == 1;
	}

	public static boolean IsBestFitTypeNumberNonlinear(int guiBestFitTypeNumber)
	//	the fits whose parameters the user should guess
	//-------------------------------------------------------------------------
	{
		return guiBestFitTypeNumber >= myFirstNonlinearBestFitTypeNumber;
	}

	public boolean IsBestFitTypeNumberSayNeedParameters()
	//-------------------------------------------------------------------------
	{
		return IsBestFitTypeNumberSayNeedParameters(myGuiBestFitTypeNumber);
	}

	public static boolean IsBestFitTypeNumberSayNeedParameters(int guiBestFitTypeNumber)
	//-------------------------------------------------------------------------
	{
		return myNumberOfParameters[guiBestFitTypeNumber] > 0;
	}

	public void SetBestFitParameterGuess(int j, double guess)
	//-------------------------------------------------------------------------
	{
		myParameterGuesses[j] = guess;
	}
}
