/*
 * Turns the settings held in an LSPlotInformation into a gnuplot script, runs gnuplot on it, and
 * then waits for the graphics file. A caller first sets the terminal type, the terminal mode and
 * the graphics file name through the setters, then calls
 * CreateFileWithGnuplotCommandsAndExecuteGnuplot. That method names the script file, has
 * WriteGnuplotCommandFile open the writer and run WriteGnuplotCommands, launches gnuplot unless a
 * temporary script path is in use, removes temporary files, and polls for the output. Every
 * WriteToCommandFile overload goes through the one myCommandFile writer, so all writing happens
 * between opening and closing it. Static counters for the temp-file letter and the one-time
 * messages are shared by every instance.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFileWriter;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;

//=====================================================================================================================
class LSPlotWithGnuplot
	{
	//=================================================================================================================
	private Frame         myOwnerFrameForIssuingMessages;
	/**
	 * The IsTerminalType predicates compare this value case-insensitively, and almost every branch
	 * of the script writer and of the wait logic depends on it. It stays null until
	 * SetTerminalType is called, so set it before building a script.
	 */
	private String        myTerminalType;                 // Terminal type:  windows, x11, postscript, pdf, jpeg, gif, png, svg, aifm
	/**
	 * Matched against "eps", "portrait" or "landscape" by the IsTerminalMode predicates. It is
	 * written verbatim after "set terminal postscript", and it also picks the default Postscript
	 * font and the default page size used for scaling.
	 */
	private String        myTerminalModeEpsPortraitOrLandscape;
	private boolean       myEnhanced;                     // If true, then Gnuplot enhanced text mode is requested.
	private boolean       mySolidPostscript;              // If true, then Postscript lines are solid (not dashed).
	private String        myPngGifJpgFontSize;            // Font size keyword for png, gif, or jpeg terminals (e.g., medium).
	/**
	 * A new writer replaces this one on every WriteGnuplotCommandFile call. GetCommandDirFileName
	 * reads the script's name back from it after it is closed.
	 */
	private LSFileWriter  myCommandFile;                  // Main Gnuplot command file.
	private LSDirFileName myGraphicsDirFileName;          // Name of the graphics file (for Postscript, PDF, PNG, ...)
	private boolean       myFileHasBeenWritten;           // If true, then file has been written (to prevent attempt at execution if false after FileClose).
	/**
	 * Created lazily by the first data curve that needs fitted parameters, so each script gets at
	 * most one "set fit logfile" line. CreateFileWithGnuplotCommandsAndExecuteGnuplot resets it to
	 * null after a run, so the next script starts a fresh log.
	 */
	private LSDirFileName myBestFitFileLogName;
	/**
	 * Supplies every value the script needs: curves, axes, titles, margins, sizes, text labels and
	 * arrows. It is read repeatedly while the script is written, so it must not change during a
	 * write.
	 */
	LSPlotInformation     myPlotInfo;                     // Information being plotted.
	//=================================================================================================================
	private final static String[]        myStaticListOfGnuplotFontFamilyNames = {"Times", "Helvetica", "Courier", "Arial",};
	/**
	 * The getters GetGnuplotFontFamilyNameTimes through GetGnuplotFontFamilyNameArial read indices
	 * 0 to 3 of this list. Reordering the array therefore changes what every getter returns,
	 * including the Times test that chooses the Roman and Italic suffixes.
	 */
	private static       LSStringList    myListOfGnuplotFontFamilyNames        = new LSStringList(myStaticListOfGnuplotFontFamilyNames);
	/**
	 * Counts how many times the PC Windows line-width and font hint has been shown; the warning
	 * method stops showing it after 2.
	 */
	private static       int             myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem = 0;
	/**
	 * Counts the interactive pause messages written on PC Windows. Because of short-circuit
	 * evaluation it is only incremented when no temporary script path exists and the plot number
	 * is below 2.
	 */
	private static       int             myNumberOfTimesMessageRightMouseClickOnGraphForMoreOptions = 0;
	/**
	 * Static, so all instances share the sequence of 26 command-file names. A 27th script made
	 * while an earlier one is still in use gets the same name as the first.
	 */
	private static       char            myGnuplotTempFileAsciiLetter         = 'A';   // char       --> 'A', 'B', 'C', ..., 'Z', then wraps around 
	/**
	 * Subfolder searched for the Postscript prologue files; its path becomes the "set loadpath"
	 * line written for Postscript terminals.
	 */
	private static       String          myPlotGenesisSubFolderWithProloguePs = (LSSystem.IsOperatingSystemMacintosh()) ? "MacOSX" : "PCWindows";
	/**
	 * The Windows and AIFM defaults are unitless factors, the PDF and Postscript defaults are in
	 * inches, and the raster defaults are in pixels. GetWidthHeightScalingFactor divides the
	 * user's size by these values, so they must stay positive: for example, a 10-inch landscape
	 * width divided by 10.0 gives a scaling of 1.0.
	 */
	private static double myDefaultWindowsWidthScaling  = 1.000;
	private static double myDefaultWindowsHeightScaling = 1.000;
	private static double myDefaultAIFMWidthScaling     = 1.000;
	private static double myDefaultAIFMHeightScaling    = 1.000;
	/**
	 * A user PDF width of 7.5 inches divided by this 5.0 gives a "set size" factor of 1.5.
	 */
	private static double myDefaultPdfWidthInInches     = 5.0;
	private static double myDefaultPdfHeightInInches    = 3.0;
	private static double myDefaultEpsWidthInInches     = 5.0;
	private static double myDefaultEpsHeightInInches    = 3.5;
	private static double myDefaultPortraitPsWidthInInches     = 7.0;
	private static double myDefaultPortraitPsHeightInInches    = 10.0;
	private static double myDefaultLandscapePsWidthInInches    = 10.0;
	private static double myDefaultLandscapePsHeightInInches   = 7.0;
	/**
	 * 840 / 480 = 1.75, the 7:4 ratio.
	 */
	private static int    myDefaultPngGifJpgSvgWidthInPixels   = 840;  // 7:4 aspect ratio.
	private static int    myDefaultPngGifJpgSvgHeightInPixels  = 480;  // 7:4 aspect ratio.
	//=================================================================================================================
	public LSPlotWithGnuplot(Frame ownerFrameForIssuingMessages, LSPlotInformation plotInfo)
		{
		// The terminal type and the terminal mode are not set here; they stay null until their
		// setters run.
		myPlotInfo = plotInfo;
		// Defaults are plain text, dashed Postscript lines and the "medium" raster font size. The
		// public setters can change them before a script is written.
		SetEnhanced(false);
		SetSolidPostscript(false);
		SetPngGifJpgFontSize("medium");

		// Stays false until a script has been written and closed, which stops
		// ExecuteGnuplotUsingSystemCommand from running a missing or partial file.
		myFileHasBeenWritten = false;
		myOwnerFrameForIssuingMessages = ownerFrameForIssuingMessages;
		}
	/**
	 * Returns true when the run succeeded and, for file terminals, when the graphics file
	 * appeared. It returns false early if the script cannot be opened. A non-null copyDirFileName
	 * receives a copy of the script. A non-null bestFitDirFileName names the fit log and keeps it
	 * after the run; otherwise the log is temporary and is deleted.
	 */
	public boolean CreateFileWithGnuplotCommandsAndExecuteGnuplot(LSDirFileName copyDirFileName, LSPlotFrame plotFrame, LSDirFileName bestFitDirFileName)
		{
		// Evaluated once here: interactive window terminals keep their script until exit and have
		// no graphics file to wait for.
		boolean isTerminalTypeGnuplotWindow = IsTerminalTypeGnuplotWindow();
		boolean wantCopyOfCommandFile       = (copyDirFileName == null) ? false : true;
		boolean fitLogFileNameSpecified     = (bestFitDirFileName == null) ? false : true;
		// When a temporary script path exists, the script is written to that path and gnuplot is
		// not launched here. Success is then assumed, the script is only marked for deletion on
		// exit, and each wait for the graphics file is lengthened to 700 ms.
		String  absTmpFileGnuplotCmdPathCpp = LSSystem.GetAbsolutePathToTmpGnuplotScriptFilenameForCppExecution();
		boolean writeToCppTempCmdAndPsFiles = (absTmpFileGnuplotCmdPathCpp == null) ? false : true;
		////////// Create the name of the command file.
		LSDirFileName commandDirFileName = null;
		if (writeToCppTempCmdAndPsFiles)
			commandDirFileName   = LSDirFileName.NewDirFileNameFromShortOrFullFileNameOnly(absTmpFileGnuplotCmdPathCpp, true, true);
		else
			{
			//........... Determine unique filename to write gnuplot commands.
			String  commandFileNamePrefix        = "_mgGnuplotCommandsTemp";
			String  commandFileNameSuffix        = ".txt";
			// The letter in the filename cycles 'A' to 'Z' (not thread safe).
			String  commandFileNameShort         = commandFileNamePrefix + myGnuplotTempFileAsciiLetter + commandFileNameSuffix;
			// The pre-increment turns 'Z' into '[', which is greater than 'Z', so the letter wraps
			// back to 'A' and names repeat every 26 scripts.
			if (++myGnuplotTempFileAsciiLetter > 'Z')
				myGnuplotTempFileAsciiLetter = 'A';
			// The directory comes from the lookup of the plot program's folder; the method name
			// suggests it may fall back to the current working directory.
			commandDirFileName = LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory(LSSystem.GetAbsolutePathToPlotGenesisFolderStringSomehow(false), commandFileNameShort, false, false);
			}
		// If the script cannot be opened, the method returns before copying, executing or cleaning
		// up, and any best-fit log name already set is kept.
		if (!WriteGnuplotCommandFile(commandDirFileName, bestFitDirFileName))
			return false;
		// The copy is taken after the writer has closed the file and before any deletion below
		// removes it.
		if (wantCopyOfCommandFile)
			commandDirFileName.CopyFileFromTo(copyDirFileName);
		////////// Execute gnuplot.
		boolean success = (writeToCppTempCmdAndPsFiles == true) 
				        ? true 
				        : ExecuteGnuplotUsingSystemCommand(!isTerminalTypeGnuplotWindow);
		// Delete the command file now unless it is the temporary script file or is used by an interactive plotting window; otherwise delete it on exit.
		if (  !writeToCppTempCmdAndPsFiles  &&  !isTerminalTypeGnuplotWindow  )
			commandDirFileName.DeleteFile();
		else
			commandDirFileName.DeleteFileOnExit();                                               // Mark for deletion on exit.
		//............ Tidy-up after best fit.
		if (  myBestFitFileLogName != null  )
			{
			// A log the caller named is always kept. The temporary log is deleted at once, or at
			// exit when the external temporary-path run may still be writing it.
			if (  !fitLogFileNameSpecified  )
				{
				if (  writeToCppTempCmdAndPsFiles  )
					myBestFitFileLogName.DeleteFileOnExit();         // will be deleted on exit.
				else
					myBestFitFileLogName.DeleteFile();
			    }
			// Cleared even when the caller named the log, so the next script writes its own "set
			// fit logfile" line.
			myBestFitFileLogName = null;
			} 
		//------------- Wait for file to be created.
		//              If the command was not successful or an interactive window is used, then there is no graphics file to wait for.
		LSDirFileName graphicsFile = (   !success  ||  IsTerminalTypeGnuplotWindow()   ) ? null : GetGraphicsDirFileName();
		if (graphicsFile != null)
			{
			// Per-try delay in milliseconds; the temporary-path case waits longer because gnuplot
			// is not started here and its finish is not awaited.
			long milliSecondsToTry = (writeToCppTempCmdAndPsFiles == true) ?  700  :  70;
			       final int numRetries = 7;
			       int  i = 0;
			// Checks up to 7 times and sleeps after each failed check, including the last. The
			// worst case is 7 × 70 = 490 ms, or 7 × 700 = 4.9 s on the temporary-path route.
			for (; i < numRetries;  i++ )
				{
				// The assignment reuses success, so the flag ends true as soon as the file is
				// seen.
				if (  (success = graphicsFile.DoesFileExist())  )
					break;
				LSSystem.SystemSleepSuspendExecution( milliSecondsToTry );
				}
			if (  !success  )              // If graphics file still does not exist, then issue an error.
				success = !graphicsFile.IssueErrorIfFileDoesNotExist("GnuplotGraphicsFile");
		    }
		return success;
		}
	/**
	 * Builds the command line as the executable path, a space, and the quoted script path, then
	 * runs it. It returns false without launching when no executable path is found, the script has
	 * not been written, or the script name is empty.
	 */
	private boolean ExecuteGnuplotUsingSystemCommand(boolean waitForGnuplotProcessToTerminate)
		{
		// The executable is looked up before the written-file check, so the lookup runs even on
		// calls that then return false.
		String gnuplotExecutableFullPathName = FindPathToGnuplotExecutable();
		if (LSString.IsStringEmptyOrNull(gnuplotExecutableFullPathName))
			return false;
		//-----------------------------------------------------------------------------------------------------------------
		String gnuplotExecutableAbsolutePathOnlyWrappedInDoubleQuotesIfMacintosh = LSDirFileName.WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent(gnuplotExecutableFullPathName);
		if (myFileHasBeenWritten == false)         // Make sure file has been written before attempt to execute command file.
			return false;
		LSDirFileName commandDirFileName                           = GetCommandDirFileName();
		String        gplCommandFileFullNameWrappedInDoubleQuotes = (commandDirFileName == null) ? null
		                                                                                         : commandDirFileName.GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent();
		if (  LSString.IsStringEmptyOrNull(  gplCommandFileFullNameWrappedInDoubleQuotes  )  )
			return false;
		// Window terminals need an X11 display on the Mac, so that check runs before gnuplot is
		// launched.
		if (  IsTerminalTypeGnuplotWindow()  )
			LSPlotFrame.ExecuteMacintoshOSXCommandCheckForXQuartzX11(false);                // Check for X11 before attempting to launch gnuplot.
		String  gnuplotCommandLineCommand = gnuplotExecutableAbsolutePathOnlyWrappedInDoubleQuotesIfMacintosh + " "  + gplCommandFileFullNameWrappedInDoubleQuotes;
		if (    LSSystem.IsOperatingSystemPCWindows()  &&  IsTerminalTypeGnuplotWindow()    )
			gnuplotCommandLineCommand += " -";                                               // Keep the interactive gnuplot window open on PC Windows.
		// The caller's flag decides whether to block until gnuplot exits; the third argument is
		// passed as true.
		boolean success = LSSystem.ExecuteSystemCommandFromSingleString(gnuplotCommandLineCommand, waitForGnuplotProcessToTerminate, true);
		//..........
		if (  !success  &&  myOwnerFrameForIssuingMessages != null  )   // Allow user to get help and retry.
			{
			// Shows the failed command line so the user can get help or retry. Success is then
			// re-read from the status of the last system command rather than kept from the failed
			// attempt.
			new LSPlotHelpWithOSCommandDialog(myOwnerFrameForIssuingMessages, gnuplotCommandLineCommand);
			success = LSSystem.WasLastAttemptedSystemCommandSuccessful();
			}
		//..........
		return success;
		}
	/**
	 * Picks a relative path by platform: the Mac one by default, the bundled Windows executable on
	 * PC Windows, and plain "gnuplot" on other Unix systems. If the plot folder lookup returns
	 * nothing, the relative name itself is returned as the command word.
	 */
	private String FindPathToGnuplotExecutable()
		{
		String       gnuplotExecutableRelativePathName        = "MacOSX/gnuplot";
		boolean      isWindows = LSSystem.IsOperatingSystemPCWindows();
		boolean      isUnix    = LSSystem.IsOperatingSystemUnixNotMacintosh();
		if      (  isWindows  )
			gnuplotExecutableRelativePathName = "PCWindows/wgnuplot425.exe";
		else if (  isUnix     )
			gnuplotExecutableRelativePathName = "gnuplot";
		String  gnuplotExecutableFullPathName  = LSSystem.GetAbsolutePathToPlotGenesisFileOrSubFolder(gnuplotExecutableRelativePathName, true);
		if (  LSString.IsStringEmptyOrNull(gnuplotExecutableFullPathName)  )
			gnuplotExecutableFullPathName = gnuplotExecutableRelativePathName;
		return gnuplotExecutableFullPathName;
		}
	private LSDirFileName GetCommandDirFileName()
		{return myCommandFile.GetDirFileName();}
	private boolean GetCroppedPngGifJpg()
		{
		// Always false, so raster terminals always get " nocrop".
		return false;
		}
	/**
	 * Delegates with only the PDF flag set, so it returns 5.0 when asked for the width and 3.0 for
	 * the height.
	 */
	public static double GetDefaultWidthHeightPdfTerminal(boolean getWidthParameter)
		{
		boolean isPdf   = true;
		return GetDefaultWidthHeightTerminal(getWidthParameter, false, isPdf, false, false, false, false, false);
		}
	/**
	 * The flags are tested in parameter order and the first true one wins, so passing several true
	 * flags gives the earliest match. With no flag set, both width and height come back as 1.0.
	 */
	public static double GetDefaultWidthHeightTerminal(boolean getWidthParameter, boolean isTerminalTypeWindows, boolean isTerminalTypePdf, boolean isTerminalTypePostscriptEps,
	                                                   boolean isTerminalTypePostscriptPortrait, boolean isTerminalTypePostscriptLandscape, boolean isTerminalTypePngGifJpgSvg, boolean isTerminalTypeAIFM)
		{
		double  defaultWidth  = 1.0,
				defaultHeight = 1.0;
		if      (  isTerminalTypeWindows   )
			{
			defaultWidth  = myDefaultWindowsWidthScaling;
			defaultHeight = myDefaultWindowsHeightScaling;
			}
		else if (  isTerminalTypePdf       )
			{
			defaultWidth  = myDefaultPdfWidthInInches;
			defaultHeight = myDefaultPdfHeightInInches;
			}
		else if (  isTerminalTypePostscriptEps   )
			{
			defaultWidth  = myDefaultEpsWidthInInches;
			defaultHeight = myDefaultEpsHeightInInches;
			}
		else if (  isTerminalTypePostscriptPortrait  )
			{
			defaultWidth  = myDefaultPortraitPsWidthInInches;
			defaultHeight = myDefaultPortraitPsHeightInInches;
			}
		else if (  isTerminalTypePostscriptLandscape  )
			{
			defaultWidth  = myDefaultLandscapePsWidthInInches;
			defaultHeight = myDefaultLandscapePsHeightInInches;
			}
		else if (  isTerminalTypePngGifJpgSvg   )
			{
			// The pixel defaults are int values widened to double, giving 840.0 and 480.0.
			defaultWidth  = myDefaultPngGifJpgSvgWidthInPixels;
			defaultHeight = myDefaultPngGifJpgSvgHeightInPixels;
			}
		else if (  isTerminalTypeAIFM       )
			{
			defaultWidth  = myDefaultAIFMWidthScaling;
			defaultHeight = myDefaultAIFMHeightScaling;
			}
		double defaultWidthHeightTerminal = (getWidthParameter == true) ? defaultWidth : defaultHeight;
		return defaultWidthHeightTerminal;
		}
	private boolean GetEnhanced()
		{return myEnhanced;}
	/**
	 * Builds the family name with a style suffix for Postscript-style terminals. Times plain
	 * becomes "Times-Roman" and Helvetica bold becomes "Helvetica-Bold". Times italic becomes
	 * "Times-Italic" and Courier italic "Courier-Oblique". The test for Times is case-insensitive.
	 */
	private String GetGnuplotFontFamilyNameAndStyle(LSFont font)
		{
		LSFont  plotFont   = GetGnuplotFontOrDefaultFont(font);
		String  fontName   = plotFont.GetFontName();
		boolean isTimesRoman = LSString.IsStringsEqualCaseInsensitive(fontName, GetGnuplotFontFamilyNameTimes());
		// Raster and SVG terminals get the bare family name, because they do not take style
		// suffixes in the font name.
		if (IsTerminalTypePngGifJpg()  ||  IsTerminalTypeSVG())      // PNG/GIF/JPG/SVG handle style differently than , say, Postscript
			; // Do nothing.
		else  // Postscript options Times-Roman  Times-Bold ...
			{
			int fontStyle      = plotFont.GetFontStyle();
			// The style is resolved by the helper with plain as the alternate. Any style that is
			// not plain, bold or italic falls through to the bold-italic branch.
			if        (  LSFont.GetFontStyleForIndexOrReturnAlternate(fontStyle, Font.PLAIN)   == Font.PLAIN  )     // plain
				{
				if (  isTimesRoman )
					fontName += "-Roman";  
				}
			else if   (  LSFont.GetFontStyleForIndexOrReturnAlternate(fontStyle, Font.PLAIN)   == Font.BOLD  )     // bold
				{
				fontName += "-Bold";    // same for Times and others
				}
			else if   (  LSFont.GetFontStyleForIndexOrReturnAlternate(fontStyle, Font.PLAIN)   == Font.ITALIC  )     // italic
				{
				if (  isTimesRoman )
					fontName += "-Italic";  
				else 
					fontName += "-Oblique";  
				}
			else  // bold-italic
				{
				if (  isTimesRoman )
					fontName += "-BoldItalic";  
				else
					fontName += "-BoldOblique";  
				}
			}
		return fontName;
		}
	/**
	 * These four getters return fixed positions in the static list: 0 is Times, 1 Helvetica, 2
	 * Courier and 3 Arial.
	 */
	public static String GetGnuplotFontFamilyNameArial()
		{return myListOfGnuplotFontFamilyNames.GetStringAtIndex(3);}
	public static String GetGnuplotFontFamilyNameCourier()
		{return myListOfGnuplotFontFamilyNames.GetStringAtIndex(2);}
	public static String GetGnuplotFontFamilyNameHelvetica()
		{return myListOfGnuplotFontFamilyNames.GetStringAtIndex(1);}
	public static String GetGnuplotFontFamilyNameTimes()
		{return myListOfGnuplotFontFamilyNames.GetStringAtIndex(0);}
	public static LSStringList GetGnuplotFontFamilyNames()
		{return myListOfGnuplotFontFamilyNames;}
	/**
	 * A non-null font is returned unchanged. A null font is replaced by the last font saved for
	 * the current terminal: EPS or regular Postscript, PDF, SVG, AIFM, or otherwise the
	 * terminal-window font, which also covers the raster terminals.
	 */
	private LSFont GetGnuplotFontOrDefaultFont(LSFont plotFont)
		{
		if (  plotFont == null  )
			{
			if (  IsTerminalTypePostscript()  )
				plotFont  = (  IsTerminalModeEps()  ) ? LSPlotSaveGraphicsFileParent.GetPreviousEpsFont()
				                                      : LSPlotSaveGraphicsFileParent.GetPreviousPsFont();
			else if (  IsTerminalTypePdf()        )
				plotFont  = LSPlotSaveGraphicsFileParent.GetPreviousPdfFont();
			else if (  IsTerminalTypeSVG()        )
				plotFont  = LSPlotSaveGraphicsFileParent.GetPreviousSvgFont();
			else if (  IsTerminalTypeAIFM()       )
				plotFont  = LSPlotSaveGraphicsFileParent.GetPreviousAiFont();
			else
				plotFont  = LSPlotSaveGraphicsFileParent.GetPreviousTerminalWindowFont();
			}
		return plotFont;
		}
	private int GetGnuplotFontSize(LSFont plotFont)
		{
		return  GetGnuplotFontOrDefaultFont(plotFont).GetFontSize();
		}
	private int GetGnuplotFontSizeWithScaling(LSFont font, double scaling)
		{
		// The cast truncates toward zero: size 11 at scaling 0.5 gives 5.5, which becomes 5.
		return  (int) (GetGnuplotFontSize(font) * scaling);  
		}
	private LSDirFileName GetGraphicsDirFileName()
		{return myGraphicsDirFileName;}
	private boolean GetInterlacedPngJpg()
		{
		return false;
		}
	/**
	 * GUI marker numbers 1 to 16 map to gnuplot point types 0 to 15, one less each. Marker 0 maps
	 * to -1 so no point is drawn, and any other number falls back to point type 2.
	 */
	private int GetMarkerTypeForTerminal(int markerTypeNumber)
		{
		int  t;     // Gnuplot point type for the GUI marker type number.
		switch (markerTypeNumber)
			{
			case   0:  t = -1;   break;     // Do not print point.
			case   1:  t =  0;   break;
			case   2:  t =  1;   break;
			case   3:  t =  2;   break;
			case   4:  t =  3;   break;
			case   5:  t =  4;   break;
			case   6:  t =  5;   break;
			case   7:  t =  6;   break;
			case   8:  t =  7;   break;
			case   9:  t =  8;   break;
			case  10:  t =  9;   break;
			case  11:  t = 10;   break;
			case  12:  t = 11;   break;
			case  13:  t = 12;   break;
			case  14:  t = 13;   break;
			case  15:  t = 14;   break;
			case  16:  t = 15;   break;
			default:   t =  2;   break;
			}
		return t;
		}
	private String GetPngGifJpgFontSize()
		{return myPngGifJpgFontSize;}
	private boolean GetSolidPostscript()
		{return mySolidPostscript;}
	private String GetTerminalModeEpsPortraitOrLandscape()
		{return myTerminalModeEpsPortraitOrLandscape;}
	private String GetTerminalType()
		{return myTerminalType;}
	private boolean GetTransparentPngGif()
		{
		return false;
		}
	/**
	 * Returns the user's size divided by the terminal's default, and this becomes the "set size"
	 * factor. For PDF, a width of 10 inches over the 5.0 default gives 2.0. Raster and SVG
	 * terminals, a non-positive size and a non-positive default all give 1.0.
	 */
	private double GetWidthHeightScalingFactor(boolean getWidthParameter)
		{
		double scaling = 1.0;
		// Pixel terminals put their size in the terminal line instead, so they are never scaled
		// here.
		if  ( IsTerminalTypePngGifJpg()  ||  IsTerminalTypeSVG() )     // PNG/GIF/JPG/SVG are not scaled.
			return scaling;
		double XSize      = myPlotInfo.GetXSizeOrScalingFactor();
		double YSize      = myPlotInfo.GetYSizeOrScalingFactor();
		double widthOrHeightSize = (getWidthParameter == true) ? XSize : YSize;
		if (  widthOrHeightSize <= 0.0  )
			return scaling;
		// The terminal type is passed as the same ordered flags GetDefaultWidthHeightTerminal
		// tests, so Postscript without a recognised mode falls through to 1.0.
		double defaultWidthOrHeight = GetDefaultWidthHeightTerminal(getWidthParameter, IsTerminalTypeGnuplotWindow(),
			IsTerminalTypePdf(), IsTerminalTypePostscriptAndModeEps(), IsTerminalTypePostscriptAndModePortrait(), IsTerminalTypePostscriptAndModeLandscape(),
			IsTerminalTypePngGifJpg()  ||  IsTerminalTypeSVG(), IsTerminalTypeAIFM());
		if (  defaultWidthOrHeight <= 0.0  )
			return scaling;
		return  widthOrHeightSize / defaultWidthOrHeight;
		}
	private boolean IsTerminalModeEps()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalModeEpsPortraitOrLandscape(), "eps");
		}
	private boolean IsTerminalModeLandscape()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalModeEpsPortraitOrLandscape(), "landscape");
		}
	private boolean IsTerminalModePortrait()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalModeEpsPortraitOrLandscape(), "portrait");
		}
	private boolean IsTerminalTypeAIFM()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "aifm");
		}
	private boolean IsTerminalTypeGIF()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "gif");
		}
	private boolean IsTerminalTypeGnuplotWindow()
		{
		// Both the Windows and the X11 interactive terminals count as a gnuplot window for
		// launching, waiting and pausing.
		return   LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "windows")  ||
				 LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "x11");
		}
	private boolean IsTerminalTypeJPG()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "jpeg");
		}
	private boolean IsTerminalTypePNG()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "png");
		}
	private boolean IsTerminalTypePdf()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "pdf");
		}
	private boolean IsTerminalTypePngGifJpg()
		{
		return  IsTerminalTypePNG()  ||  IsTerminalTypeGIF()  ||  IsTerminalTypeJPG();
		}
	/**
	 * Always false, so title and axis-label offsets are always written with the "offset" keyword.
	 */
	public boolean  IsTerminalTypePostscriptOldPCWindows()
		{
		return false;
		}
	public boolean IsTerminalTypePostscript()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "postscript");
		}
	private boolean IsTerminalTypePostscriptAndModeEps()
		{
		return IsTerminalTypePostscript() && IsTerminalModeEps();
		}
	private boolean IsTerminalTypePostscriptAndModeLandscape()
		{
		return IsTerminalTypePostscript() && IsTerminalModeLandscape();
		}
	private boolean IsTerminalTypePostscriptAndModePortrait()
		{
		return IsTerminalTypePostscript() && IsTerminalModePortrait();
		}
	private boolean IsTerminalTypeSVG()
		{
		return LSString.IsStringsEqualCaseInsensitive(GetTerminalType(), "svg");
		}
	public void SetEnhanced(boolean enhanced)
		{myEnhanced = enhanced;}
	public void SetGraphicsDirFileName(LSDirFileName graphicsFile)
		{myGraphicsDirFileName = graphicsFile;}
	public void SetPngGifJpgFontSize(String size)
		{myPngGifJpgFontSize = size;}
	public void SetSolidPostscript(boolean solidPostscript)
		{mySolidPostscript = solidPostscript;}
	public void SetTerminalModeEpsPortraitOrLandscape(String epsPortraitOrLandscape)
		{myTerminalModeEpsPortraitOrLandscape = epsPortraitOrLandscape;}
	public void SetTerminalType(String terminalType)
		{myTerminalType = terminalType;}
	/**
	 * Shows a two-line hint on PC Windows at most twice per process; on other systems it does
	 * nothing.
	 */
	public static void WarnLineWidthAndFontNotFullyRelevantForPCWindowsOperatingSystem(Window ownerFrame)
		{
		if (   myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem < 2
			&&  LSSystem.IsOperatingSystemPCWindows()  )
			{
			// Capacity 2 matches the two lines; adding only names that are not yet present keeps
			// duplicates out.
			LSStringList msg = new LSStringList(2);
			msg.AddToStringListIfNameDoesNotExist("After the graph appears on-screen:");
			msg.AddToStringListIfNameDoesNotExist("Right-mouse-click on the graph to set the font or line widths.");
			LSMessageDialog.NewUserMessageDialog(ownerFrame, msg, Label.CENTER);
			myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem++;
			}
		}
	/**
	 * Writes the single plot or splot command. Each curve is followed by its fitted function when
	 * it is a data curve with a fit. With no curves, a placeholder item is written so the script
	 * still contains a plot command.
	 */
	private void WriteAllFunctionsAndDataCurvesToGnuplotCommandFile()
		{
		int numDataAndFunctionCurves = myPlotInfo.GetNumberOfDataAndFunctionCurves();
		if (  numDataAndFunctionCurves != 0  )
			{
			for (  int curveNumber = 0;  curveNumber < numDataAndFunctionCurves;  curveNumber++  )
				{
				// Passing false marks the first pass, so curve 0 opens the command with the plot
				// keyword and the others continue it.
				WriteEachFunctionAndDataCurveToGnuplotCommandFile(curveNumber, false);          // false, then do not write SecondPassDotsAllFunctionsAndAllContoursPlots
				if (  myPlotInfo.IsPlotData(curveNumber)  )
					{
					// If best-fit applied, then plot the best-fit function.
						WriteBestFitPlottingInfo(curveNumber);
					}
				}
			}
		else
			WriteToCommandFile("plot -1.0E+300 with lines linetype 0");  // Placeholder plot when there are no curves.
		// Ends the plot command that the continuation lines built.
		WriteToCommandFile("\n");
		}
	/**
	 * Writes, for one data curve, the parameter guesses, the function definition and the gnuplot
	 * fit command, in that order. Fit types that need no parameters produce nothing. The first
	 * call in a script also writes the fit log line and the fit convergence variables.
	 */
	private void WriteBestFitFunctionAndRhsForBestFit(int dataCurveNumber, LSPlotBestFitType plotBestFitType, String bestFitDataFileName, int bestFitXAxisColumnNumber, 
	                                                  int bestFitYAxisColumnNumber, LSDirFileName bestFitDirFileName)
		{
		if  (  !plotBestFitType.IsBestFitTypeNumberSayNeedParameters()  )
			return;
		//-------------------
		if ( myBestFitFileLogName == null  )
			{
			String  dirName  = (  bestFitDirFileName == null   ?   null   :  bestFitDirFileName.GetDirectoryNameEndWithFileSeparator()  );
			if (  LSString.IsStringEmptyOrNull(dirName)  )    // If directory not specified, then use graphics directory.
				{
				LSDirFileName plotGraphics = GetGraphicsDirFileName();
				dirName  = (  plotGraphics == null   ?   null   :  plotGraphics.GetDirectoryNameEndWithFileSeparator()  );
				}
			String  fileNameOnly  = (  bestFitDirFileName == null   ?   null   :  bestFitDirFileName.GetFileNameShort()  );
			if (  LSString.IsStringEmptyOrNull(fileNameOnly)  )    // If filename not specified, then use 'best fit temp' name.
				fileNameOnly  = "mgGnuplotBestFitLogFileTemp.txt";
			myBestFitFileLogName = LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory(dirName, fileNameOnly, false, false);
			// Gnuplot appends to a fit log, so any old log is removed first to keep an earlier
			// run's results out of this one.
			myBestFitFileLogName.DeleteFile();
			String  bestfitFileName = myBestFitFileLogName.GetFileNameForUnixLong(true); // meant for unix
			String  setFit;
			setFit  = "set fit logfile " + bestfitFileName + "\n";
			WriteToCommandFile(setFit);
			String  s;
			// Gnuplot's fit stopping rules, written once per script: a 1e-5 convergence limit and
			// at most 100 iterations.
			s = "FIT_LIMIT = 1.0e-5\n";  WriteToCommandFile(s);
			s = "FIT_MAXITER = 100\n";   WriteToCommandFile(s);
			}
		//------------- Initial guess for parameters.
		int numberOfParametersThisTypeOfBestFit = plotBestFitType.GetBestFitNumberOfParameters();
		// The guesses come before the fit line because gnuplot's fit command needs each parameter
		// to have a value already.
		for (int j = 0;   j < numberOfParametersThisTypeOfBestFit;   j++)
			{
			String  parameterNameAndInteger = plotBestFitType.GetBestFitParameterNameAndInteger(j, dataCurveNumber);
			double  parameterGuess          = plotBestFitType.GetBestFitParameterGuess(j);
			String  s  =   parameterNameAndInteger  +  " = "
			             + parameterGuess           +  "\n";   // e.g., a1 = 0.7
			WriteToCommandFile(s);
			}
		//------------- Function to be fit.
		WriteBestFitFunctionName(dataCurveNumber);
		WriteToCommandFile(" = ");
		String  f_Function = plotBestFitType.GetBestFitFunction(dataCurveNumber, myPlotInfo.GetFunctionIndependentVarNameXOrTheta());
		// Caret powers become gnuplot powers, for example x^2 becomes x**2.
		f_Function = LSString.ReplaceCaretInStringWithDoubleAsterisk(f_Function);
		WriteToCommandFile(f_Function);
		WriteToCommandFile("\n");


		String  quote      = "\"";
		//------------- fit f(x) "fname.dat" using 1:2 via a, b
		WriteToCommandFile("fit ");
		WriteBestFitFunctionName(dataCurveNumber);
		WriteToCommandFile(" ");
		WriteToCommandFile(quote);
		// The data file name was fetched with the flag false, so the quotes are added here around
		// it.
		WriteToCommandFile(bestFitDataFileName);
		WriteToCommandFile(quote);
		WriteToCommandFile(" using ");
		WriteToCommandFile(bestFitXAxisColumnNumber);
		WriteToCommandFile(":");
		WriteToCommandFile(bestFitYAxisColumnNumber);
		WriteToCommandFile(" via ");
		for (int j = 0;   j < numberOfParametersThisTypeOfBestFit;   j++)
			{
			// A comma goes before every parameter except the first, so the via list has no
			// trailing comma.
			if (  j != 0  )
				WriteToCommandFile(", ");
			String  parameterNameAndInteger = plotBestFitType.GetBestFitParameterNameAndInteger(j, dataCurveNumber);
			WriteToCommandFile(parameterNameAndInteger);
			}
		WriteToCommandFile("\n");
		}
	/**
	 * The name is "f", the curve index, then the independent variable in parentheses: curve 2 with
	 * variable t gives f2(t). The definition, the fit command and the plot item all use this
	 * method, so they always agree.
	 */
	private void WriteBestFitFunctionName(int dataCurveNumber)
		{
		String  independentVarNameX = myPlotInfo.GetFunctionIndependentVarNameXOrTheta();
		String  f                   = "f" + dataCurveNumber + "(" + independentVarNameX + ")";
		WriteToCommandFile(f);
		}
	private void WriteBestFitFunctionsToCommandFile(LSDirFileName bestFitDirFileName)
		{
		// The loop covers every curve index and skips function curves, so fitted-function names
		// keep the curve's position in the full list.
		int  numDataAndFunctionCurves = myPlotInfo.GetNumberOfDataAndFunctionCurves();                     // Best fit is only performed on data curves (not function curves).
		for (  int dataCurveNumber = 0;  dataCurveNumber < numDataAndFunctionCurves;  dataCurveNumber++  )
			if (  myPlotInfo.IsPlotData(dataCurveNumber)  )
				{
				LSPlotData data = myPlotInfo.GetPlotData(dataCurveNumber);
				LSPlotLegendLineMarkerScalingBestFit  bestFit = data.GetLegendLineMarkerScalingBestFit();
				// Passes the data file name, the x and y column numbers and the fit type that the
				// fit command needs.
				WriteBestFitFunctionAndRhsForBestFit(dataCurveNumber, bestFit.GetPlotBestFitType(), data.GetDirFileName().GetFileNameForUnixLong(false), data.GetXAxisColumnNumber(), data.GetYAxisColumnNumber(), bestFitDirFileName);
				}
		}
	/**
	 * Writes the fit name followed by the description in parentheses, for example "Linear(my
	 * data)". If the description is empty, nothing is written, not even the name.
	 */
	private void WriteBestFitLegendDescription(String bestFitName, String bestFitDescription)
		{
		// Write best-fit legend.
		if (  !LSString.IsStringEmptyOrNull(bestFitDescription)  )
			{
			String descriptionString = "(" + bestFitDescription + ")";
			WriteToCommandFile( bestFitName + descriptionString );
			}
		}
	/**
	 * Adds the fitted function as one more item in the plot command, drawn with lines and no
	 * markers, straight after its data curve. It returns at once for fit types that need no
	 * parameters.
	 */
	private void WriteBestFitPlottingInfo(int dataCurveNumber)
		{
		LSPlotData                            plotData          = myPlotInfo.GetPlotData(dataCurveNumber);
		LSPlotLegendLineMarkerScalingBestFit  lineMarkerScalingBestFit = plotData.GetLegendLineMarkerScalingBestFit();
		LSPlotBestFitType              bestFitType       = lineMarkerScalingBestFit.GetPlotBestFitType();
		if (  !bestFitType.IsBestFitTypeNumberSayNeedParameters()  )
			return;
		//---------------
		WriteToCommandFile(",\\\n     ");
		WriteBestFitFunctionName(dataCurveNumber);
		// Write best-fit legend description.
		if (  myPlotInfo.GetLegendDisplayed(false)  )
			{
			String  legendDescription  = lineMarkerScalingBestFit.GetLegendDescription();
			// Double quotes in the description are escaped because the title is written between
			// double quotes.
			legendDescription          = LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(legendDescription);
			WriteToCommandFile(" title ");
			WriteToCommandFile("\"");
			WriteBestFitLegendDescription(bestFitType.GetBestFitName(), legendDescription);
			WriteToCommandFile("\"");
			}
		// Write best-fit plotting options
		int     numDataAndFunctionCurves = myPlotInfo.GetNumberOfDataAndFunctionCurves();
		// Places fit curves after all real curves: with 4 curves, data curve 1 gets number 5.
		int     bestFitCurveNumber = dataCurveNumber + numDataAndFunctionCurves;
		// With at most 2 curves, the fit takes the next regular line type after its shifted number
		// so it differs from its data. With more curves, it reuses the data curve's own line type.
		int     lineTypeWithRegularNotMonochromeStyle = (numDataAndFunctionCurves <= 2)
		                                              ? LSPlotLineType.GetNextRegularGuiLineType(bestFitCurveNumber)                      // If 2 curves or less, use the next regular line type.
		                                              : lineMarkerScalingBestFit.GetLineType().GetGuiLineTypeNumber();                    // If more than 2 curves, use the curve's line type.
		double  lineWidth                       = lineMarkerScalingBestFit.GetLineWidth();
		// GUI marker 0 maps to gnuplot point type -1, so the fitted curve has no symbols.
		int     markerPoint                     = 0;                                                                    // Do not show any marker points for best-fit curve.
		double  markerSize                      = lineMarkerScalingBestFit.GetMarkerSize();
		// Write line.
		boolean isLineTypeRegularGnuplotTerminal = LSPlotLineType.IsRegularGnuplotLineTypeNumber(lineTypeWithRegularNotMonochromeStyle);
		// Line type 0 means points only. Any other type that is not a regular gnuplot line type,
		// such as a bar style, is replaced by line type 1.
		if  (  lineTypeWithRegularNotMonochromeStyle != 0  )
			{
			if  (  !isLineTypeRegularGnuplotTerminal  )      // If not a regular line type, then use line type 1.
				lineTypeWithRegularNotMonochromeStyle  =  1;
			WriteToCommandFile(" with linespoints");
			WriteToCommandFile("  linetype ");
			WriteToCommandFile( LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(lineTypeWithRegularNotMonochromeStyle) );
			WriteToCommandFile("  linewidth ");
			WriteToCommandFile(lineWidth);
			}
		else // if no line, then with points
			WriteToCommandFile(" with points");
		// Write marker point.        (best-fit curve does not have a marker point attached to each data point)
		WriteGnuplotPointTypeInfoToCommandFile(markerPoint, markerSize);
		}
	/**
	 * Writes one item of the plot command: either a data file with its using clause or a function
	 * expression, then the title, line and marker options. A bar-style curve with markers calls
	 * this method again with the second-pass flag, which appends a points-only copy of the same
	 * curve.
	 */
	private void WriteEachFunctionAndDataCurveToGnuplotCommandFile(int curveNumber, boolean isSecondPassDotsAllFunctionsAndAllContoursPlots)
		{
		String  startKeyword   = (  myPlotInfo.GetPlotIs3D() == true  ) ? "splot " : "plot ";
		// Only curve 0 on the first pass writes plot or splot. A second-pass call always continues
		// the command, even for curve 0.
		boolean isFirstWholeNumberCurve = (curveNumber == 0   &&   isSecondPassDotsAllFunctionsAndAllContoursPlots == false);
		WriteToCommandFile( (    isFirstWholeNumberCurve == true   ?   startKeyword   :   ",\\\n     "    ) );
		//-------------------
		boolean                              isPlotData;
		LSPlotData                           plotData;
		LSPlotFunction                       plotFunction;
		LSPlotLegendLineMarkerScalingBestFit  lineMarkerScalingBestFit;         // Used by both data and functions.
		isPlotData        =  myPlotInfo.IsPlotData(curveNumber);
		if ( isPlotData == true  )                         // Write data file commands.
			{
			plotData          = myPlotInfo.GetPlotData(curveNumber);
			lineMarkerScalingBestFit = plotData.GetLegendLineMarkerScalingBestFit();
			WriteToCommandFile(   (   plotData.GetDirFileName().GetFileNameForUnixLong(true)  )   );
			int  skipCounter  =  lineMarkerScalingBestFit.GetSkipIntegerOfDataPointsOnCurve();
			// Setting skipCounter to 2 writes "every 3", which plots one point and skips the next
			// two.
			if (  skipCounter > 0  )
				{
				WriteToCommandFile(" every ");
				WriteToCommandFile(  skipCounter + 1  );                 // skip "skipCounter" points between plotted points
				}
			String  scalingFactorFunction = lineMarkerScalingBestFit.GetScalingFunction();
			// Changes caret powers to gnuplot's double asterisk.
			scalingFactorFunction   = LSString.ReplaceCaretInStringWithDoubleAsterisk(scalingFactorFunction);     // convert Java format  x^2 to Gnuplot format  x**2
			WriteToCommandFile(" using ");
			WriteToCommandFile(  plotData.GetXAxisColumnNumber()  );
			WriteToCommandFile(":");
			// gnuplot 5 has no 'thru': the scaling function of the independent variable is applied
			// to the y column inside 'using', e.g. using 1:(x = $2, 2*x).
			if (  !LSString.IsStringEmptyOrNull(scalingFactorFunction)  )
				WriteToCommandFile("(" + myPlotInfo.GetFunctionIndependentVarNameXOrTheta() + " = $" + plotData.GetYAxisColumnNumber() + ", " + scalingFactorFunction + ")");
			else
				WriteToCommandFile(  plotData.GetYAxisColumnNumber()  );
			// A cubic-spline fit is drawn by gnuplot's own smoothing of the data, not through a
			// fit command.
			if (  lineMarkerScalingBestFit.GetPlotBestFitType().IsBestFitTypeNumberCubicSpline() )
				WriteToCommandFile(" smooth csplines ");
			}
		else                                             // Write function commands.
			{
			// A range may only follow the plot keyword, so the theta range is written only when
			// this function is the very first item.
			if (   isFirstWholeNumberCurve  &&  myPlotInfo.GetPolarPlotOn()   )        // Range explicitly gives theta min to theta max.
				{
				WriteToCommandFile(" [");
				WriteToCommandFile(myPlotInfo.GetRangeThetaMinString());
				WriteToCommandFile(" : ");
				WriteToCommandFile(myPlotInfo.GetRangeThetaMaxString());
				WriteToCommandFile("] ");
				}


			plotFunction   = myPlotInfo.GetPlotFunction(curveNumber);
			lineMarkerScalingBestFit = plotFunction.GetLegendLineMarkerScalingBestFit();
			String  scalingFactorFunction = lineMarkerScalingBestFit.GetScalingFunction();
			String  f_Function = plotFunction.GetPlotFunctionString();
			if (  !LSString.IsStringEmptyOrNull(scalingFactorFunction)  )     // Always  f(x) * f_0(x)
				f_Function = "(" + f_Function + ")*(" + scalingFactorFunction + ")";
			f_Function   = LSString.ReplaceCaretInStringWithDoubleAsterisk(f_Function);
			// The whole expression, including the scaling part, is lower-cased after the power
			// conversion.
			f_Function   = LSString.StringToLowerCase(f_Function);

			WriteToCommandFile(f_Function);
			}
		//------------- Legend.
		if (  myPlotInfo.GetLegendDisplayed(false)  )
			{
			// The second-pass marker overlay does not get the curve's description, so the legend
			// text is not repeated for it.
			String  legendDescription = ( isSecondPassDotsAllFunctionsAndAllContoursPlots == true )   ?   null  :  LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(lineMarkerScalingBestFit.GetLegendDescription());
			WriteToCommandFile(" title ");
			WriteToCommandFile("\"");
			WriteToCommandFile(legendDescription);
			WriteToCommandFile("\" ");
			}
		//------------- lines and markers
		int     lineType, markerPoint;
		double  lineWidth, markerSize;
		boolean isG_LineTypeRegular;
		// Data and function curves share these settings, because lineMarkerScalingBestFit was
		// filled in whichever branch ran above.
		lineType                         = lineMarkerScalingBestFit.GetLineType().GetGuiLineTypeNumber();
		lineWidth                        = lineMarkerScalingBestFit.GetLineWidth();
		markerPoint                      = lineMarkerScalingBestFit.GetMarkerType().GetGuiMarkerTypeNumber();
		markerSize                       = lineMarkerScalingBestFit.GetMarkerSize();
		isG_LineTypeRegular              = LSPlotLineType.IsRegularGnuplotLineTypeNumber(    lineType   );
		// There are three paths: a regular line with points, a gnuplot style such as bars on the
		// first pass, or points only for line type 0 and every second pass.
		if  (  lineType != 0     &&    isSecondPassDotsAllFunctionsAndAllContoursPlots == false  )
			{
			if  (  isG_LineTypeRegular  )
				{
				WriteToCommandFile("  with linespoints ");
				WriteToCommandFile(       " linetype ");
				WriteToCommandFile( LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(lineType) );
				WriteToCommandFile(  "  linewidth "    );
				WriteToCommandFile( lineWidth      );
				WriteGnuplotPointTypeInfoToCommandFile(markerPoint, markerSize);
				}
			else // Gnuplot line style such as a bar graph.
				{
				// Bar graphs are filled at half density.
				boolean isGnuplotLineStyleABarGraph = LSPlotLineType.IsGuiLineTypeBarGraph(lineType);
				WriteToCommandFile(     "  with ");
				WriteToCommandFile( LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(lineType) );

				if  (  isGnuplotLineStyleABarGraph  )
					WriteToCommandFile("  fill solid 0.5 ");
				WriteToCommandFile(  "  linetype ");
				// Colour is the curve index plus one, so each curve gets its own line type; it
				// does not use the GUI line type.
				WriteToCommandFile(  curveNumber + 1  );         //  give each curve a different color
				WriteToCommandFile(  "  linewidth ");
				WriteToCommandFile(  lineWidth     );
				if (  markerPoint != 0  )
					WriteEachFunctionAndDataCurveToGnuplotCommandFile(curveNumber, true);   // cause second pass to write dots
				}
			}
		else //   lineType is 0  or second pass
			{
			// On the second pass, line type and width follow the same index colour as the bars, so
			// the dots match them.
			WriteToCommandFile("  with points " );
			if (  isSecondPassDotsAllFunctionsAndAllContoursPlots  )
				{
				WriteToCommandFile("  linetype  ");
				WriteToCommandFile(  curveNumber + 1  );         //  give each curve a different color
				WriteToCommandFile(  "  linewidth " );
				WriteToCommandFile( lineWidth  );
				}
			WriteGnuplotPointTypeInfoToCommandFile(markerPoint, markerSize);
			}
		}
	/**
	 * Writes one "set arrow" line. Code 0 gives no head, 1 a head at the end, and any other code
	 * heads at both ends. Headed arrows are filled and get a head size when both x values parse as
	 * numbers.
	 */
	private void WriteGnuplotArrow(int arrowTipTailCode, String xStart, String yStart, String xEnd, String yEnd, int guiArrowLineType, double arrowLineWidth)
		{
		WriteToCommandFile("set arrow from ");
		WriteToCommandFile(xStart);
		WriteToCommandFile(",");
		WriteToCommandFile(yStart);
		WriteToCommandFile(" to ");
		WriteToCommandFile(xEnd);
		WriteToCommandFile(",");
		WriteToCommandFile(yEnd);
		String arrowHeadStyle = "";
		if(  arrowTipTailCode == 0  )
			arrowHeadStyle = " nohead";
		else if(  arrowTipTailCode == 1  )
			arrowHeadStyle = " head";
		else
			arrowHeadStyle = " heads";
		WriteToCommandFile(arrowHeadStyle);
		if (  !arrowHeadStyle.equalsIgnoreCase(" nohead")  )
			{
			if (   LSDouble.IsValidDoubleFromString(xStart)  &&   LSDouble.IsValidDoubleFromString(xEnd)   ) // arrow head length is 1/10 of the arrow's horizontal extent
				{
				// For example, x from 0 to 4 gives a head length of 0.4 with a 20-degree head
				// angle.
				double  arrowHeadLength          = 0.100 * LSDouble.Abs(  LSDouble.GetDoubleFromString(xStart)  -   LSDouble.GetDoubleFromString(xEnd)  );   
				int     arrowHeadAngleDegrees    = 20;
				WriteToCommandFile(" size " + arrowHeadLength + "," + arrowHeadAngleDegrees);          // arrow head angle of 20 degrees
				}
			WriteToCommandFile(" filled");
			}
		WriteToCommandFile(" linetype ");
		WriteToCommandFile( guiArrowLineType);
		WriteToCommandFile(" linewidth ");
		WriteToCommandFile( arrowLineWidth);
		WriteToCommandFile("\n");
		}
	/**
	 * Maps the GUI tip code to a head code. 0 gives a single head at the end, 1 a single head at
	 * the given start (by swapping ends), 2 heads at both ends, and 3 no head. Any other code
	 * writes no arrow at all.
	 */
	private void WriteGnuplotArrow(LSPlotArrow arrow)
		{
		int      tipTail             = arrow.GetArrowTipTail();
		String  xStart              = arrow.GetArrowStartXLocation();
		String  yStart              = arrow.GetArrowStartYLocation();
		String  xEnd                = arrow.GetArrowEndXLocation();
		String  yEnd                = arrow.GetArrowEndYLocation();
		int      lineType            = arrow.GetArrowLineType().GetGuiLineTypeNumber();
		double   width               = arrow.GetArrowLineWidth();
		switch(  tipTail  )
			{
			// case 1 swaps start and end
			case  0:  WriteGnuplotArrow(1, xStart, yStart, xEnd, yEnd, lineType, width);  break;
			case  1:  WriteGnuplotArrow(1, xEnd, yEnd, xStart, yStart, lineType, width);  break;
			case  2:  WriteGnuplotArrow(2, xStart, yStart, xEnd, yEnd, lineType, width);  break;
			case  3:  WriteGnuplotArrow(0, xStart, yStart, xEnd, yEnd, lineType, width);  break;
			default: /*Do nothing*/                                                        break;
			}
		return;
		}
	/**
	 * Opens the script with an 8192-byte buffer, writes a header and all commands, closes the
	 * file, and only then marks it as written. It returns false without writing when the name is
	 * null or the file does not open.
	 */
	private boolean WriteGnuplotCommandFile(LSDirFileName filename, LSDirFileName bestFitDirFileName)
		{
		if (filename == null)
			return false;
		myCommandFile = new LSFileWriter(filename, 8192, false);
		// On failure the written flag keeps its old value and myCommandFile still refers to the
		// unopened writer.
		if (  !myCommandFile.DidFileOpen()   )                  // Make sure file opened for writing.
			return false;
		// The header lines start with # so gnuplot reads them as comments.
		WriteToCommandFile("# File: ");
		WriteToCommandFile( filename.GetFileNameShort() );         // Print short filename at top of created file.
		WriteToCommandFile("\n# Created by MotionGenesis (Alex Sample) for the Gnuplot plotting program.");
		WriteToCommandFile("\n#---------------------------------------------------------------------\n");
		WriteGnuplotCommands(bestFitDirFileName);
		// The file is closed before the flag is set, so execution never sees a file that is still
		// buffered.
		myCommandFile.FileClose();
		myFileHasBeenWritten = true;
		return true;
		}
	/**
	 * Writes the terminal line for the chosen terminal, then output, layout, axes, tics, legend,
	 * text labels, arrows, fit definitions and the plot command. It ends with a pause for windows
	 * or "unset output" for files. The order matters because gnuplot applies settings only to
	 * plots that come after them.
	 */
	private void WriteGnuplotCommands(LSDirFileName bestFitDirFileName)
	{
	WriteToCommandFile("set terminal ");
	WriteToCommandFile(  GetTerminalType()  );
	WriteToCommandFile(" ");                          // e.g,   set terminal postscript
	//------------------------------------------------------------ Options for Graphics windows.
	if (  IsTerminalTypeGnuplotWindow()  )                  // windows or x11
		{
		if      (  LSSystem.IsOperatingSystemPCWindows()  )
			{
			// On PC Windows the window terminal line becomes, for example, windows color
			// "Times-Roman" 12.
			String  monochromeOrColor = (  myPlotInfo.GetPlotIsColor() == true  ) ? "color" : "monochrome";
			WriteToCommandFile(       monochromeOrColor          );
			WriteGnuplotFontFamilyNameSpaceFontSize();
			WriteToCommandFile("\n");
			}
		else if (  LSSystem.IsOperatingSystemMacintosh()  )
			{
			WriteToCommandFile(                   "enhanced font"             );
			WriteGnuplotFontFamilyNameSpaceFontSize();
			// The Mac window is given a fixed 800 by 600 size and a title explaining how to copy
			// the plot.
			WriteToCommandFile(                    " size 800,600 "           );
			WriteToCommandFile(                    " title \"Press  Command + Ctrl + Shift + 4,  then box-select to copy to clipboard\" \n"  );
			}
		else
			WriteToCommandFile("\n");                       // Other Unix: the x11 terminal needs no options.
		}
	//------------------------------------------------------------ Options for PostScript.
	else if (  IsTerminalTypePostscript()  )
		{
		// The mode goes first, giving for example "set terminal postscript eps enhanced color
		// solid".
		WriteToCommandFile(  GetTerminalModeEpsPortraitOrLandscape()  );
		if  (  GetEnhanced()  )
			WriteToCommandFile(  " enhanced"  );
		String  monochromeOrColor = (  myPlotInfo.GetPlotIsColor() == true  ) ? " color" : " monochrome";
		WriteToCommandFile(monochromeOrColor);
		if  (  GetSolidPostscript()  )
			WriteToCommandFile(  " solid"  );
		WriteGnuplotFontFamilyNameSpaceFontSize();
		WriteToCommandFile("\n");
		// Points gnuplot at the platform prologue folder; no loadpath line is written when the
		// folder is not found.
		LSDirFileName prologueDirFileNamePath = LSSystem.GetAbsolutePathToPlotGenesisSubFolderMaybeWarn(myPlotGenesisSubFolderWithProloguePs, true);
		if (  prologueDirFileNamePath != null  ) 
			{
			WriteToCommandFile( "set loadpath " );
			WriteToCommandFile( prologueDirFileNamePath.GetFileNameForUnixLong(true) );
			WriteToCommandFile("\n");
			}
		}
	//------------------------------------------------------------ Options for PDF.
	else if (  IsTerminalTypePdf()  )
		{
		if  ( GetEnhanced()  )                                                   // fonts and special characters
			WriteToCommandFile(  " enhanced"  );
		String  monochromeOrColor = ( myPlotInfo.GetPlotIsColor()  ) ? " color" : " monochrome";              // color or monochrome
		WriteToCommandFile(monochromeOrColor);
		// PDF uses the fname and fsize keywords instead of the quoted-name-then-size form.
		WriteGnuplotfnameFontFamilyNamefsizeFontSize();
		WriteToCommandFile("  # fontscale 1.0 linewidth 1.0\n" );   
		}	
	//------------------------------------------------------------ Options for PNG/GIF/JPG  
	else if (  IsTerminalTypePngGifJpg()  )
		{
		// Raster options are written in a fixed order: transparency, interlace, the font size
		// keyword, pixel size, crop, then enhanced.
		WriteToCommandFile(  (   GetTransparentPngGif()   ?   "transparent"  :   "notransparent"  )   );
		WriteToCommandFile(  (   GetInterlacedPngJpg()    ?   " interlace "  :   " nointerlace "  )   );
		WriteToCommandFile(  GetPngGifJpgFontSize()  );
		// A size is written only when both the width and the height are positive whole pixels.
		WriteGnuplotPixelWidthHeightSizeInfoToCommandFile();
		WriteToCommandFile(  (   GetCroppedPngGifJpg()   ?   " crop"  :   " nocrop"  )   );
		WriteToCommandFile(  (   GetEnhanced()           ?   " enhanced" :   " noenhanced" )   );
		WriteToCommandFile("\n");
		}
	//------------------------------------------------------------ Options for SVG 
	else if (  IsTerminalTypeSVG()  )
		{
		WriteGnuplotPixelWidthHeightSizeInfoToCommandFile();
		WriteToCommandFile(   (   myPlotInfo.IsSVGFixedViewSize()  )   ?   " fixed"  :   " dynamic"  );
		// SVG always uses Arial; only the size comes from the chosen or default font, for example
		// font "Arial, 12".
		String  gnuplotFontFamilyNameWithStyle = "Arial";    // For      font "Arial, 12"
		LSFont  plotFont = GetGnuplotFontOrDefaultFont(myPlotInfo.GetPlotFont() );
		int  gnuplotFontSize = GetGnuplotFontSize(plotFont);
		WriteToCommandFile(" enhanced");
		WriteToCommandFile(   " font \""   +   gnuplotFontFamilyNameWithStyle   +   ", "   +   gnuplotFontSize   +   "\""  );
		WriteToCommandFile("\n");
		}
	//------------------------------------------------------------ AI
	else if (  IsTerminalTypeAIFM()  )
		{
		String  colorOrMonochrome  =   (  myPlotInfo.GetPlotIsColor() == true  )   ?   "color "   :   "monochrome "; 
		WriteToCommandFile(  colorOrMonochrome  );
		WriteGnuplotFontFamilyNameSpaceFontSize();
		WriteToCommandFile("\n");
		}

	//------------------------------------------------------------ Plotting options (common to all terminal types).
	if  (  !IsTerminalTypeGnuplotWindow()   )                                               // Graphics file output (not an interactive window).
		{
		// File terminals need SetGraphicsDirFileName to have been called, because the output name
		// is read from that field here.
		WriteToCommandFile(  "set output "  );
		WriteToCommandFile(  GetGraphicsDirFileName().GetFileNameForUnixLong(true)  );
		WriteToCommandFile(  "\n"  );
		}
	// Lines in data files that start with # or % are skipped as comments.
	WriteToCommandFile("set datafile commentschars \"#%\"\n");
	WriteToCommandFile("set offsets 0, 0, 0, 0\n");
	double  marginLeft           = myPlotInfo.GetMarginLeftTopRightBottom(0);
	double  marginTop            = myPlotInfo.GetMarginLeftTopRightBottom(1);
	double  marginRight          = myPlotInfo.GetMarginLeftTopRightBottom(2);
	double  marginBottom         = myPlotInfo.GetMarginLeftTopRightBottom(3);
	// Automatic margins still write the four margin lines but start them with #, so gnuplot
	// ignores them while the values stay visible in the script.
	String  autoComment          = (  myPlotInfo.IsMarginWidthsAutomatic() == true  )   ?  "#set" : "set";            // Automatic margins comment-out the margin commands.
	WriteToCommandFile( autoComment + " lmargin " + marginLeft   + "    # Left  margin size measured in character widths.\n" );
	WriteToCommandFile( autoComment + " rmargin " + marginRight  + "    # Right margin size measured in character widths.\n" );
	WriteToCommandFile( autoComment + " tmargin " + marginTop    + "    # Top   margin size measured in character heights.\n" );
	WriteToCommandFile( autoComment + " bmargin " + marginBottom + "    # Bottom margin size measured in character heights.\n" );
	if  (  myPlotInfo.GetTimeDateDisplayed()  )
		WriteToCommandFile("set timestamp\n");
	else
		WriteToCommandFile("unset timestamp\n");
	// The two factors are computed separately, so a PDF size of 10 by 3 inches gives 2.0 by 1.0.
	double widthOrHorizontalFractionOfFullPageDimensionScaling  = GetWidthHeightScalingFactor(true);
	double heightOrVerticalFractionOfFullPageDimensionScaling   = GetWidthHeightScalingFactor(false);
	//---------- On PC Windows, do not enlarge beyond the full page; keep the aspect ratio.
	if (      LSSystem.IsOperatingSystemPCWindows() 
	   &&  (  widthOrHorizontalFractionOfFullPageDimensionScaling > 1.0  
	       || heightOrVerticalFractionOfFullPageDimensionScaling  > 1.0 )  )
		{
		if ( widthOrHorizontalFractionOfFullPageDimensionScaling >= heightOrVerticalFractionOfFullPageDimensionScaling )   // wider than high
			{
			heightOrVerticalFractionOfFullPageDimensionScaling /= widthOrHorizontalFractionOfFullPageDimensionScaling;
			widthOrHorizontalFractionOfFullPageDimensionScaling = 1.0;
			}
		else   // higher than wide
			{
			widthOrHorizontalFractionOfFullPageDimensionScaling /= heightOrVerticalFractionOfFullPageDimensionScaling;
			heightOrVerticalFractionOfFullPageDimensionScaling   = 1.0;
			}
		}
	//----------
	WriteToCommandFile( "set size " );
	WriteToCommandFile( widthOrHorizontalFractionOfFullPageDimensionScaling );
	WriteToCommandFile( ", " );
	WriteToCommandFile( heightOrVerticalFractionOfFullPageDimensionScaling );
	WriteToCommandFile( "\n" );
	//----------
	if  (  myPlotInfo.GetBorderDisplayed()  )
		WriteToCommandFile("set border\n");
	else
		WriteToCommandFile("unset border\n");
	String  commandSetGridDefaultOrPolar; 
	// Polar plots get a polar grid when the grid is displayed.
	commandSetGridDefaultOrPolar = ( myPlotInfo.GetPolarPlotOn()  )   ?   "set grid polar\n" : "set grid\n";
	if  (  myPlotInfo.GetGridDisplayed()  )
		WriteToCommandFile( commandSetGridDefaultOrPolar );
	else
		WriteToCommandFile( "unset grid\n" );              
	//--------------- Requested sample density.
	WriteToCommandFile( "set samples " );
	WriteToCommandFile( myPlotInfo.GetNumberOfSamplePoints() );
	WriteToCommandFile( "\n" );
	//---------------
	String  f_IndependentVarNameXOrTheta = myPlotInfo.GetFunctionIndependentVarNameXOrTheta();
	if (  myPlotInfo.GetPolarPlotOn()  )
		{
		// Angle units are set before "set dummy", as the existing note below requires.
		WriteToCommandFile("set polar\n");

		WriteToCommandFile("set angles ");
		WriteToCommandFile(  (  myPlotInfo.GetPolarPlotDegrees()   )   ?   "degrees\n"   :   "radians\n"  );
		// Set dummy after angles.
		if (  f_IndependentVarNameXOrTheta != null  )
			WriteToCommandFile("set dummy " + f_IndependentVarNameXOrTheta + "\n");
		}
	else
		{
		WriteToCommandFile( "unset polar\n" );
		if (  f_IndependentVarNameXOrTheta != null  )
			{
			// 3D plots name both free variables, for example "set dummy x,y"; 2D plots name only
			// the first.
			String  f_IndependentVarNameY = (   myPlotInfo.GetPlotIs3D()   )   ?   myPlotInfo.GetFunctionIndependentVarNameY()   :   null;
			if (  f_IndependentVarNameY != null  )
				WriteToCommandFile("set dummy " + f_IndependentVarNameXOrTheta + "," + f_IndependentVarNameY + "\n");
			else
				WriteToCommandFile("set dummy " + f_IndependentVarNameXOrTheta + "\n"); 
			}
		}
	//----------- Contour and surface plots.
	WriteToCommandFile("set zero ");
	// Gnuplot treats values closer to zero than this threshold as zero.
	WriteToCommandFile(myPlotInfo.GetZeroThreshold());
	WriteToCommandFile("\n");
	//----------- Title and labels.
	String  offsetKeyHeader = IsTerminalTypePostscriptOldPCWindows() ? "  " : "  offset ";
	if (  !LSString.IsStringEmptyOrNull(myPlotInfo.GetPlotTitle())      )
		{
		// Double quotes in the title are escaped because the title is written between double
		// quotes.
		String  plotTitle = LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(myPlotInfo.GetPlotTitle());
		WriteToCommandFile( "set title \"" );
		WriteToCommandFile( plotTitle );
		WriteToCommandFile( "\"" );
		double  xOffset = myPlotInfo.GetPlotTitleXOffset();
		double  yOffset = myPlotInfo.GetPlotTitleYOffset();
		// Offsets are written only when one is nonzero. IsTerminalTypePostscriptOldPCWindows
		// returns false, so the keyword is always '  offset '.
		if (  xOffset != 0.0   ||   yOffset != 0.0  )
			{
			// Offsets are written only when at least one is nonzero, for example "  offset 0.5,
			// -1.0".
			WriteToCommandFile(offsetKeyHeader);
			WriteToCommandFile( xOffset );
			WriteToCommandFile(", ");
			WriteToCommandFile( yOffset );
			}
		WriteToCommandFile("\n" );
		}
	//---------------
	if (  !LSString.IsStringEmptyOrNull(myPlotInfo.GetXAxisTitle())  )
		{
		String  xAxisTitle = LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(myPlotInfo.GetXAxisTitle());
		WriteToCommandFile( "set xlabel \"" );
		WriteToCommandFile( xAxisTitle );
		WriteToCommandFile( "\"" );
		double  xOffset = myPlotInfo.GetXAxisTitleXOffset();
		double  yOffset = myPlotInfo.GetXAxisTitleYOffset();
		if (  xOffset != 0.0   ||   yOffset != 0.0  )
			{
			WriteToCommandFile(  offsetKeyHeader  );
			WriteToCommandFile(  xOffset  );
			WriteToCommandFile(   ", "   );
			WriteToCommandFile(  yOffset  );
			}
		// A commented-out font hint is left after the label so the script can be edited by hand.
		WriteToCommandFile("  # font \"Times-Bold, 24\"");
		WriteToCommandFile("\n");
		}
	//---------------
	if (  !LSString.IsStringEmptyOrNull(myPlotInfo.GetYAxisTitle())  )
		{
		String  yAxisTitle = LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(myPlotInfo.GetYAxisTitle());
		WriteToCommandFile( "set ylabel \"" );
		WriteToCommandFile( yAxisTitle );
		WriteToCommandFile( "\"" );
		double  xOffset = myPlotInfo.GetYAxisTitleXOffset();
		double  yOffset = myPlotInfo.GetYAxisTitleYOffset();
		if (  xOffset != 0.0   ||   yOffset != 0.0  )
			{
			WriteToCommandFile(  offsetKeyHeader  );
			WriteToCommandFile(  xOffset  );
			WriteToCommandFile(   ", "   );
			WriteToCommandFile(  yOffset  );
			}
		WriteToCommandFile("  # font \"Times-Bold, 24\"");
		WriteToCommandFile("\n");
		}
	//----------- Number format.
	WriteToCommandFile( "set format x \"" );
	WriteToCommandFile( myPlotInfo.GetXAxisTicFormat() );
	WriteToCommandFile("\"\n");
	WriteToCommandFile( "set format y \"" );
	WriteToCommandFile( myPlotInfo.GetYAxisTicFormat() );
	WriteToCommandFile("\"\n");
	//----------- Origins.
	WriteToCommandFile(  (   myPlotInfo.GetXAxisDisplayed()   ) ? "set xzeroaxis  linetype 0 linewidth 2.2\n" : null  );
	WriteToCommandFile(  (   myPlotInfo.GetYAxisDisplayed()   ) ? "set yzeroaxis  linetype 0 linewidth 2.2\n" : null  );
	//----------- X-data range.
	String        rangeMinString, rangeMaxString;
	// Autoscaled axes get "set autoscale"; otherwise the user's minimum and maximum strings are
	// written as "set xrange [ min : max ]".
	if (   myPlotInfo.GetXAxisAutoScaledDependsOnDataAndFunctionCurves()   )
		WriteToCommandFile( "set autoscale x\n" );
	else // User provides the range of x
		{
		rangeMinString = myPlotInfo.GetXAxisMinimumAsString();
		rangeMaxString = myPlotInfo.GetXAxisMaximumAsString();
		WriteToCommandFile(  "set xrange [ "  );
		WriteToCommandFile(  rangeMinString  );
		WriteToCommandFile(  " : "  );
		WriteToCommandFile(  rangeMaxString  );
		WriteToCommandFile(  " ]\n"  );
		}
	//----------- Y-data range.
	if (   myPlotInfo.GetYAxisAutoScaledDependsOnDataAndFunctionCurves()   )
		WriteToCommandFile( "set autoscale y\n" );
	else // User provides the range of y
		{
		rangeMinString = myPlotInfo.GetYAxisMinimumAsString();
		rangeMaxString = myPlotInfo.GetYAxisMaximumAsString();
		WriteToCommandFile(  "set yrange [ "  );
		WriteToCommandFile(  rangeMinString  );
		WriteToCommandFile(  " : "  );
		WriteToCommandFile(  rangeMaxString  );
		WriteToCommandFile(  " ]\n"  );
		}
	//----------- Other stuff.
	WriteToCommandFile("set tics in\n");
	///////////////// x and y settings
	if (  !myPlotInfo.GetXAxisTicsDisplayed() )
		{
		WriteToCommandFile( "unset xtics\n" );
		WriteToCommandFile( "unset x2tics\n");
		}
	else
		{
		// Polar plots put their tics on the axis; Cartesian plots put them on the border.
		WriteToCommandFile (   (   myPlotInfo.GetPolarPlotOn()   ) ? "set xtics   axis   mirror norotate  " : "set xtics   border mirror norotate  "  );
		// Explicit tics are written as start, increment, end, for example "0, 0.5, 2".
		if (  !myPlotInfo.GetXTicAutoScaled()   )
			{
			WriteToCommandFile(  myPlotInfo.GetXTicMinimumAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetXTicIncrementAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetXTicMaximumAsString()  );
			}
		else if (   !myPlotInfo.GetYTicAutoScaled()   )
			WriteToCommandFile(  "          "  );                                                // blank 10 spaces allows nice vertical alignment of xtics and ytics options
		WriteToCommandFile(  "   # font \"Times-Bold, 24\"  or   font \"Symbol, 22\""  );
		WriteToCommandFile(  "\n"  );
		}
	if (  !myPlotInfo.GetYAxisTicsDisplayed() )
		{
		WriteToCommandFile( "unset ytics\n" );
		WriteToCommandFile( "unset y2tics\n");
		}
	else
		{
		WriteToCommandFile (   (   myPlotInfo.GetPolarPlotOn()   )  ?  "set ytics   axis   mirror norotate  "	: "set ytics   border mirror norotate  "  );
		if (  !myPlotInfo.GetYTicAutoScaled()   )
			{
			WriteToCommandFile(  myPlotInfo.GetYTicMinimumAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetYTicIncrementAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetYTicMaximumAsString()  );
			}
		else if (  !myPlotInfo.GetXTicAutoScaled()  )
			WriteToCommandFile(  "          "  );                                                // blank 10 spaces allows nice vertical alignment of xtics and ytics options
		WriteToCommandFile(  "   # font \"Times-Bold, 24\"  or   font \"Symbol, 22\""  );
		WriteToCommandFile(  "\n"  );
		}
	if (  myPlotInfo.GetXAxisTicsDisplayed()  )
		{
		// The x2 and y2 tic lines are always commented out and only show the matching settings for
		// hand editing.
		WriteToCommandFile (  "#set x2tics border nomirror norotate  ");
		if (  !myPlotInfo.GetXTicAutoScaled()  )
			{
			WriteToCommandFile(  myPlotInfo.GetXTicMinimumAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetXTicIncrementAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetXTicMaximumAsString()  );
			}
		else if (  !myPlotInfo.GetYTicAutoScaled()   )
			WriteToCommandFile(  "          "  );                                                // blank 10 spaces allows nice vertical alignment of xtics and ytics options
		WriteToCommandFile(  "   # font \"Times-Bold, 12\""  );
		WriteToCommandFile(  "\n"  );
		}
	if (  myPlotInfo.GetYAxisTicsDisplayed()  )
		{
		WriteToCommandFile (  "#set y2tics border nomirror norotate  ");  
		if (  !myPlotInfo.GetYTicAutoScaled()   )
			{
			WriteToCommandFile(  myPlotInfo.GetYTicMinimumAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetYTicIncrementAsString()  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  myPlotInfo.GetYTicMaximumAsString()  );
			}
		else if (  !myPlotInfo.GetXTicAutoScaled()   )
			WriteToCommandFile(  "          "  );                                                // blank 10 spaces allows nice vertical alignment of xtics and ytics options
		WriteToCommandFile(  "   # font \"Times-Bold, 12\""  );
		WriteToCommandFile(  "\n"  );
		}

	if (  !myPlotInfo.GetXAxisLogScalingOn()  )
		WriteToCommandFile( "unset logscale x\n" );
	else
		{
		WriteToCommandFile(  "set logscale x "  );
		// The base is written after the axis, for example "set logscale x 10".
		WriteToCommandFile(  myPlotInfo.GetXAxisLogScalingBase()  );
		WriteToCommandFile(  "\n"  );
		}
	if (  !myPlotInfo.GetYAxisLogScalingOn()  )
		WriteToCommandFile( "unset logscale y\n" );
	else
		{
		WriteToCommandFile(  "set logscale y "  );
		WriteToCommandFile(  myPlotInfo.GetYAxisLogScalingBase()  );
		WriteToCommandFile(  "\n"  );
		}    
	//------------------------ Information about legend ("key" in Gnuplot terms).
	if (  !myPlotInfo.GetLegendDisplayed(false)  )
		WriteToCommandFile("unset key\n");
	else
		{
		if (   myPlotInfo.GetLegendInDefaultLocation()   )
			WriteToCommandFile("set key");
		else
			{
			WriteToCommandFile("set key at ");
			WriteToCommandFile(myPlotInfo.GetLegendXLocationAsString());
			WriteToCommandFile(", ");
			WriteToCommandFile(myPlotInfo.GetLegendYLocationAsString());
			}
		WriteToCommandFile(  myPlotInfo.GetLegendRightAligned()  ?  "  Right"  :  "  Left");
		WriteToCommandFile(  myPlotInfo.GetLegendBoxed()  ?  " box\n"  :  " nobox\n");
		}
	// Bars take the full width between points.
	WriteToCommandFile("set boxwidth 1.0 relative\n");                   // Command for boxed graphs.
	// Mouse input is turned off.
	WriteToCommandFile("unset mouse\n");
	//------------------------------------------------------------------------------------------------------
	//---------------------------- Entered text.
	String textParagraph, gnuplotCoor;   
	LSPlotText plotText;
	// User text is placed in the plot's first-axis data coordinates.
	gnuplotCoor             = "first";         // "first", "second", or "graph" coordinates.
	for (  int t = 0;   t < myPlotInfo.GetNumberOfPlotText();   t++  )
		{
		plotText = myPlotInfo.GetPlotText(t);
		textParagraph  = plotText.GetText();
		WriteGnuplotSetLabel(   LSString.ReplaceDoubleQuoteInStringWithBackslashDoubleQuote(textParagraph), 
		                        gnuplotCoor, plotText.GetTextXLocationAsString(), plotText.GetTextYLocationAsString(), plotText.GetTextJustification(),
		                        plotText.IsTextRotateVertical(), plotText.IsTextBehindPlot(), plotText.GetTextFontChosenOrNull(), false   );
		}
	// For Postscript, the credit label sits at 1.0 + 0.028 divided by the height factor, for
	// example 1.028 at a factor of 1.0. The tiny addend keeps the divisor nonzero. Other terminals
	// use 1.030.
	double  verticalLinePosition  =  IsTerminalTypePostscript()  ?  (  1.0  +  0.028 / (  heightOrVerticalFractionOfFullPageDimensionScaling  + 1.0e-200 )  )   :   1.030;
	// The credit label is right-justified at the top-right of the graph, behind the plot. It is
	// marked for the half-size treatment in WriteGnuplotSetLabel.
	WriteGnuplotSetLabel( "Created by MotionGenesis ", "graph",  "1.0",  LSString.GetStringFromDouble(verticalLinePosition), 1, false, true, null, true );
	//---------------------------- Entered arrows.
	for (  int j = 0;   j < myPlotInfo.GetNumberOfPlotArrows();   j++  )
		WriteGnuplotArrow(myPlotInfo.GetPlotArrow(j));
	//------------------------------------------------------------------------------------------------------
	// Write data and equation plotting commands.
	WriteBestFitFunctionsToCommandFile(bestFitDirFileName);       // Goes in header, not in plot command.
	WriteAllFunctionsAndDataCurvesToGnuplotCommandFile();
	if ( IsTerminalTypeGnuplotWindow() )                            //    windows or x11
		{
		if ( !LSSystem.IsOperatingSystemPCWindows()  )
			WriteToCommandFile("pause -1");    // Wait until <CR>.
		else
			{
			String  msgWhenDoneOrCloseWindow;
			boolean writeToCppTempCmdAndPsFiles =          ( LSSystem.GetAbsolutePathToTmpGnuplotScriptFilenameForCppExecution() != null );
			// && binds tighter than ||, so the message is written when a temporary script path
			// exists. Otherwise it is written only for plot numbers below 2, the first two times,
			// and the counter advances only on that route.
			if  (   writeToCppTempCmdAndPsFiles   
			    ||     myPlotInfo.GetPlotNumberFromMGProgram() < 2      
			        &&  ++myNumberOfTimesMessageRightMouseClickOnGraphForMoreOptions <= 2    )
				{
				msgWhenDoneOrCloseWindow = "\"Right-mouse-click on graph for options (e.g., to paste into Word: CopyToClipboard -> PASTE SPECIAL -> Bitmap).\"";
				WriteToCommandFile("pause -1 "  +  msgWhenDoneOrCloseWindow  +  "\n");
				}
			}
		}
	else                                                             // Postscript, PDF, ...
		WriteToCommandFile("unset output\n"); 
	}
	/**
	 * Writes the quoted family-and-style name and then the size, for example "Times-Bold" 12.
	 */
	private void  WriteGnuplotFontFamilyNameSpaceFontSize()
		{
		LSFont  plotFont = GetGnuplotFontOrDefaultFont(myPlotInfo.GetPlotFont() );
		String  gnuplotFontFamilyNameWithStyle = GetGnuplotFontFamilyNameAndStyle(plotFont);
		int     gnuplotFontSize                = GetGnuplotFontSize(plotFont);
		WriteToCommandFile(" \"" + gnuplotFontFamilyNameWithStyle + "\" ");
		 WriteToCommandFile(  gnuplotFontSize  );
		return;
		}
	private void WriteGnuplotPixelWidthHeightSizeInfoToCommandFile()
		{
		// The casts truncate, so 840.7 pixels becomes 840.
		int     XSize     = (  int)  myPlotInfo.GetXSizeOrScalingFactor();
		int     YSize     = (  int)  myPlotInfo.GetYSizeOrScalingFactor();
		if (   XSize > 0  &&  YSize > 0   )
			{
			WriteToCommandFile(  " size "  );
			WriteToCommandFile(  XSize  );
			WriteToCommandFile(  ", "  );
			WriteToCommandFile(  YSize  );
			}
		}
	/**
	 * Converts the GUI marker number to a gnuplot point type first, so marker 5 is written as
	 * pointtype 4.
	 */
	private void WriteGnuplotPointTypeInfoToCommandFile(int pointType, double pointSize)
		{
		int  gplPointType   = GetMarkerTypeForTerminal(pointType);
		WriteToCommandFile(  "  pointtype "   );
		WriteToCommandFile(  gplPointType   );
		WriteToCommandFile(  "  pointsize "  );
		WriteToCommandFile(  pointSize  );
		return;
		}
	/**
	 * Writes one "set label" line: the quoted text, its position, justification, rotation and
	 * layer, then a font when one applies. When subscriptHackOk is set, the plot's own font is
	 * used at half size. On raster terminals under PC Windows the half size comes from
	 * enhanced-text markup instead.
	 */
	private void WriteGnuplotSetLabel(String text, String gnuplotCoor, String xcoor, String ycoor, int justification, boolean isTextRotate, boolean isTextBehindPlot, LSFont plotFont, boolean subscriptHackOk)
		{
		WriteToCommandFile( "set label  "  +  "\""  );
		//................  Test if subscript hack desired ..................................................
		boolean  isPngGifJpg     = IsTerminalTypePngGifJpg();
		// The credit label counts as having a font even when plotFont is null, because it later
		// uses the plot font.
		boolean  isFontSpecified = (  subscriptHackOk    ||    plotFont != null  );
		//................  Write ..................................................
		if (   isPngGifJpg   &&   isFontSpecified   )
			{
			boolean  subscriptHackDesired = (  subscriptHackOk   &&   LSSystem.IsOperatingSystemPCWindows()  );     // Half-size text on PC Windows.
			if (   subscriptHackDesired  )
				WriteToCommandFile( "{/*"   +   "0.50"   +   " "  );
			WriteToCommandFile( text );
			if (   subscriptHackDesired  )
				WriteToCommandFile( "}"   );     // Close curly bracket to end font info.
			}
		else
			 WriteToCommandFile( text   );
		//................  ..................................................
		WriteToCommandFile( "\"" + "  at " );
		WriteToCommandFile( gnuplotCoor );  // "first", "second", or "graph" coordinates
		WriteToCommandFile( " " );
		WriteToCommandFile( xcoor );        // horizontal and vertical position
		WriteToCommandFile( ", " );
		WriteToCommandFile( ycoor );
		WriteToCommandFile( "  " );
		// -1, 0 and 1 give left, center and right; any other value writes no justification,
		// leaving gnuplot's default.
		switch (  justification  )
			{
			case  -1  :  WriteToCommandFile( "left"   );   break;
			case   0  :  WriteToCommandFile( "center" );   break;
			case   1  :  WriteToCommandFile( "right"  );   break;
			default   :                                     break;
			}
		WriteToCommandFile( (   isTextRotate       )     ?  " rotate"   :  " norotate" );
		WriteToCommandFile( (   isTextBehindPlot   )     ?  " back"     :  " front"    );     // default is front = infront of plot
		// Raster terminals never get a font clause here, because their sizing is handled by the
		// markup above.
		if ( isFontSpecified  &&   !isPngGifJpg  )   // PNG/GIF/JPG handle style differently than , say, Postscript
			{
			WriteToCommandFile( "  font " );
			double  fontSizeScaling  =   (   subscriptHackOk   ?  0.50   :   1.00    );
			// A 12-point plot font becomes 6 points for the credit label; user text keeps its own
			// font at full size.
			WriteGnuplotSetLabelFontHelper(  (  subscriptHackOk  )  ?  myPlotInfo.GetPlotFont()  :  plotFont,  fontSizeScaling  );
			}
		WriteToCommandFile("\n");
		}
	private void WriteGnuplotSetLabelFontHelper(LSFont plotFont, double fontSizeScaling)
		{
		// Raster terminals return before writing anything, matching the check in the caller.
		if (  IsTerminalTypePngGifJpg()  )   // PNG/GIF/JPG handle font size differently than , say, Postscript
			return;
		String  gnuplotFontFamilyNameWithStyle = GetGnuplotFontFamilyNameAndStyle(plotFont);
		int     gnuplotFontSize                = GetGnuplotFontSizeWithScaling(plotFont, fontSizeScaling);
		// The name and size share one quoted string, for example "Helvetica-Bold, 6".
		WriteToCommandFile("" + " \"" + gnuplotFontFamilyNameWithStyle + ", ");
		WriteToCommandFile(   gnuplotFontSize   );
		WriteToCommandFile("\"" + " ");
		}
	/**
	 * The PDF font form; the output looks like fname "Times-Roman" fsize 12.
	 */
	private void WriteGnuplotfnameFontFamilyNamefsizeFontSize()
		{
		LSFont  plotFont = GetGnuplotFontOrDefaultFont(myPlotInfo.GetPlotFont() );
		String  gnuplotFontFamilyNameWithStyle = GetGnuplotFontFamilyNameAndStyle(plotFont);
		int     gnuplotFontSize                = GetGnuplotFontSize(plotFont);
		WriteToCommandFile(  " fname \""
		                     + gnuplotFontFamilyNameWithStyle
		                     + "\" fsize " );
		WriteToCommandFile(gnuplotFontSize);
		return;
		}
	/**
	 * All three overloads write to the current script writer, which WriteGnuplotCommandFile must
	 * have opened.
	 */
	private void WriteToCommandFile(double d)
		{myCommandFile.WriteDoubleToFile(d);}
	private void WriteToCommandFile(int i)
		{myCommandFile.WriteIntegerToFile(i);}
	private void WriteToCommandFile(String s)
		{myCommandFile.WriteStringToFile(s);}
	//=================================================================================================================
	}                 // end of class LSPlotWithGnuplot
//=====================================================================================================================
