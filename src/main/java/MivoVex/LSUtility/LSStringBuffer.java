package MivoVex.LSUtility;

import java.util.StringTokenizer;

/**
 * A StringBuffer holder, plus static helpers that edit, test and split a java.lang.StringBuffer
 * (a line read from a data file).
 */
public class LSStringBuffer
//=============================================================================
{
	private final StringBuffer myStringBuffer;

	private LSStringBuffer(String s)
	//-------------------------------------------------------------------------
	{
		myStringBuffer = new StringBuffer(s);
	}

	/**
	 * Null for null.
	 */
	public static LSStringBuffer GetStringBufferFromString(String s)
	//-------------------------------------------------------------------------
	{
		return (s == null) ? null : new LSStringBuffer(s);
	}

	/**
	 * Reads a column list such as "1,2,3", "[1,2,3]" or "[1, 3]" (white space allowed around each
	 * number) into {1,2,3} or {1,3}. Null for null, an unmatched bracket, an empty entry, a word,
	 * zero, a negative number or anything else.
	 */
	public static int[] ParseStringBufferToMatrixArrayOfPositiveIntegers(LSStringBuffer sb)
	//-------------------------------------------------------------------------
	{
		if(sb == null) return null;
		String list = sb.myStringBuffer.toString().trim();
		if(list.startsWith("[") && list.endsWith("]") && list.length() >= 2)
			list = list.substring(1, list.length() - 1);
		String[] entries = list.split(",", -1);
		int[] integers = new int[entries.length];
		for(int i = 0; i < entries.length; i++)
		{
			if(!LSInteger.IsValidIntegerPositiveFromString(entries[i])) return null;
			integers[i] = Integer.parseInt(entries[i].trim());
		}
		return integers;
	}

	public static void DeleteCharacterAtIndex(StringBuffer sb, int index)
	//-------------------------------------------------------------------------
	{
		sb.deleteCharAt(index);
	}

	/**
	 * Turns each run of white space (spaces, tabs, ...) into one space. The white space before the
	 * first and after the last other character is deleted when deleteLeading or deleteTrailing is
	 * true, and a run between two other characters when deleteInterior is true.
	 * E.g. (true, false, true) makes "\t time \t x  " into "time x".
	 */
	public static void DeleteExtraWhiteSpaceInStringBuffer(StringBuffer sb,
		boolean deleteLeading, boolean deleteInterior, boolean deleteTrailing)
	//-------------------------------------------------------------------------
	{
		String line = sb.toString();
		sb.setLength(0);
		int i = 0, n = line.length();
		while(i < n)
		{
			int start = i;
			while(i < n && Character.isWhitespace(line.charAt(i))) i++;
			if(i > start)
			{
				boolean delete = (start == 0) ? deleteLeading : (i == n) ? deleteTrailing : deleteInterior;
				if(!delete) sb.append(' ');
			}
			else sb.append(line.charAt(i++));
		}
	}

	/**
	 * Deletes the comment characters (LSCharacter.IsCommentCharacter) at the start: "## t x" becomes
	 * " t x".
	 */
	public static void DeleteLeadingCommentCharactersInStringBuffer(StringBuffer sb)
	//-------------------------------------------------------------------------
	{
		while(sb.length() > 0 && LSCharacter.IsCommentCharacter(sb.charAt(0))) sb.deleteCharAt(0);
	}

	/**
	 * The tokens between any of the delimiter characters, e.g. "t, x y" with " ," gives t, x, y; an
	 * empty list when there is none.
	 */
	public static LSStringList GetTokenizedStringsFromStringBuffer(StringBuffer sb, String delimiters)
	//-------------------------------------------------------------------------
	{
		StringTokenizer tokenizer = new StringTokenizer(sb.toString(), delimiters);
		LSStringList tokens = new LSStringList(tokenizer.countTokens());
		while(tokenizer.hasMoreTokens()) tokens.AddObjectToArray(tokenizer.nextToken());
		return tokens;
	}

	public static boolean IsStringBufferEmptyOrNull(StringBuffer sb)
	//-------------------------------------------------------------------------
	{
		return (sb == null) || sb.length() == 0;
	}

	/**
	 * True when the buffer holds only white space, or nothing.
	 */
	public static boolean IsStringBufferFilledWithJustBlankWhiteSpaces(StringBuffer sb)
	//-------------------------------------------------------------------------
	{
		for(int i = 0; i < sb.length(); i++)
			if(!Character.isWhitespace(sb.charAt(i))) return false;
		return true;
	}
}
