/*
 * Null-tolerant string helpers: searching, clamped substrings, number and date formatting,
 * comparisons and the escapes used when text is placed into gnuplot commands. All three substring
 * methods route through GetSubStringFromStartIndexToBeforeEndIndex, so the clamping rules there
 * hold for every one of them.
 */
package MivoVex.LSUtility;

/**
 * Static helpers for strings. A null string counts as empty; substrings clamp their indices to the
 * string, so a start before 0 means the start.
 */
public class LSString
//=============================================================================
{
	public static int GetFirstIndexOfCharacterInString(String s, char c)
	//-------------------------------------------------------------------------
	{
		// A null string gives -1, the same value indexOf returns when the character is absent, so
		// callers need only one test.
		return (s == null) ? -1 : s.indexOf(c);
	}

	public static int GetLastIndexOfCharacterInString(String s, char c)
	//-------------------------------------------------------------------------
	{
		return (s == null) ? -1 : s.lastIndexOf(c);
	}

	/**
	 * The character '\0' for an empty or null string.
	 */
	public static char GetLastCharacterInString(String s)
	//-------------------------------------------------------------------------
	{
		// The empty check must come first: on "" the index length()-1 would be -1 and charAt would
		// throw.
		return IsStringEmptyOrNull(s) ? '\0' : s.charAt(s.length() - 1);
	}

	/**
	 * E.g. 176 gives "260".
	 */
	public static String GetOctalStringFromInteger(int i)
	//-------------------------------------------------------------------------
	{
		// Integer.toOctalString treats a negative value as unsigned, so -1 gives "37777777777"
		// rather than "-1".
		return Integer.toOctalString(i);
	}

	public static String GetStringFromDouble(double d)
	//-------------------------------------------------------------------------
	{
		return String.valueOf(d);
	}

	public static String GetStringFromInteger(int i)
	//-------------------------------------------------------------------------
	{
		return String.valueOf(i);
	}

	public static String GetStringFromStringBuffer(StringBuffer sb)
	//-------------------------------------------------------------------------
	{
		// Null stays null here, unlike GetStringLength, which maps null to 0.
		return (sb == null) ? null : sb.toString();
	}

	public static int GetStringLength(String s)
	//-------------------------------------------------------------------------
	{
		return (s == null) ? 0 : s.length();
	}

	public static String GetSubStringFromStartIndexToBeforeEndIndex(String s, int start, int end)
	//-------------------------------------------------------------------------
	{
		if(s == null) return null;
		// The end is clamped to 0..length first and the start then to 0..end, so no index can
		// throw: ("plot", 2, 10) gives end 4 and start 2, so "ot"; ("plot", 3, 1) gives end 1 and
		// start 1, so "".
		end = Math.max(0, Math.min(end, s.length()));
		return s.substring(Math.max(0, Math.min(start, end)), end);
	}

	public static String GetSubStringFromStartToBeforeEndIndex(String s, int end)
	//-------------------------------------------------------------------------
	{
		return GetSubStringFromStartIndexToBeforeEndIndex(s, 0, end);
	}

	public static String GetSubStringStartingFromIndex(String s, int start)
	//-------------------------------------------------------------------------
	{
		// A start past the end gives "", since the start is clamped to the length.
		return GetSubStringFromStartIndexToBeforeEndIndex(s, start, GetStringLength(s));
	}

	/**
	 * E.g. (2025, 6, 0) gives "2025-06" and (2025, 6, 30) gives "2025-06-30": a day below 1 is left
	 * out.
	 */
	public static String GetYearMonthDayAsString(int year, int month, int day)
	//-------------------------------------------------------------------------
	{
		// The year is zero-padded to four digits and the month to two; the month is not
		// range-checked, so 13 gives "2025-13".
		String yearMonth = String.format("%04d-%02d", year, month);
		return (day < 1) ? yearMonth : yearMonth + String.format("-%02d", day);
	}

	public static boolean IsStringEmptyOrNull(String s)
	//-------------------------------------------------------------------------
	{
		return (s == null) || s.length() == 0;
	}

	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean IsStringsEqualCaseInsensitive(String a, String b)
	//-------------------------------------------------------------------------
	{
		// equalsIgnoreCase returns false for a null argument, which covers a non-null a with a
		// null b.
		return (a == null) ? (b == null) : a.equalsIgnoreCase(b);
	}

	public static boolean IsStringsEqualCaseSensitive(String a, String b)
	//-------------------------------------------------------------------------
	{
		return (a == null) ? (b == null) : a.equals(b);
	}

	/**
	 * True when both strings have at least n characters and their first n match, ignoring case.
	 */
	public static boolean IsStringsEqualCaseInsensitiveForNumberOfCharacters(String a, String b, int n)
	//-------------------------------------------------------------------------
	{
		// regionMatches returns false when either string is shorter than n, and true for any two
		// non-null strings when n is 0 or below.
		return (a != null) && (b != null) && a.regionMatches(true, 0, b, 0, n);
	}

	/**
	 * E.g. x^2 becomes x**2 (gnuplot's power).
	 */
	public static String ReplaceCaretInStringWithDoubleAsterisk(String s)
	//-------------------------------------------------------------------------
	{
		// Every caret is replaced, so "a^b^c" becomes "a**b**c".
		return (s == null) ? null : s.replace("^", "**");
	}

	/**
	 * E.g. 5" becomes 5\" (for text inside gnuplot's double quotes).
	 */
	public static String ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(String s)
	//-------------------------------------------------------------------------
	{
		return (s == null) ? null : s.replace("\"", "\\\"");
	}

	public static String StringToLowerCase(String s)
	//-------------------------------------------------------------------------
	{
		// toLowerCase uses the default locale.
		return (s == null) ? null : s.toLowerCase();
	}
}
