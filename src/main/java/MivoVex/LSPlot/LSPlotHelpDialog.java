/*
 * Shows the plot tool's main help text in a text-area dialog and answers its four extra buttons by
 * opening further help dialogs owned by the same frame. The constructor passes the help text and
 * four button labels to LSTextAreaDialog, and the four protected handlers build their own text and
 * open a new LSTextAreaDialog or OS-command help dialog. The handlers for the first button, and
 * for the fourth on Macintosh, also dispose this dialog. Separately, two static methods build help
 * strings by joining the private constant text blocks in a fixed order, picking Windows or
 * non-Windows variants. Every field is a static final string, so no mutable state is shared.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSTextAreaDialog;
import MivoVex.LSUtility.LSCharacter;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.Font;
import java.awt.Frame;

/**
 * A help dialog whose behaviour beyond plain text display comes from overriding the per-button
 * hooks of LSTextAreaDialog.
 */
public class LSPlotHelpDialog extends LSTextAreaDialog
{
// Constructor to create and display the help dialog box

    public LSPlotHelpDialog(Frame  theLSDialogOwnerWindow,
                            String helpString) {
      // The title and the caller's help text come first, then four extra button labels in handler
      // order A to D. The fourth label depends on the OS: Macintosh gets "Set X11", other Unix
      // gets "Gnuplot?", and every other system passes null.
      super(theLSDialogOwnerWindow, "PlotGenesis Help          www.plotvendor.example", false, true, helpString, false,
            "OS help", "Function help", "Special symbols", LSSystem.IsOperatingSystemMacintosh() ? "Set X11"  :
                                                           LSSystem.IsOperatingSystemUnixNotMacintosh()  ? "Gnuplot?" : null);
    }

    /**
     * Opens the OS-command help with a null second argument. It then closes this dialog, so the
     * user is switched to the new dialog rather than given a second window.
     */
    protected void EventButtonANextToOKButtonClickedVirtual()
    {
      // The new dialog is created before Dispose so that it is built while the owner frame is
      // still reached through this dialog.
      new LSPlotHelpWithOSCommandDialog(GetLSDialogOwnerWindowAsFrame(), null);
      super.Dispose();
    }

    /**
     * Shows the detailed function help from LSPlotFunctionDialog in its own resizable text dialog
     * and leaves this help dialog open.
     */
    protected void EventButtonBNextToOKButtonClickedVirtual()
    {
      // Show the function help in another dialog.
      String functionString = LSPlotFunctionDialog.GetHelpFunctionMuchInfo(false);
      final boolean dialogBoxIsResizable = true;
      // The dialog is made resizable because the function list can be long and wide.
      new LSTextAreaDialog (GetLSDialogOwnerWindowAsFrame(), "Function help", false, dialogBoxIsResizable, functionString, false);
    }

    /**
     * Builds a table of every special displayable character from the first to the last code,
     * inclusive. It appends pointers to the gnuplot manual and the postscript guide, then shows
     * the result in a large bold monospaced font.
     */
    protected void EventButtonCNextToOKButtonClickedVirtual()
    {
      String           symbolString      = "";
      // The bounds come from LSCharacter, so widening the displayable range there changes this
      // table without edits here.
      final char       firstSymbol       = LSCharacter.GetFirstSpecialDisplayableCharacter();
      final char       lastSymbol        = LSCharacter.GetLastSpecialDisplayableCharacter();
      // Changing this value changes the layout; for example, 8 would put eight entries on each
      // line before the newline.
      final int        numberPerLine     = 6; // Number of special symbols shown per line.
      int              currentIndexInLine=0;
      // The loop counter is an int, not a char, so the test iSymbol<=lastSymbol still ends the
      // loop even if lastSymbol were the largest char value; a char counter would wrap to zero and
      // never stop.
      for (int iSymbol=firstSymbol; iSymbol<=lastSymbol; ++iSymbol)
      { 
        // Each entry shows the code in the form LSString returns, after a backslash, matching the
        // backslash escapes users type in titles, as explained in the postscript help text.
        String octalValueString       = LSString.GetOctalStringFromInteger(iSymbol);
        String extraString;
        char   specialDisplayableCharacter = (char) iSymbol;
        // The pre-increment makes the count 1-based, so the 6th, 12th, 18th and later entries end
        // a line. With 14 symbols the result is two full lines plus a third line of two entries,
        // each followed by five spaces and no final newline.
        boolean endOfLine = (++currentIndexInLine) == numberPerLine;
        if (endOfLine)
            extraString = "\n";
        else
            extraString = "     "; // Separate things so they look nice.
        symbolString += "\\" + octalValueString + " = " + specialDisplayableCharacter + extraString;
        // The reset happens only after a newline, so the next entry starts a fresh count of six.
        if (endOfLine)
            currentIndexInLine = 0;
      }
      // Only Windows maps to the Windows folder; Macintosh and every other OS, including other
      // Unix, point to the MacOSX folder.
      final String operatingSystemTopLevelDirectoryPath = LSSystem.IsOperatingSystemPCWindows() ? "PCWindows" : "MacOSX";
      // The manual's file name is also chosen by the same Windows test, so the folder and the file
      // stay paired.
      final String fileNamePath = operatingSystemTopLevelDirectoryPath + "/GnuplotUserManual_" + (LSSystem.IsOperatingSystemPCWindows() ? "4.2" : "5.2") + ".pdf"; 
      symbolString += "\n" + "For more help, see the file PlotGenesis/" + fileNamePath;
      symbolString += "\n" + "For help on PS/EPS, see the file PlotGenesis/GnuplotEnhancedPostscriptGuide.pdf";
      final boolean dialogBoxIsResizable = true;
      // The dialog must exist before its font can be changed, so the creation comes first and the
      // repaint follows.
      final LSDialog  helpDialog = new LSTextAreaDialog (GetLSDialogOwnerWindowAsFrame(), "Special symbols", false, dialogBoxIsResizable, symbolString, false);
      // A monospaced font keeps the backslash codes and characters in aligned columns; the size is
      // the user's font size plus 6, so a user size of 12 gives 18.
      final LSFont    bigFont    = new LSFont("Monospaced", Font.BOLD, LSFont.GetUserFontSize()+6);
      // Repaints the whole window with the new font, so every component, not just the text area,
      // uses the larger bold face.
      helpDialog.GetDialogAsContainer().RepaintWindowAndAllComponentsWithNewFont(bigFont);
    }

    /**
     * Behaviour follows the fourth label chosen in the constructor. On Macintosh it checks for X11
     * and then switches to OS-command help, on other Unix it shows gnuplot install steps, and on
     * any other OS it does nothing.
     */
    protected void EventButtonDNextToOKButtonClickedVirtual()
    {
      if (LSSystem.IsOperatingSystemMacintosh())
      {
        // Check for the XQuartz (X11) window system, then show the OS command help.
        final boolean doAsynchronousExecution = true;
        // The check is asked to run asynchronously, and the help dialog below is opened right
        // after the call without waiting on its result.
        LSPlotFrame.ExecuteMacintoshOSXCommandCheckForXQuartzX11(doAsynchronousExecution);
        new LSPlotHelpWithOSCommandDialog(GetLSDialogOwnerWindowAsFrame(), null);
        // As in the first handler, the new dialog is created first and then this one is closed.
        super.Dispose();
      }
      else if (LSSystem.IsOperatingSystemUnixNotMacintosh())
      {
        // Lists the package-manager install and the build-from-source steps; the blank "" lines
        // add empty rows between sections.
        final String symbolString = "To install gnuplot to a directory such as /usr/bin (which is on the system path)" + "\n" +
                                    "on Ubuntu and similar Unix operating systems:"                                     + "\n" +
                                    "" + "\n" + "1.  Open a command terminal (operating-system terminal)."              + "\n" +
                                    "2.  At the operating-system prompt, type:" + "\n" +   
                                    "    sudo  apt-get  install  gnuplot"       + "\n" +
                                    "" + "\n" + "sudo     means super-do and usually requires you to enter your root password." + "\n" +    
                                    "apt-get  is the Unix AdvancedPackageTool program."                                           + "\n" +   
                                    "install  is an apt-get option that request installation."                                    + "\n" +
                                    "gnuplot  is the name of the package to install."                                             + "\n" +
                                    "" + "\n" + "" + "\n" +
                                    "Alternative for programmers with an installed C++ compiler:"                                 + "\n" +
                                    "a.  Find/download the gnuplot source code from the Internet."                                + "\n" +
                                    "b.  cd into the folder containing the gnuplot source code."                                  + "\n" +
                                    "c.  Type the following three commands at the OS prompt:"                                     + "\n" +
                                    "    ./configure"                                                                             + "\n" +
                                    "    make"                                                                                    + "\n" +
                                    "    sudo make install"                                                                       + "\n";
        final boolean dialogBoxIsResizable = true;
        // This branch leaves the original help dialog open next to the install instructions.
        new LSTextAreaDialog (GetLSDialogOwnerWindowAsFrame(), "Help for installing Gnuplot", false, dialogBoxIsResizable, symbolString, false);
      }
    }

// Statically available help strings.

    private static final String myInstallGnuplotForUnixText =
        "To install gnuplot to a directory such as /usr/bin (which is on the system path)"              + "\n" +
        "on Ubuntu and similar Unix operating systems:"                                                 + "\n" +
        "" + "\n" +
        "1.  Open a command terminal (operating-system terminal)."                                      + "\n" +
        "2.  At the operating-system prompt, type:"                                                     + "\n" +
        "    sudo  apt-get  install  gnuplot"                                                           + "\n" +
        "" + "\n" +
        "sudo     means super-do and usually requires you to enter your root password."                 + "\n" +    
        "apt-get  is the Unix AdvancedPackageTool program."                                             + "\n" +   
        "install  is an apt-get option that request installation."                                      + "\n" +
        "gnuplot  is the name of the package to install."                                               + "\n" +
        "" + "\n" +
        "" + "\n" +
        "Alternative for programmers with an installed C++ compiler:"                                   + "\n" +
        "a.  Find/download the gnuplot source code from the Internet."                                  + "\n" +
        "b.  cd into the folder containing the gnuplot source code."                                    + "\n" +
        "c.  Type the following three commands at the OS prompt:"                                       + "\n" +
        "    ./configure"                                                                               + "\n" +
        "    make"                                                                                      + "\n" +
        "    sudo make install"                                                                         + "\n" +
        "";

    /**
     * Windows form of the start-up instructions; its paths use backslashes, doubled in the Java
     * source so that one backslash appears in the text.
     */
    private static final String myDragDropPCWindowsText =
        "To start PlotGenesis and plot data in one or more files:"                                               + "\n" +
        "    Drag and drop data files on top of a   PlotGenesis icon (shortcut)"                                 + "\n" +
        "    At the operating system prompt, type   MotionGenesis dataFile1"                                     + "\n" +
        "    Or to plot multiple files, type        MotionGenesis dataFile1 dataFile2 dataFile3"                 + "\n" +
        "    Or type (to pre-select columns)        MotionGenesis dataFile1 [1,2,3,4]  dataFile2 [1,4,3]"        + "\n" +
        "    Or type (with no extra spaces)         java -jar MGToolbox\\PlotGenesis\\PlotGenesis.jar function=\"x^2*sin(x)\"" + "\n" +
        "    Or for multiple functions, type        java -jar MGToolbox\\PlotGenesis\\PlotGenesis.jar function=\"2*x\"  function=\"x^3\"" + "\n" +
        "    Or type (for a function of t)          java -jar MGToolbox\\PlotGenesis\\PlotGenesis.jar MotionGenesis function(t)=\"t^2*sin(t)\"" + "\n" + "" + "\n";

    /**
     * Non-Windows form of the start-up instructions, with forward-slash paths.
     * GetHelpPlotGeneralString uses it for every OS other than Windows, not only Macintosh.
     */
    private static final String myDragDropMacintoshText =
        "To start PlotGenesis and plot data in one or more files:"                                               + "\n" +
        "    At the operating system prompt, type   MotionGenesis dataFile1"                                     + "\n" +
        "    Or to plot multiple files, type        MotionGenesis dataFile1 dataFile2"                           + "\n" +
        "    Or type (to pre-select columns)        MotionGenesis dataFile1 [1,2,3,4]"                           + "\n" +
        "    Or type (with no extra spaces)         java -jar MGToolbox/PlotGenesis/PlotGenesis.jar function=\"x^2*sin(x)\"" + "\n" +
        "    Or type (for a function of t)          java -jar MGToolbox/PlotGenesis/PlotGenesis.jar function(t)=\"t^2*sin(t)\"" + "\n" + "" + "\n";

    /**
     * Chosen over the Macintosh text by the same Windows test as the start-up text, so both
     * sections always come from the same OS variant.
     */
    private static final String myViewGraphPCWindowsText =
        "After clicking the  \"View Graph\"  button,  right-mouse-click on the graph to:"  + "\n" +
        "    Copy to the clipboard for subsequent paste into Excel, Word, PowerPoint, etc." + "\n" +
        "                 (for best results, use  Paste-Special  and select bitmap image)." + "\n" +
        "    Change the font, background color, line color, line style, or line thickness." + "\n" +
        "    Print the graph on a printer"                                                  + "\n" +
        "    Note: These options only affect the currently visable plot"                    + "\n" +
        "" + "\n";

    private static final String myViewGraphMacintoshText =
        "After clicking the  \"View Graph\"  button,  click on the window in which the graph appears and:" + "\n" +
        "    Press  Command + Ctrl + Shift + 4,  then box-select to copy to clipboard"  + "\n" +
        "" + "\n";

    /**
     * Used in both the general and the save-graph help, where it is the first block of the
     * save-graph text.
     */
    private static final String myNoPlotViewedSavedText =
        "If no plot (or error message) is created after you click  View/Save graph,"    + "\n" +
        "you probably have an invalid function or unintelligible data or settings."        + "\n" +
        "" + "\n";

    private static final String mySaveButtonText =
        "Click the  \"Save graph\"  button to save in a file format such as:"     + "\n" +
        "    png, gif, jpg, ps, eps, etc."                                           + "\n" +
        "" + "\n";

    private static final String myBestFitToDataText =
        "Under  \"Best Fit\",  you may select cubic spline or another fit for Data Files:"                     + "\n" + 
        "    The number of data points used to CALCULATE cubic splines is affected by  \"Skip\"." + "\n" +
        "    The sampling of cubic splines for GRAPHING is set by # of samples (click the MORE button)."     + "\n" + 
        "" + "\n";

    private static final String mySkipDataText =
        "Under  \"Skip\",  enter a positive integer to skip data points in a file."      + "\n" +
        "" + "\n";

    private static final String myScaleFunctionText =
        "Under  \"Scaling\",  enter scaling functions to relocate points in a data file:"            + "\n" +
        "    To scale the y-value of each point by 10,     enter  10*x"                 + "\n" +
        "    To shift the y-value of each point up by 20,  enter  x + 20"               + "\n" +
        "    To square the y-value of each point,          enter  x^2"                  + "\n" +
        "    To find the sin of the y-value of each point  enter  sin(x)"               + "\n" + 
        "" + "\n";

    /**
     * Appears only in the save-graph help; the general help points to the Font button through the
     * caller-supplied menu item line instead.
     */
    private static final String myChangeFontText =
        "Click the  Font  button to change font styles, types, and sizes."             + "\n" +
        "" + "\n";

    private static final String myEnhancedPostscriptText =
        "Click \"Special symbols\" for PNG, GIF, JPG (for PS/EPS, see GnuplotEnhancedPostscriptGuide.pdf)."  + "\n" +
        "    Use  \\260 for degrees,      e.g.  enter  15\\260  for  15\u00b0."                              + "\n" +
        "    Use  \\267 for center dot    e.g., enter  a \\267 b  for a \u00b7 b."                          + "\n" +
        "    Use  _    for subscripts,   e.g., enter  x_1      in the x-axis title."                         + "\n" +
        "    Use  ^    for superscripts, e.g., enter  m/sec^2  or  2^{10}  in a title."                      + "\n" +
        "    Use  @    for phantom box,  e.g., to align superscripts with subscript, type a@^b_c."           + "\n" +
        "    Use  ~    for overstrike,   e.g.,  ~v{/}     overprints '/' on 'v'"                            + "\n" +
        "    Use  ~    for overstrike,   e.g.,  ~v{-}     overprints '-' on 'v'"                            + "\n" +
        "    Use  ~    for overline,     e.g.,  ~v{0.7-}  raises '-' over  'v' by 0.7*fontsize."            + "\n" +
        "    Use  ~    for underline,    e.g.,  ~v{-0.5-} lowers '-' under 'v' by 0.5*fontsize."            + "\n" +
        "    Use  ~    for over-dots,    e.g.,  ~x{0.7..} raises '..' over  'x' by 0.7*fontsize."           + "\n" +
        "    Use  @    to insert space,  e.g.,  abc&{def}ghi  prints abc   ghi"                             + "\n" +
        "" + "\n" +
        "There is an  Enhanced Postscript  option in the  Save Graph  dialog box."                          + "\n" +
        "    Use  {/FontName someText}            for a special FontName (e.g., /Symbol)."               + "\n" +
        "    Use  {/FontName*FontScale someText)  for special FontName and FontScale."                    + "\n" +
        "    Use  {/FontName=FontSize  someText}  for special FontName and FontSize."                     + "\n" +
        "    Use  {/Times-Roman=40     someText}  for Times-Roman with 40 pt font."                       + "\n" +
        "    Use  {/Times-Bold=24      someText}  for Times-Bold  with 24 pt font."                       + "\n" +
        "    Use  {/Symbol abdefgk}   for Greek symbols alpha, beta, delta, epsilon, phi, gamma, kappa." + "\n" +
        "    Use  {/Symbol lmpqrstwz} for Greek symbols lambda, mu, pi, theta, rho, sigma, tau, omega, zeta." + "\n" +
        "    Use  {/Symbol D}_x       for Greek symbol  Delta (capital Delta) with subscript x."         + "\n" +
        "    Use  {/Symbol=12 S}      for Greek symbol  Sigma (capital Sigma) with 12-point font."       + "\n" +
        "    Use  {/Symbol*3 W}       for Greek symbol  Omega (captial Omega) 3 times current font size." + "\n" +
        "    Use  {/Symbol \\260}      for Greek symbol  degrees."                                        + "\n" +
        "    Use  {/Symbol \\362}      for integral symbol."                                              + "\n" +
        "    For more examples, see  GnuplotEnhancedPostscriptGuide.pdf  in the PlotGenesis folder."      + "\n" +
        "" + "\n";

    /**
     * Appears only in the general help, after the postscript block.
     */
    private static final String myCFormatText =
        "The following C Format settings affect the way numbers are displayed:"           + "\n" +  
        "    %E       E exponential notation with 6 significant digits"                  + "\n" +
        "    %.5E     E exponential notation with 5 significant digits"                  + "\n" +
        "    %e       e exponential notation with 6 significant digits"                  + "\n" +
        "    %.5e     e exponential notation with 5 significant digits"                  + "\n" +
        "    %f       decimal notation with 6 digits after the decimal point"            + "\n" +
        "    %.4f     decimal notation with 4 digits after the decimal point"            + "\n" +
        "    %g       e exponential notation unless there are 6 or fewer significant digits" + "\n" +
        "    %.3g     e exponential notation unless there are 3 or fewer significant digits" + "\n" +
        "    %G       e exponential notation unless there are 6 or fewer significant digits" + "\n" +
        "    %.3G     e exponential notation unless there are 3 or fewer significant digits" + "\n" +
        "    %.2P pi  numbers are displayed in multiples of pi (e.g., 0.50 pi, 1.00 pi, 1.50 pi)" + "\n" +
        "    %.1P pi  numbers are displayed in multiples of pi (e.g., 0.5  pi, 1.0  pi, 1.5  pi)" + "\n" +
        "             (blank) no numbers are displayed"                                  + "\n" +
        "    \\n       (newline) no numbers are displayed"                               + "\n" +
        "" + "\n";

    private static final String myNewlineText =
        "The newline character  \\n  is useful in titles.  For example:"                          + "\n" +
        "    For an extra blank line below the x-axis title, enter:  SomeXAxisTitle\\n"          + "\n" +
        "    For a two-line title, enter:   First line of title\\nSecond line of title."         + "\n" +
        "" + "\n";

    /**
     * Always the last block of both the general and the save-graph help, and it ends without a
     * trailing newline.
     */
    private static final String myOrderCopyrightText =
        "Visit www.plotvendor.example for purchases and upgrades.  PlotGenesis release: June 7, 2025."    + "\n" +
        "Dedicated to Jane/Mark Doe & family.  Copyright (C) 2001-2025 by Alex Doe.  All Rights Reserved.";

    // No separate help text is provided for Plot functions.
    public static String GetHelpPlotFunctionString(boolean smallLeadInPhraseForTextBeforeLatex)
    {
      // Callers get null rather than an empty string, so any code that joins or displays this
      // result has to allow for null.
      return null;
    }

    // Routine to return general help for Plot.
    public static String GetHelpPlotGeneralString(String leftButtonMenuItemString)
    {
      // Any OS other than Windows selects the Macintosh variants below.
      final boolean helpOSDirectory         = LSSystem.IsOperatingSystemPCWindows();
      // For example, "Font" produces: Click the  "Font"  button for Font options, followed by a
      // blank line. A null argument would show the word null, because string joining turns null
      // into that text.
      final String  clickMenuItemString     = "Click the  \"" + leftButtonMenuItemString + "\"  button for " + leftButtonMenuItemString + " options" + "\n" + "" + "\n";

      String finalText =
             (helpOSDirectory ? myDragDropPCWindowsText : myDragDropMacintoshText) +

             (helpOSDirectory ? myViewGraphPCWindowsText : myViewGraphMacintoshText) +

             mySaveButtonText +

             myNoPlotViewedSavedText +

             clickMenuItemString +

             myScaleFunctionText +

             mySkipDataText +

             myBestFitToDataText +

             myEnhancedPostscriptText +

             myCFormatText +

             myNewlineText +

             myOrderCopyrightText;

             return finalText;
    }



    // Routine to return help for saving a graph.
    public static String GetHelpPlotSaveGraphString(boolean helpOSDirectory)
    {
      String finalText =
             myNoPlotViewedSavedText +

             myChangeFontText +

             (helpOSDirectory ? myEnhancedPostscriptText : "\n\n") +

             myOrderCopyrightText;

             return finalText;
    }


} // end of class file LSPlotHelpDialog.java
