package MivoVex.LSUtility;

import java.awt.Font;

/**
 * A font: family, style (0 plain, 1 bold, 2 italic, 3 bold italic, as java.awt.Font) and point
 * size.
 */
public class LSFont extends Font
//=============================================================================
{
	private static final String[] myFontStyleNames = {"Plain", "Bold", "Italic", "Bold italic"};
	private static final String[] myFontSizeNames =
		{"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "32", "36"};

	public LSFont(String family, int style, int size)
	//-------------------------------------------------------------------------
	{
		super(family, style, size);
	}

	/**
	 * The family as given, e.g. "Times".
	 */
	public String GetFontName()
	//-------------------------------------------------------------------------
	{
		return getName();
	}

	public int GetFontStyle()
	//-------------------------------------------------------------------------
	{
		return getStyle();
	}

	public int GetFontSize()
	//-------------------------------------------------------------------------
	{
		return getSize();
	}

	/**
	 * The index when it is a style (0 to 3), else the alternate.
	 */
	public static int GetFontStyleForIndexOrReturnAlternate(int index, int alternate)
	//-------------------------------------------------------------------------
	{
		return (index >= 0 && index < myFontStyleNames.length) ? index : alternate;
	}

	/**
	 * "Plain", "Bold", "Italic", "Bold italic": the names of styles 0 to 3.
	 */
	public static LSStringList GetFontStyleNames()
	//-------------------------------------------------------------------------
	{
		return new LSStringList(myFontStyleNames);
	}

	/**
	 * Point sizes "8" to "36".
	 */
	public static LSStringList GetFontSizeNames()
	//-------------------------------------------------------------------------
	{
		return new LSStringList(myFontSizeNames);
	}

	public static int GetIndexOfFontStylePlain()
	//-------------------------------------------------------------------------
	{
		return Font.PLAIN;
	}

	public static int GetIndexOfFontStyleBold()
	//-------------------------------------------------------------------------
	{
		return Font.BOLD;
	}

	/**
	 * The AWT default family, "Dialog".
	 */
	public static String GetUserFontName()
	//-------------------------------------------------------------------------
	{
		return Font.DIALOG;
	}

	public static int GetUserFontSize()
	//-------------------------------------------------------------------------
	{
		return 12;
	}
}
