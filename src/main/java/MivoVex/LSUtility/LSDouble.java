package MivoVex.LSUtility;

/**
 * Static helpers for numbers written as text. A valid double is a plain decimal number with an
 * optional sign and exponent, white space around it allowed: "3", "-.5", "1.5e+3". Words such as
 * "NaN" or "Infinity", Java's "1d" or hex forms are not numbers here.
 */
public class LSDouble
//=============================================================================
{
	private static final String myDecimalNumberPattern = "[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?";

	public static double Abs(double d)
	//-------------------------------------------------------------------------
	{
		return Math.abs(d);
	}

	public static boolean IsValidDoubleFromString(String s)
	//-------------------------------------------------------------------------
	{
		return (s != null) && s.trim().matches(myDecimalNumberPattern);
	}

	public static boolean IsValidDoublePositiveFromString(String s)
	//-------------------------------------------------------------------------
	{
		return IsValidDoubleFromString(s) && GetDoubleFromString(s) > 0;
	}

	/**
	 * The value of a valid double (IsValidDoubleFromString), else NaN.
	 */
	public static double GetDoubleFromString(String s)
	//-------------------------------------------------------------------------
	{
		return IsValidDoubleFromString(s) ? Double.parseDouble(s.trim()) : Double.NaN;
	}

	/**
	 * The value when the text is a number above 0, else the alternate (blank or invalid text).
	 */
	public static double GetValidDoublePositiveFromString(String s, double alternate)
	//-------------------------------------------------------------------------
	{
		return IsValidDoublePositiveFromString(s) ? GetDoubleFromString(s) : alternate;
	}

	/**
	 * The nearest integer when the value lies within epsilon of it, else the value: with 0.001,
	 * 6.0004 gives 6.0 and 6.25 stays.
	 */
	public static double RoundToNearestIntegerIfWithinEpsilon(double value, double epsilon)
	//-------------------------------------------------------------------------
	{
		double nearest = Math.rint(value);
		return (Math.abs(value - nearest) <= epsilon) ? nearest : value;
	}
}
