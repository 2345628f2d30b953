package MivoVex.LSUtility;

/**
 * Static helpers for characters.
 */
public class LSCharacter
//=============================================================================
{
	/**
	 * True for '#' and '%', which begin a comment line in a data file (gnuplot is told the same).
	 */
	public static boolean IsCommentCharacter(char c)
	//-------------------------------------------------------------------------
	{
		return c == '#' || c == '%';
	}

	/**
	 * The first Latin-1 symbol a title may hold as an octal escape: 161, octal 241.
	 */
	public static char GetFirstSpecialDisplayableCharacter()
	//-------------------------------------------------------------------------
	{
		return (char) 0241;
	}

	/**
	 * The last Latin-1 symbol: 255, octal 377.
	 */
	public static char GetLastSpecialDisplayableCharacter()
	//-------------------------------------------------------------------------
	{
		return (char) 0377;
	}
}
