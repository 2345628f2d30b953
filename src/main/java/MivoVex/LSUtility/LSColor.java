package MivoVex.LSUtility;

import java.awt.Color;

/**
 * The background colours of text fields.
 */
public class LSColor
//=============================================================================
{
	/** Light pink: the text is not valid. */
	public static final Color BackgroundColorSuggestingWarning = new Color(255, 200, 200);
	public static final Color BackgroundColorEditable = Color.WHITE;
	/** Light grey. */
	public static final Color BackgroundColorNotEditable = new Color(224, 224, 224);
}
