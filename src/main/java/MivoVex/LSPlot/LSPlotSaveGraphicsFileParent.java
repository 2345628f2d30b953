/*
 * Holds the Save Graphics File dialog's settings and runs that dialog for one save. The
 * constructor opens a LSPlotSaveGraphicsFileChild and passes it this instance; after the child
 * returns, it reads the format states left through the Set*State methods. If the chosen format
 * differs from the one the dialog opened with, it reopens the dialog on the new format and repeats
 * until they match. Sizes, fonts, checkboxes, the last directory and file name, and the format to
 * open with are static, so every instance in a session shares them; the format states, scaling
 * factors and chosen file names belong to each instance. EventSaveButtonSignalFromChildToParent
 * asks for up to three file names (graphics, Gnuplot commands, best-fit log), and callers then
 * read them with the matching getters and GetWidthHeightDimensionWithScaling.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSFileDialog;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.FileDialog;
import java.awt.Frame;

/*****************************************************************************/

public class LSPlotSaveGraphicsFileParent
/*********************************************************************************************************************************
Parent of the SaveGraphicsFile dialog.
The static variables keep the dialog settings for the session.
A new LSPlotSaveGraphicsFileChild is constructed each time the dialog is opened.
**********************************************************************************************************************************/
{
/**
 * This line and the PDF flag below use opposite platform tests, so exactly one initial-open flag
 * starts true: PNG on Windows, PDF elsewhere. Being static, the flags carry the last chosen format
 * from one dialog to the next, because the constructor loop rewrites them.
 */
private static boolean myInitialOpenIsPNG = LSSystem . IsOperatingSystemPCWindows () ;	// Format selected when the dialog opens.
private static boolean myInitialOpenIsGIF = false ;
private static boolean myInitialOpenIsJPG = false ;
private static boolean myInitialOpenIsSVG = false ;
private static boolean myInitialOpenIsAdobeIllustrator = false ;
private static boolean myInitialOpenIsPs = false ;
private static boolean myInitialOpenIsEps = false ;
private static boolean myInitialOpenIsPdf = ! LSSystem . IsOperatingSystemPCWindows () ;
private static boolean myInitialOpenIsTerminalWindow = false ;

/**
 * Per-instance factors given to the constructor; GetWidthHeightScalingFactor turns any value that
 * is not positive into 1.0 before use.
 */
private double myWidthScalingFactor ;
private double myHeightScalingFactor ;

/**
 * The constructor seeds these per-instance flags from the static initial-open flags.
 * IsPngGifJpgState, GetFontFromSaveGraphicsFileParent and GetWidthHeightDimensionWithScaling pick
 * their branch from them, each by its own order of checks.
 */
private boolean myChildEpsState ;						// Format states set by the child dialog.
private boolean myChildPsState ;
private boolean myChildPdfState ;
private boolean myChildPNGState ;
private boolean myChildGIFState ;
private boolean myChildJPGState ;
private boolean myChildSVGState ;
private boolean myChildAdobeIllustratorState ;
private boolean myChildTerminalWindowState ;

/**
 * Cleared at the start of every Save event; it is set true only when that event had no graphics
 * suffix and got past its required dialogs.
 */
private boolean mySaveButtonWasJustClickedForTerminalWindow ;			// Used to signal caller.

/**
 * These three are per-instance and stay null until a Save event assigns them. A cancelled Gnuplot
 * or best-fit dialog sets its field to null even when the event still returns true.
 */
private LSDirFileName myCurrentSaveGraphicsDirFileName ;				// Updated when the Save button is clicked.
private LSDirFileName myCurrentSaveGnuplotFileNameForUser ;				// Updated when the Save button is clicked.
private LSDirFileName myCurrentSaveBestFitLogFileName ;					// Updated when the Save button is clicked.
/**
 * Static, so the suggestions persist across dialog instances. The Save event updates all three
 * after an accepted graphics name, and only the short name and directory after a Gnuplot-only
 * save.
 */
private static String myPreviousSaveGraphicsDirectoryName = null ;				// Used for the directory suggestion.
private static String myPreviousSaveGraphicsShortFileNameNoSuffix = null ;		// Used for the filename suggestion.
private static String myPreviousSaveGraphicsFileNameSuffix = null ;				// Suffix of the previously saved file.
/**
 * Only SetUserCheckedPreviewGraphicsFileCheckBox writes this, and it only ever writes true.
 */
private static boolean myUserCheckedPreviewGraphicsFileCheckBox = false ;
private static boolean myCurrentPreviewGraphicsFileCheckBoxState =  LSSystem . IsOperatingSystemMacintosh () ;		// Defaults to true on Mac, otherwise false.
private static boolean myPreviousSaveGnuplotFileCheckBoxState = false ;

private static boolean myPreviousSaveBestFitLogFileCheckBoxState = false ;
/**
 * Colour starts on; GetPlotIsColor and the setter read and write this shared value.
 */
private static boolean myPreviousPlotIsColor = true ;

private static boolean myPreviousSVGFixedViewSize = false ;

private static boolean myPreviousEnhancedCheckBoxState = true ;
private static boolean myPreviousSolidCheckBoxState = false ;
/**
 * The dimension strings below start null. Null means GetWidthHeightDimensionWithScaling keeps the
 * LSPlotWithGnuplot default for that format and dimension.
 */
private static boolean myPreviousPlotDimensionIsInch = true ;
/**
 * The setters for these strings accept only null, or a string that LSDouble accepts as a positive
 * double. Any other input is ignored, and the previous value stays.
 */
private static String myPreviousPdfPlotWidthInches = null ;
private static String myPreviousPdfPlotHeightInches = null ;
/**
 * Built by GetDefaultPdfFont, which makes a new Times plain 12 font on each call, so callers can
 * still get the default after this field is replaced.
 */
private static LSFont myPreviousPdfFont = GetDefaultPdfFont () ;

private static String myPreviousEpsPlotWidthInches = null ;
private static String myPreviousEpsPlotHeightInches = null ;
/**
 * EPS and PS each start with their own Times plain size 22 font object. The AI default below is
 * size 14, SVG is Arial 12, and the terminal window is Times bold 14.
 */
private static LSFont myPreviousEpsFont = new LSFont ( LSPlotWithGnuplot . GetGnuplotFontFamilyNameTimes () , LSFont . GetIndexOfFontStylePlain () , 22 ) ;

private static boolean myPreviousPsPortraitCheckBoxState = false ;
private static String myPreviousPsPortraitPlotWidthInches = null ;
private static String myPreviousPsPortraitPlotHeightInches = null ;
private static String myPreviousPsLandscapePlotWidthInches = null ;
private static String myPreviousPsLandscapePlotHeightInches = null ;
private static LSFont myPreviousPsFont = new LSFont ( LSPlotWithGnuplot . GetGnuplotFontFamilyNameTimes () , LSFont . GetIndexOfFontStylePlain () , 22 ) ;

/**
 * Five independent flags with medium the only one true at start. Their setters do not clear the
 * others, so GetPngGifJpgFontSize settles a conflict by taking the first true flag, from tiny up
 * to giant.
 */
private static boolean myPreviousPngGifJpgFontsTiny = false ;
private static boolean myPreviousPngGifJpgFontsSmall = false ;
private static boolean myPreviousPngGifJpgFontsMedium = true ;
private static boolean myPreviousPngGifJpgFontsLarge = false ;
private static boolean myPreviousPngGifJpgFontsGiant = false ;

/**
 * PNG, GIF, JPG and SVG share these pixel strings, and the setters accept only null or a valid
 * positive integer string.
 */
private static String myPreviousPngGifJpgSvgPlotWidthPixels = null ;
private static String myPreviousPngGifJpgSvgPlotHeightPixels = null ;

/**
 * For AI the stored values are scaling strings rather than inches;
 * GetWidthHeightDimensionWithScaling parses them as doubles against the AI default.
 */
private static String myPreviousAIPlotWidthScaling = null ;
private static String myPreviousAIPlotHeightScaling = null ;
private static LSFont myPreviousAiFont = new LSFont ( LSPlotWithGnuplot . GetGnuplotFontFamilyNameTimes () , LSFont . GetIndexOfFontStylePlain () , 14 ) ;

private static LSFont myPreviousSvgFont = new LSFont ( LSPlotWithGnuplot . GetGnuplotFontFamilyNameArial () , LSFont . GetIndexOfFontStylePlain () , 12 ) ;

private static boolean myUserClickedSaveTerminalWindow = false ;
private static LSFont myPreviousTerminalWindowFont = new LSFont ( LSPlotWithGnuplot . GetGnuplotFontFamilyNameTimes () , LSFont . GetIndexOfFontStyleBold () , 14 ) ;

/*****************************************************************************/

public LSPlotSaveGraphicsFileParent
	(
	Frame parentWindow ,
	double widthScalingFactor ,
	double heightScalingFactor ,
	boolean isBestFitLogVisible
	)

{
// The per-instance states are seeded from the static flags only once, here. Later passes of the
// loop start from whatever states the child left.
SetEpsState ( myInitialOpenIsEps ) ;
SetPsState ( myInitialOpenIsPs ) ;
SetPdfState ( myInitialOpenIsPdf ) ;
SetPNGState ( myInitialOpenIsPNG ) ;
SetGIFState ( myInitialOpenIsGIF ) ;
SetJPGState ( myInitialOpenIsJPG ) ;
SetSVGState ( myInitialOpenIsSVG ) ;
SetAdobeIllustratorState ( myInitialOpenIsAdobeIllustrator ) ;
SetTerminalWindowState ( myInitialOpenIsTerminalWindow ) ;

// Stored before any child is opened, so GetWidthHeightScalingFactor already returns these values
// to the child, which receives this instance.
myWidthScalingFactor = widthScalingFactor ;
myHeightScalingFactor = heightScalingFactor ;

// Reopen the dialog until the selected format matches the one it was opened with.
for ( boolean parentDoLoop = true ; parentDoLoop == true ; )
	{
	// The child is given this instance. When its constructor returns, the loop reads the format
	// states it left.
	new LSPlotSaveGraphicsFileChild
			(
			this ,
			parentWindow ,
			isBestFitLogVisible
			) ;

	// Stops when the format the dialog opened with is still selected. Example: opened on PDF, the
	// user picks PNG; the PDF pair fails and PNG's initial flag is false, so no pair matches and
	// the else branch runs.
	if	(
			( myInitialOpenIsEps && GetEpsState () )
		||	( myInitialOpenIsPs && GetPsState () )
		||	( myInitialOpenIsPdf && GetPdfState () )
		||	( myInitialOpenIsSVG && GetSVGState () )
		||	( myInitialOpenIsPNG && GetPNGState () )
		||	( myInitialOpenIsGIF && GetGIFState () )
		||	( myInitialOpenIsJPG && GetJPGState () )
		||	( myInitialOpenIsAdobeIllustrator && GetAdobeIllustratorState () )
		||	( myInitialOpenIsTerminalWindow && GetTerminalWindowState () )
		)
		parentDoLoop = false ;
	else
		{
		// Copies the current selection into the static initial-open flags so the next pass opens
		// on it. In the example, PNG becomes the initial flag, the reopened child returns with PNG
		// still set, and the loop stops. Because these flags are static, later dialogs in the
		// session also open on PNG.
		myInitialOpenIsEps = GetEpsState () ;
		myInitialOpenIsPs = GetPsState () ;
		myInitialOpenIsPdf = GetPdfState () ;

		myInitialOpenIsSVG = GetSVGState () ;

		myInitialOpenIsPNG = GetPNGState () ;
		myInitialOpenIsGIF = GetGIFState () ;
		myInitialOpenIsJPG = GetJPGState () ;
		myInitialOpenIsAdobeIllustrator = GetAdobeIllustratorState () ;
		myInitialOpenIsTerminalWindow = GetTerminalWindowState () ;
		}
	}
// The constructor returns only after the loop ends; results are read afterwards through the
// getters on this instance.
return ;
}

/*****************************************************************************/

private LSDirFileName EventSaveButtonChildToParentHelper
		(
		Frame parentWindow ,
		String previousFileNameNoSuffix ,
		String fileNameSuffixWithoutPeriod ,
		String fileDescription
		)

/*********************************************************************************************************************************
Called from EventSaveButtonSignalFromChildToParent ()
  parentWindow = framework to be parentWindow of dialog.
  previousFileNameNoSuffix = suggested file name without suffix.
  fileNameSuffixWithoutPeriod = suffix for file, "txt" is used if null.
  fileDescription = used to create dialog window title header.
Returns null if the user cancels the dialog.

********************************************************************************************************************************/

{
// After this default a non-null suffix is guaranteed, so the later suffix test can only be skipped
// by an empty string.
if ( fileNameSuffixWithoutPeriod == null )
	fileNameSuffixWithoutPeriod = "txt" ;
// Builds the suggested name, e.g. "fig" and "pdf" give "fig.pdf". A null name becomes the text
// "null".
String fileNameWithPeriodAndSuffixIfAny = previousFileNameNoSuffix + "." + fileNameSuffixWithoutPeriod ;
// Suggested directory is the directory of the last accepted save if there is one, otherwise
// LSPlotFrame's last data-curve directory.
String initialDirectoryName = ( myPreviousSaveGraphicsDirectoryName != null ) ? myPreviousSaveGraphicsDirectoryName : LSPlotFrame . GetLastDataCurveDirectory () ;
LSDirFileName initialFileName = LSDirFileName . NewDirFileNameMaybeCurrentWorkingDirectory ( initialDirectoryName , fileNameWithPeriodAndSuffixIfAny , false , false ) ;
String fileDialogWindowTitle = "Save " + fileDescription + " file" ;
// Opens LSFileDialog in SAVE mode with the suggested name and suffix; a null result is the cancel
// case and is passed straight back as null.
LSDirFileName chosenFileName = new LSFileDialog ( parentWindow , fileDialogWindowTitle , FileDialog . SAVE , initialFileName , fileNameSuffixWithoutPeriod ) . GetDirFileName ()  ;
if ( chosenFileName == null )
	return ( null ) ;

// A typed name without a suffix gets the requested one, e.g. "plot" with "pdf" becomes plot.pdf in
// the chosen directory. A name that already has a suffix, even a different one, is returned as
// chosen.
if	(
		( chosenFileName . GetFileNameSuffix () == null )
	&&	! LSString . IsStringEmptyOrNull ( fileNameSuffixWithoutPeriod )
	)
	{
	String newDirectoryName = chosenFileName . GetDirectoryNameNoEndWithFileSeparator () ;
	String newFileName = chosenFileName . GetFileNameNoSuffixShort () ;
	newFileName = newFileName + "." + fileNameSuffixWithoutPeriod ;
	return ( LSDirFileName . NewDirFileName ( newDirectoryName , newFileName , false , false ) ) ;	// Create new FileName with suffix.
	}

return ( chosenFileName ) ;
}

/*****************************************************************************/

public boolean EventSaveButtonSignalFromChildToParent
		(
		Frame parentWindow ,
		String fileNameSuffixWithoutPeriod ,							// If null, only need to ask for Gnuplot/BestFitLog filename.
		String fileDescriptionForDialogTitle
		)

/*********************************************************************************************************************************
Called by the child when its Save button is clicked.
  parentWindow = framework to be parentWindow of dialog.
  fileNameSuffixWithoutPeriod = suffix for the graphics file, null for a terminal window.
  fileDescriptionForDialogTitle = used to create the dialog window title.

Asks for the graphics file name, then for the Gnuplot command file name if the Gnuplot checkbox is set,
then for the best-fit log file name if the best-fit log checkbox is set.
The previous directory and filename are reused as suggestions.
Returns false if the user cancels a required file dialog.

********************************************************************************************************************************/

{
// Reset first, so a cancelled event or a graphics save never leaves a true value from an earlier
// call on this instance.
SetSaveButtonWasJustClickedForTerminalWindow ( false ) ;

/******Do graphics file******/
if ( fileNameSuffixWithoutPeriod != null )
	{
	// The previous short name is reused only when its suffix equals the current one, ignoring
	// case. After saving fig.PDF, a PDF save suggests fig.pdf, but a PNG save suggests
	// someFilename.png.
	boolean haveExactNameWithSuffix =
			(
			( ! LSString . IsStringEmptyOrNull ( myPreviousSaveGraphicsShortFileNameNoSuffix ) )
		&&	LSString . IsStringsEqualCaseInsensitive ( fileNameSuffixWithoutPeriod , myPreviousSaveGraphicsFileNameSuffix )
			) ;
	String previousFileNameNoSuffix =
			( haveExactNameWithSuffix )
					? myPreviousSaveGraphicsShortFileNameNoSuffix
					: "someFilename" ;
	myCurrentSaveGraphicsDirFileName =
			EventSaveButtonChildToParentHelper (
					parentWindow ,
					previousFileNameNoSuffix ,
					fileNameSuffixWithoutPeriod ,
					fileDescriptionForDialogTitle ) ;
	// Cancelling the graphics dialog ends the event with false before any Gnuplot or best-fit
	// dialog is shown, and the previous-name fields stay unchanged.
	if ( myCurrentSaveGraphicsDirFileName == null )
		return ( false ) ;

	// Recording these only after an accepted name means the next graphics, Gnuplot and best-fit
	// suggestions below all start from this short name and directory.
	myPreviousSaveGraphicsShortFileNameNoSuffix = myCurrentSaveGraphicsDirFileName . GetFileNameNoSuffixShort () ;
	myPreviousSaveGraphicsFileNameSuffix = myCurrentSaveGraphicsDirFileName . GetFileNameSuffix () ;
	myPreviousSaveGraphicsDirectoryName = myCurrentSaveGraphicsDirFileName . GetDirectoryNameNoEndWithFileSeparator () ;
	}

/******Do gnuplot file******/
if ( GetPreviousSaveGnuplotFileCheckBoxState () )
	{
	// Uses the graphics short name just recorded when there is one, so after choosing fig.pdf the
	// Gnuplot suggestion starts from "fig".
	String previousFileNameNoSuffix =
			( LSString . IsStringEmptyOrNull ( myPreviousSaveGraphicsShortFileNameNoSuffix ) )
					?  "someFilenameWithCommandsForGnuplot"
					: myPreviousSaveGraphicsShortFileNameNoSuffix ;
	String gnuplotSuffix = "Gnuplot" ;
	// The start index is the length minus the 7 letters of "Gnuplot". For "figGnuplot" (length 10)
	// it is 3, the tail is "Gnuplot", and nothing is appended; for "fig" the tail check fails and
	// the name becomes "figGnuplot". The comparison ignores case, so "figGNUPLOT" is also left
	// alone.
	int suffixStartIndex = LSString . GetStringLength ( previousFileNameNoSuffix ) - gnuplotSuffix . length () ;
	String previousFileNameSuffixOfPreviousGnuplotFileIfAny =  LSString . GetSubStringStartingFromIndex ( previousFileNameNoSuffix , suffixStartIndex ) ;
	if ( ! LSString . IsStringsEqualCaseInsensitive ( previousFileNameSuffixOfPreviousGnuplotFileIfAny , gnuplotSuffix ) )		// Append "Gnuplot" unless already there.
		 previousFileNameNoSuffix = previousFileNameNoSuffix + gnuplotSuffix ;

	// The Gnuplot command file is always asked for with suffix "txt", which the helper adds when
	// the user types a bare name.
	myCurrentSaveGnuplotFileNameForUser =
			EventSaveButtonChildToParentHelper (
					parentWindow ,
					previousFileNameNoSuffix ,
					"txt" ,
					"Gnuplot command" ) ;
	// When a graphics file was already chosen, cancelling here is not fatal: the field is null and
	// the event continues. Only a save without a graphics suffix returns false on cancel.
	if ( fileNameSuffixWithoutPeriod == null )
		{
		if ( myCurrentSaveGnuplotFileNameForUser == null )
			return ( false ) ;

		// With no graphics file, the Gnuplot name becomes the next suggestion. Choosing
		// figGnuplot.txt records "figGnuplot", which the tail check above leaves unchanged next
		// time. The stored graphics suffix is not touched.
		myPreviousSaveGraphicsShortFileNameNoSuffix = myCurrentSaveGnuplotFileNameForUser . GetFileNameNoSuffixShort () ;
		myPreviousSaveGraphicsDirectoryName = myCurrentSaveGnuplotFileNameForUser . GetDirectoryNameNoEndWithFileSeparator () ;
		}
	}

/******Do best fit log file******/
if ( GetPreviousSaveBestFitLogFileCheckBoxState () )
	{
	// The best-fit suggestion uses the same short name with no tag appended, so after fig.pdf it
	// offers fig.log, or someBestFit.log when no name exists yet.
	String previousFileNameNoSuffix =
			( LSString . IsStringEmptyOrNull ( myPreviousSaveGraphicsShortFileNameNoSuffix ) )
					? "someBestFit"
					: myPreviousSaveGraphicsShortFileNameNoSuffix ;
	// Cancelling this dialog only sets the field to null; the event still returns true.
	myCurrentSaveBestFitLogFileName =
			EventSaveButtonChildToParentHelper (
					parentWindow ,
					previousFileNameNoSuffix ,
					"log" ,
					"Best-fit-function log" ) ;
	}

/******Do terminal window ******/
if ( fileNameSuffixWithoutPeriod == null )	// Implicitly indicates a terminal window.
	SetSaveButtonWasJustClickedForTerminalWindow ( true ) ;

// True means the graphics name, if one was asked for, was chosen; the Gnuplot and best-fit names
// must still be checked for null.
return ( true ) ;
}

/*****************************************************************************/

public boolean GetAdobeIllustratorState ()

{
return ( myChildAdobeIllustratorState ) ;
}

/*****************************************************************************/

public static boolean GetCurrentPreviewGraphicsFileCheckBoxState ()

{
return ( myCurrentPreviewGraphicsFileCheckBoxState ) ;
}

/*****************************************************************************/

public LSDirFileName GetCurrentSaveBestFitLogFileName ()

{
return ( myCurrentSaveBestFitLogFileName ) ;
}

/*****************************************************************************/

public LSDirFileName GetCurrentSaveGnuplotFileNameForUser ()

{
return ( myCurrentSaveGnuplotFileNameForUser ) ;
}

/*****************************************************************************/

public LSDirFileName GetCurrentSaveGraphicsDirFileName ()

/*********************************************************************************************************************************
Set when the save button has been clicked and a graphics filename was asked for.
It is not set when a Terminal Window was requested.

********************************************************************************************************************************/

{
return ( myCurrentSaveGraphicsDirFileName ) ;
}

/*****************************************************************************/

public static LSFont GetDefaultPdfFont ()

{
return ( new LSFont (	LSPlotWithGnuplot . GetGnuplotFontFamilyNameTimes () ,
						LSFont . GetIndexOfFontStylePlain () ,
						12 ) ) ;
}

/*****************************************************************************/

public boolean GetEpsState ()

{
return ( myChildEpsState ) ;
}

/*****************************************************************************/

public LSFont GetFontFromSaveGraphicsFileParent ()

{
// The first selected state in the order EPS, PS, PDF, SVG, AI, terminal window decides the font.
// PNG, GIF, JPG or no selection give null, since those formats size text through
// GetPngGifJpgFontSize.
if ( GetEpsState () )
	return ( GetPreviousEpsFont () ) ;
else if ( GetPsState () )
	return ( GetPreviousPsFont () ) ;
else if ( GetPdfState () )
	return ( GetPreviousPdfFont () ) ;
else if ( GetSVGState () )
	return ( GetPreviousSvgFont () ) ;
else if ( GetAdobeIllustratorState() )
	return ( GetPreviousAiFont () ) ;
else if ( GetTerminalWindowState () )
	return ( GetPreviousTerminalWindowFont () ) ;
else
	return ( null ) ;
}

/*****************************************************************************/

public boolean GetGIFState ()

{
return ( myChildGIFState ) ;
}

/*****************************************************************************/

public boolean GetJPGState ()

{
return ( myChildJPGState ) ;
}

/*****************************************************************************/

public boolean GetPNGState ()

{
return ( myChildPNGState ) ;
}

/*****************************************************************************/

public boolean GetPdfState ()

{
return ( myChildPdfState ) ;
}

/*****************************************************************************/

public boolean GetPlotIsColor ()

{
// Reads the static colour flag, so every instance reports the last value set by any instance.
return ( GetPreviousPlotIsColor () ) ;
}

/*****************************************************************************/

public String GetPngGifJpgFontSize ()

/*********************************************************************************************************************************
Returns the font size in terms of Gnuplot words.

********************************************************************************************************************************/

{
// The first true flag wins. If tiny and large are both set the result is "tiny", and with all five
// false the text "programError" is returned.
if ( GetPreviousPngGifJpgFontsTiny () )
	return ( "tiny" ) ;
else if ( GetPreviousPngGifJpgFontsSmall () )
	return ( "small" ) ;
else if ( GetPreviousPngGifJpgFontsMedium () )
	return ( "medium" ) ;
else if ( GetPreviousPngGifJpgFontsLarge () )
	return ( "large" ) ;
else if ( GetPreviousPngGifJpgFontsGiant () )
	return ( "giant" ) ;
else
	return ( "programError" ) ;
}

/*****************************************************************************/

public String GetPreviousAIPlotHeightScaling ()

{
return ( myPreviousAIPlotHeightScaling ) ;
}

/*****************************************************************************/

public String GetPreviousAIPlotWidthScaling ()

{
return ( myPreviousAIPlotWidthScaling ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousAiFont ()

{
return ( myPreviousAiFont ) ;
}

/*****************************************************************************/

public boolean GetPreviousEnhancedCheckBox ()

{
// Like the other instance getters over static fields, this returns the value last set through any
// instance in the session.
return ( myPreviousEnhancedCheckBoxState ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousEpsFont ()

{
return ( myPreviousEpsFont ) ;
}

/*****************************************************************************/

public String GetPreviousEpsPlotHeightInches ()

{
return ( myPreviousEpsPlotHeightInches ) ;
}

/*****************************************************************************/

public String GetPreviousEpsPlotWidthInches ()

{
return ( myPreviousEpsPlotWidthInches ) ;
}

/*****************************************************************************/

public static boolean GetPreviousIsSVGFixedViewSize ()

{
return ( myPreviousSVGFixedViewSize ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousPdfFont ()

{
return ( myPreviousPdfFont ) ;
}

/*****************************************************************************/

public String GetPreviousPdfPlotHeightInches ()

{
return ( myPreviousPdfPlotHeightInches ) ;
}

/*****************************************************************************/

public String GetPreviousPdfPlotWidthInches ()

{
return ( myPreviousPdfPlotWidthInches ) ;
}

/*****************************************************************************/

public boolean GetPreviousPlotDimensionIsInch ()

{
return ( myPreviousPlotDimensionIsInch ) ;
}

/*****************************************************************************/

public static boolean GetPreviousPlotIsColor ()

{
return ( myPreviousPlotIsColor ) ;
}

/*****************************************************************************/

public boolean GetPreviousPngGifJpgFontsGiant ()

{
return ( myPreviousPngGifJpgFontsGiant ) ;
}

/*****************************************************************************/

public boolean GetPreviousPngGifJpgFontsLarge ()

{
return ( myPreviousPngGifJpgFontsLarge ) ;
}

/*****************************************************************************/

public boolean GetPreviousPngGifJpgFontsMedium ()

{
return ( myPreviousPngGifJpgFontsMedium ) ;
}

/*****************************************************************************/

public boolean GetPreviousPngGifJpgFontsSmall ()

{
return ( myPreviousPngGifJpgFontsSmall ) ;
}

/*****************************************************************************/

public boolean GetPreviousPngGifJpgFontsTiny ()

{
return ( myPreviousPngGifJpgFontsTiny ) ;
}

/*****************************************************************************/

public String GetPreviousPngGifJpgSvgPlotHeightPixels ()

{
return ( myPreviousPngGifJpgSvgPlotHeightPixels ) ;
}

/*****************************************************************************/

public String GetPreviousPngGifJpgSvgPlotWidthPixels ()

{
return ( myPreviousPngGifJpgSvgPlotWidthPixels ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousPsFont ()

{
return ( myPreviousPsFont ) ;
}

/*****************************************************************************/

public String GetPreviousPsLandscapePlotHeightInches ()

{
return ( myPreviousPsLandscapePlotHeightInches ) ;
}

/*****************************************************************************/

public String GetPreviousPsLandscapePlotWidthInches ()

{
return ( myPreviousPsLandscapePlotWidthInches ) ;
}

/*****************************************************************************/

public boolean GetPreviousPsPortraitCheckBox ()

{
return ( myPreviousPsPortraitCheckBoxState ) ;
}

/*****************************************************************************/

public String GetPreviousPsPortraitPlotHeightInches ()

{
return ( myPreviousPsPortraitPlotHeightInches ) ;
}

/*****************************************************************************/

public String GetPreviousPsPortraitPlotWidthInches ()

{
return ( myPreviousPsPortraitPlotWidthInches ) ;
}

/*****************************************************************************/

public static boolean GetPreviousSaveBestFitLogFileCheckBoxState ()

{
return ( myPreviousSaveBestFitLogFileCheckBoxState ) ;
}

/*****************************************************************************/

public static boolean GetPreviousSaveGnuplotFileCheckBoxState ()

{
return ( myPreviousSaveGnuplotFileCheckBoxState ) ;
}

/*****************************************************************************/

public boolean GetPreviousSolidCheckBox ()

{
return ( myPreviousSolidCheckBoxState ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousSvgFont ()

{
return ( myPreviousSvgFont ) ;
}

/*****************************************************************************/

public static LSFont GetPreviousTerminalWindowFont ()

{
return ( myPreviousTerminalWindowFont ) ;
}

/*****************************************************************************/

public boolean GetPsState ()

{
return ( myChildPsState ) ;
}

/*****************************************************************************/

public boolean GetSVGState ()

{
return ( myChildSVGState ) ;
}

/*****************************************************************************/

public boolean GetSaveButtonWasJustClickedForTerminalWindow ()

{
return ( mySaveButtonWasJustClickedForTerminalWindow ) ;
}

/*****************************************************************************/

public boolean GetTerminalWindowState ()

{
return ( myChildTerminalWindowState ) ;
}

/*****************************************************************************/

public static boolean GetUserCheckedPreviewGraphicsFileCheckBox ()

/*********************************************************************************************************************************
Once set true, it stays true for the rest of the session.

********************************************************************************************************************************/

{
return ( myUserCheckedPreviewGraphicsFileCheckBox ) ;
}

/*****************************************************************************/

public double GetWidthHeightDimensionWithScaling
		(
		boolean widthNotHeightFlag ,
		boolean isPsPortraitState ,
		boolean doScalingFlag
		)

{
// The states are read once up front. SVG is grouped with the bitmap formats, so it shares their
// pixel dimensions, integer parsing and coarse rounding.
boolean isEpsFlag = GetEpsState () ;
boolean isPsFlag = GetPsState () ;
boolean isPdfFlag = GetPdfState () ;
boolean isPngGifJpgSvgFlag = IsPngGifJpgState () || GetSVGState () ;
boolean isAdobeIllustrator = GetAdobeIllustratorState () ;
boolean isTerminalWindowFlag = GetTerminalWindowState () ;

// The default comes from LSPlotWithGnuplot for the chosen dimension and format. isPsPortraitState
// goes through as given, while the landscape flag also requires PS to be selected.
double value = LSPlotWithGnuplot . GetDefaultWidthHeightTerminal (
        widthNotHeightFlag ,					// whichDimensionFlag false means height, otherwise width is used
        isTerminalWindowFlag ,					// terminalWindowFlag applies
        isPdfFlag ,							// pdfFlag
        isEpsFlag ,							// epsFlag
        isPsPortraitState ,				// psPortraitFlag
        isPsFlag && ! isPsPortraitState ,		// psLandscapeFlag
        isPngGifJpgSvgFlag ,		            // pngGifJpgSvgFlag applies
        isAdobeIllustrator ) ;		            // adobeIllustratorFlag applies


// Stored overrides are tried in the order EPS, PS, PDF, pixel formats, AI, and only the first
// selected one is used. A null stored string keeps the default, and the terminal window has no
// override, so it keeps the default plus scaling.
if ( isEpsFlag )
	{
	String valueString = ( widthNotHeightFlag ) ? GetPreviousEpsPlotWidthInches () : GetPreviousEpsPlotHeightInches () ;
	// The current default is passed along with the stored string, so the parse has the format
	// default at hand.
	if ( valueString != null )
		value = LSDouble . GetValidDoublePositiveFromString ( valueString , value ) ;

	}
else if ( isPsFlag )
	{
	// The orientation comes from the argument, not from the stored portrait checkbox, so a caller
	// can ask for either PS size regardless of what the dialog last showed.
	if ( isPsPortraitState )
		{
		String valueString = ( widthNotHeightFlag ) ? GetPreviousPsPortraitPlotWidthInches () : GetPreviousPsPortraitPlotHeightInches () ;
		if ( valueString != null )
			value = LSDouble . GetValidDoublePositiveFromString ( valueString , value ) ;
		}
	else
		{
		String valueString = ( widthNotHeightFlag ) ? GetPreviousPsLandscapePlotWidthInches () : GetPreviousPsLandscapePlotHeightInches () ;
		if ( valueString != null )
			value = LSDouble . GetValidDoublePositiveFromString ( valueString , value ) ;
		}
	}
else if ( isPdfFlag )
	{
	String valueString = ( widthNotHeightFlag ) ? GetPreviousPdfPlotWidthInches () : GetPreviousPdfPlotHeightInches () ;
	if ( valueString != null )
		value = LSDouble . GetValidDoublePositiveFromString ( valueString , value ) ;
	}
else if ( isPngGifJpgSvgFlag )
	{
	String valueString = ( widthNotHeightFlag ) ? GetPreviousPngGifJpgSvgPlotWidthPixels () : GetPreviousPngGifJpgSvgPlotHeightPixels () ;
	// Casting the default to int drops the fraction, so 640.7 is passed as 640. The integer result
	// widens back to double for the scaling below.
	if ( valueString != null )
		value = LSInteger . GetValidIntegerPositiveFromString ( valueString , ( int ) value ) ;
	}
else if ( isAdobeIllustrator )
	{
	String valueString = ( widthNotHeightFlag ) ? GetPreviousAIPlotWidthScaling () : GetPreviousAIPlotHeightScaling () ;
	if ( valueString != null )
		value = LSDouble . GetValidDoublePositiveFromString ( valueString , value ) ;
	}


// Scaling applies to the stored or default value, e.g. a 5 inch width with factor 1.5 gives 7.5.
if ( doScalingFlag )
	{
	double multipleValue = GetWidthHeightScalingFactor ( widthNotHeightFlag ) ;
	value = multipleValue * value ;
	}
// Pixel formats get tolerance 0.5, so 640 × 1.33 = 851.2 comes back as 851. Other formats snap
// only within 0.001, so 7.9996 becomes 8.0 while 7.5 stays 7.5.
value = LSDouble . RoundToNearestIntegerIfWithinEpsilon ( value , ( isPngGifJpgSvgFlag ? 0.5 : 0.001 ) ) ;	// If PNG, GIF, JPG, or SVG, then round to nearest int.
return ( value ) ;
}

/*****************************************************************************/

public double GetWidthHeightScalingFactor ( boolean widthNotHeightFlag )

{
// Width uses the width factor, height the height factor, both fixed when the instance was
// constructed.
double widthHeightScalingFactor = ( widthNotHeightFlag ) ? myWidthScalingFactor : myHeightScalingFactor ;
// The negated test also catches NaN, which fails every comparison, so 0, -2 and NaN all give the
// neutral factor 1.0.
if ( ! ( widthHeightScalingFactor > 0.0 ) )
	widthHeightScalingFactor = 1.0 ;	// Fall back to no scaling when not positive.
return ( widthHeightScalingFactor ) ;
}

/*****************************************************************************/

public boolean IsEnhanced ()

{
return ( GetPreviousEnhancedCheckBox () ) ;
}

/*****************************************************************************/

public boolean IsPngGifJpgState ()

{
// True if any bitmap state is set. SVG is not included, and GetWidthHeightDimensionWithScaling
// adds it separately.
return ( GetPNGState () || GetGIFState () || GetJPGState () ) ;
}

/*****************************************************************************/

public boolean IsPsPortraitTrueElseLandscapeFalse ()

{
// Reads the stored static checkbox; GetWidthHeightDimensionWithScaling uses the orientation a
// caller passes in instead.
return ( GetPreviousPsPortraitCheckBox () ) ;
}

/*****************************************************************************/

public boolean IsSVGFixedViewSize ()

{
return ( GetPreviousIsSVGFixedViewSize () ) ;
}

/*****************************************************************************/

public boolean IsSolid ()

{
return ( GetPreviousSolidCheckBox () ) ;
}

/*****************************************************************************/

public void SetAdobeIllustratorState ( boolean adobeIllustratorState )

{
// The format-state setters do not clear the other states, so several can be true at once, and each
// reader settles that by its own order of checks.
myChildAdobeIllustratorState = adobeIllustratorState ;
}

/*****************************************************************************/

public void SetCurrentPreviewGraphicsFileCheckBox ( boolean doPreviewFileState )

/*********************************************************************************************************************************
The state is kept in a static variable, so it is retained for the session, even after the dialog box closes.

********************************************************************************************************************************/

{
// An instance method writing a static field, so the choice applies to every later dialog and to
// GetCurrentPreviewGraphicsFileCheckBoxState.
myCurrentPreviewGraphicsFileCheckBoxState = doPreviewFileState ;
}

/*****************************************************************************/

public void SetEpsState ( boolean state )

{
myChildEpsState = state ;
}

/*****************************************************************************/

public void SetGIFState ( boolean gifState )

{
myChildGIFState = gifState ;
}

/*****************************************************************************/

public void SetJPGState ( boolean jpgState )

{
myChildJPGState = jpgState ;
}

/*****************************************************************************/

public void SetPNGState ( boolean pngState )

{
myChildPNGState = pngState ;
}

/*****************************************************************************/

public void SetPdfState ( boolean state )

{
myChildPdfState = state ;
}

/*****************************************************************************/

public void SetPreviousAIPlotHeightScaling ( String AIHeightScalingString )

{
// Stores any string, null included. GetWidthHeightDimensionWithScaling parses it only when AI is
// the selected format.
myPreviousAIPlotHeightScaling = AIHeightScalingString ;
}

/*****************************************************************************/

public void SetPreviousAIPlotWidthScaling ( String AIWidthScalingStringOrNull )

{
// Null clears the value, so the AI default is used again. A string that is not a valid positive
// double is ignored, and the previous value is kept.
if	(
		( AIWidthScalingStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( AIWidthScalingStringOrNull )
	)
	myPreviousAIPlotWidthScaling = AIWidthScalingStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousAiFont ( LSFont previousAIFont )

{
// The font setters replace a shared static font, which changes what
// GetFontFromSaveGraphicsFileParent returns for every instance from then on.
myPreviousAiFont = previousAIFont ;
}

/*****************************************************************************/

public void SetPreviousEnhancedCheckBox ( boolean enhanced )

{
myPreviousEnhancedCheckBoxState = enhanced ;
}

/*****************************************************************************/

public void SetPreviousEpsFont ( LSFont previousEpsFont )

{
myPreviousEpsFont = previousEpsFont ;
}

/*****************************************************************************/

public void SetPreviousEpsPlotHeightInches ( String valueInchesStringOrNull )

{
// Same rule as the other dimension setters: null resets to the format default, a valid positive
// double string replaces the value, and anything else leaves it unchanged.
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousEpsPlotHeightInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousEpsPlotWidthInches ( String valueInchesStringOrNull )

{
// Accepts only null or a valid positive double, so a rejected entry such as text leaves the last
// accepted EPS width in place.
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousEpsPlotWidthInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPdfFont ( LSFont previousPdfFont )

{
myPreviousPdfFont = previousPdfFont ;
}

/*****************************************************************************/

public void SetPreviousPdfPlotHeightInches ( String valueInchesStringOrNull )

{
// PDF height follows the same null-or-positive-double rule, and GetWidthHeightDimensionWithScaling
// reads it only when PDF is selected.
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPdfPlotHeightInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPdfPlotWidthInches ( String valueInchesStringOrNull )

{
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPdfPlotWidthInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPlotDimensionIsInch ( boolean inchNotCmFlag )

{
myPreviousPlotDimensionIsInch = inchNotCmFlag ;
}

/*****************************************************************************/

public void SetPreviousPlotIsColor ( boolean colorFlag )

{
myPreviousPlotIsColor = colorFlag ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgFontsGiant ( boolean giantState )

{
// Setting one size flag does not clear the others, so callers have to clear the rest; otherwise
// GetPngGifJpgFontSize's tiny-first order decides.
myPreviousPngGifJpgFontsGiant = giantState ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgFontsLarge ( boolean largeState )

{
myPreviousPngGifJpgFontsLarge = largeState ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgFontsMedium ( boolean mediumState )

{
myPreviousPngGifJpgFontsMedium = mediumState ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgFontsSmall ( boolean smallState )

{
myPreviousPngGifJpgFontsSmall = smallState ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgFontsTiny ( boolean tinyState )

{
myPreviousPngGifJpgFontsTiny = tinyState ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgSvgPlotHeightPixels ( String valuePixelsStringOrNull )

{
// Pixel strings use LSInteger's positive-integer check rather than the double check, so only
// strings it accepts as positive integers are stored.
if	(
		( valuePixelsStringOrNull == null )
	||	LSInteger . IsValidIntegerPositiveFromString ( valuePixelsStringOrNull )
	)
	myPreviousPngGifJpgSvgPlotHeightPixels = valuePixelsStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPngGifJpgSvgPlotWidthPixels ( String valuePixelsStringOrNull )

{
if	(
		( valuePixelsStringOrNull == null )
	||	LSInteger . IsValidIntegerPositiveFromString ( valuePixelsStringOrNull )
	)
	myPreviousPngGifJpgSvgPlotWidthPixels = valuePixelsStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPsFont ( LSFont previousPsFont )

{
myPreviousPsFont = previousPsFont ;
}

/*****************************************************************************/

public void SetPreviousPsLandscapePlotHeightInches ( String valueInchesStringOrNull )

{
// The landscape height is read only when PS is selected and the caller passes landscape.
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPsLandscapePlotHeightInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPsLandscapePlotWidthInches ( String valueInchesStringOrNull )

{
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPsLandscapePlotWidthInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPsPortraitCheckBox ( boolean portraitFlag )

{
// Only stored here; it is reported by IsPsPortraitTrueElseLandscapeFalse and does not by itself
// choose the PS size.
myPreviousPsPortraitCheckBoxState = portraitFlag ;
}

/*****************************************************************************/

public void SetPreviousPsPortraitPlotHeightInches ( String valueInchesStringOrNull )

{
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPsPortraitPlotHeightInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousPsPortraitPlotWidthInches ( String valueInchesStringOrNull )

{
if	(
		( valueInchesStringOrNull == null )
	||	LSDouble . IsValidDoublePositiveFromString ( valueInchesStringOrNull )
	)
	myPreviousPsPortraitPlotWidthInches = valueInchesStringOrNull ;
}

/*****************************************************************************/

public void SetPreviousSVGFixedViewSize ( boolean enabledFlag )

{
myPreviousSVGFixedViewSize = enabledFlag ;
}

/*****************************************************************************/

public void SetPreviousSaveBestFitLogFileCheckBox ( boolean saveBestFitLogCurvesFileState )

{
// This static checkbox decides whether the Save event asks for a best-fit log name at all.
myPreviousSaveBestFitLogFileCheckBoxState = saveBestFitLogCurvesFileState ;
}

/*****************************************************************************/

public void SetPreviousSaveGnuplotFileCheckBox ( boolean saveGnuplotFileState )

{
// This static checkbox decides whether the Save event asks for a Gnuplot command file name.
myPreviousSaveGnuplotFileCheckBoxState = saveGnuplotFileState ;
}

/*****************************************************************************/

public void SetPreviousSolidCheckBox ( boolean solid )

{
myPreviousSolidCheckBoxState = solid ;
}

/*****************************************************************************/

public void SetPreviousSvgFont ( LSFont previousSvgFont )

{
myPreviousSvgFont = previousSvgFont ;
}

/*****************************************************************************/

public void SetPreviousTerminalWindowFont ( LSFont previousTerminalWindowFont )

{
myPreviousTerminalWindowFont = previousTerminalWindowFont ;
}

/*****************************************************************************/

public void SetPsState ( boolean psState )

{
myChildPsState = psState ;
}

/*****************************************************************************/

public void SetSVGState ( boolean state )

{
myChildSVGState = state ;
}

/*****************************************************************************/

private void SetSaveButtonWasJustClickedForTerminalWindow ( boolean mySaveButtonWasJustClickedForTerminalWindow )

{
// The "this." qualifier is needed because the parameter has the same name as the field it sets.
this.mySaveButtonWasJustClickedForTerminalWindow =
		mySaveButtonWasJustClickedForTerminalWindow ;
}

/*****************************************************************************/

public void SetTerminalWindowState ( boolean terminalWindowState )

{
myChildTerminalWindowState = terminalWindowState ;
}

/*****************************************************************************/

public static void SetUserCheckedPreviewGraphicsFileCheckBox ()

{
// One-way: nothing in this class sets it back to false, so it stays true for the session.
myUserCheckedPreviewGraphicsFileCheckBox = true ;
}

/*****************************************************************************/
}
