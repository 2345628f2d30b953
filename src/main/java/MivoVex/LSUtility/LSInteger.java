package MivoVex.LSUtility;

/**
 * Static helpers for whole numbers written as text: digits with an optional '+', white space
 * around them allowed ("640", " +12 "); "12.5", "1e3" or a number past int's range are not.
 */
public class LSInteger
//=============================================================================
{
	public static boolean IsValidIntegerPositiveFromString(String s)
	//-------------------------------------------------------------------------
	{
		if(s == null || !s.trim().matches("\\+?\\d{1,10}")) return false;
		long value = Long.parseLong(s.trim());
		return value > 0 && value <= Integer.MAX_VALUE;
	}

	/**
	 * The value when the text is a whole number above 0, else the alternate (blank or invalid text).
	 */
	public static int GetValidIntegerPositiveFromString(String s, int alternate)
	//-------------------------------------------------------------------------
	{
		return IsValidIntegerPositiveFromString(s) ? Integer.parseInt(s.trim()) : alternate;
	}
}
