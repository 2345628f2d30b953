/*
 * Builds a dialog where the user picks a gnuplot output format (eps, ps, pdf on Macintosh only,
 * png, gif, jpg, svg, ai, or a terminal window) and that format's options, and hands the choices
 * to an LSPlotSaveGraphicsFileParent. The constructor reads the parent's current format and
 * previous settings, then builds only the option widgets that format uses, so many fields stay
 * null for other formats and their getters must only be called on matching branches. Picking a
 * different format records all nine format states in the parent and disposes the dialog, since the
 * built panels fit only the old format. The inch and centimetre size fields are kept in step
 * through item, action and focus events. Save copies the format's settings into the parent before
 * asking it to write the file, and shows the dialog again if that call returns false.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFontChooserDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

/** 
  * This class receives gnuplot graph parameters from LSPlotSaveGraphicsFileParent.
  * It is used to get information from a user for saving a gnuplot graphics file. 
  * The output of this class is passed back to LSPlotSaveGraphicsFileParent, a storehouse for global and 
  * instance variables, at two locations: (1) when the Save button is clicked; (2) when the user 
  * changes a 'checkbox' option such as which type of graphics file to save, or whether to view
  * the graphics file.
  * <P>
  * THIS CLASS SHOULD NOT CONTAIN GLOBAL OR STATIC VARIABLES AND METHODS IF AT ALL POSSIBLE
  */
public class LSPlotSaveGraphicsFileChild 
    extends LSDialog 
    implements ActionListener, ItemListener, FocusListener {

    /**
     * Save, Cancel and Help buttons; actionPerformed tells them apart by comparing the event
     * source with each field.
     */
    private LSButton mySaveGraphicsFileSaveButton;
    private LSButton mySaveGraphicsFileCancelButton;
    private LSButton mySaveGraphicsFileHelpButton;  
     
    /**
     * Holds format states and previous settings; it is read during construction and written on
     * format changes, preview changes and Save.
     */
    private LSPlotSaveGraphicsFileParent mySaveGraphicsFileParent;    

    /**
     * The nine format boxes share one CheckboxGroup in the constructor, so at most one is on; the
     * if-else chains that pick titles, suffixes, fonts and sizes rely on that.
     */
    private LSCheckbox myEpsCheckBox;
    private LSCheckbox myPsCheckBox;
    private LSCheckbox myPdfCheckBox;
    private LSCheckbox myPNGCheckBox;
    private LSCheckbox myGIFCheckBox;
    private LSCheckbox myJPGCheckBox;
    private LSCheckbox mySVGCheckBox;
    private LSCheckbox myAdobeIllustratorCheckBox;
    /**
     * Terminal window is a format choice with no file suffix; its Save branch stores only a font.
     */
    private LSCheckbox myTerminalWindowCheckBox;
    /**
     * These three boxes sit outside the format group; the best-fit box exists only when the
     * constructor's isBestFitLogVisible is true, so its getter null-checks.
     */
    private LSCheckbox mySaveGnuplotFileCheckBox;
    private LSCheckbox myPreviewGraphicsFileCheckBox;
    private LSCheckbox mySaveBestFitLogFileCheckBox;

    private LSCheckbox myPlotIsColorCheckBox;  // Used by EPS, PDF, PS, and AI
    /**
     * Built only for svg.
     */
    private LSCheckbox mySVGFixedViewSizeCheckBox;
    /**
     * Built for every format except png, gif and jpg; there it stays null, so no action event can
     * match it.
     */
    private LSButton   mySaveGraphicsFileFontButton;
    /**
     * Null until the font chooser returns a font; Save then prefers it over the parent's stored
     * font for the current format.
     */
    private LSFont   mySaveGraphicsFileFontChosen;
    /**
     * Shared by png, gif, jpg and svg, where they hold whole pixels, and by ai, where they hold
     * decimal scaling values; they are built with null listeners and read only on Save.
     */
    private LSTextField myTextFieldPlotWidthPixelsEtc;
    private LSTextField myTextFieldPlotHeightPixelsEtc;

    /**
     * Built for eps, ps, pdf, png, gif and jpg; IsEnhanced has no null check, so it is only called
     * on those Save branches.
     */
    private LSCheckbox myEnhancedCheckBox; 
    private LSCheckbox mySolidCheckBox;  // only used with EPS, PS and PDF files

    /**
     * The Inches and centimeters boxes share their own group; selecting one flips
     * myPlotDimensionIsInch in itemStateChanged.
     */
    private LSCheckbox myPlotDimensionIsInchCheckBox;
    private LSCheckbox myPlotDimensionIsCmCheckBox;
    /**
     * True when the inch fields are the editable pair and the cm fields are derived from them;
     * false is the reverse. Loaded from the parent only when the eps/ps/pdf panel is built, and
     * written back on Save for those formats.
     */
    private boolean myPlotDimensionIsInch;
    /**
     * These four size fields exist only for eps, ps and pdf; both pairs show the same size, one in
     * each unit.
     */
    private LSTextField myTextFieldPlotWidthInches;
    private LSTextField myTextFieldPlotHeightInches;
    private LSTextField myTextFieldPlotWidthCm;
    private LSTextField myTextFieldPlotHeightCm;

    /**
     * Built only when ps is the current format at construction; IsPsPortraitTrueElseLandscapeFalse
     * reads the portrait box without a null check.
     */
    private LSCheckbox myPsPortraitCheckBox;
    private LSCheckbox myPsLandscapeCheckBox;
    
    /**
     * Five font-size boxes in one group, built only for png, gif and jpg; Save stores each one's
     * state in the parent.
     */
    private LSCheckbox myPngGifJpgFontsTinyCheckBox;
    private LSCheckbox myPngGifJpgFontsSmallCheckBox;
    private LSCheckbox myPngGifJpgFontsMediumCheckBox;
    private LSCheckbox myPngGifJpgFontsLargeCheckBox;
    private LSCheckbox myPngGifJpgFontsGiantCheckBox;

    /**
     * Reads the parent's current format and settings; builds the format list, the independent save
     * and preview boxes, the format-specific option panel and the buttons; then fills in the size
     * fields, packs and shows the dialog. isBestFitLogVisible decides whether the best-fit log box
     * is built.
     */
    public LSPlotSaveGraphicsFileChild(LSPlotSaveGraphicsFileParent saveGraphicsFileParent,
                                           Frame parentFrame, boolean isBestFitLogVisible) {
       super(parentFrame,"Save graphics file format",true,false);

       // These constraints apply to every component added to the main container below: fill both
       // ways, small insets, left anchored.
       myContainer.SetConstraintFill(GridBagConstraints.BOTH);
       myContainer.SetConstraintInsets(2,3,2,2);
       myContainer.SetConstraintAnchor(GridBagConstraints.WEST);
       
       mySaveGraphicsFileParent = saveGraphicsFileParent;       
       // Each format box starts checked from the parent's stored state, so reopening the dialog
       // restores the last chosen format.
       boolean curIsEps = mySaveGraphicsFileParent.GetEpsState();
       boolean curIsPs = mySaveGraphicsFileParent.GetPsState();
       boolean curIsPdf = mySaveGraphicsFileParent.GetPdfState();
       boolean curIsPNG = mySaveGraphicsFileParent.GetPNGState();
       boolean curIsGIF = mySaveGraphicsFileParent.GetGIFState();
       boolean curIsJPG = mySaveGraphicsFileParent.GetJPGState();
       boolean curIsSVG = mySaveGraphicsFileParent.GetSVGState();
       boolean curIsAI = mySaveGraphicsFileParent.GetAdobeIllustratorState();
       boolean curIsTerminalWindow = mySaveGraphicsFileParent.GetTerminalWindowState();

       // One group for all format boxes keeps them mutually exclusive.
       CheckboxGroup cbg1 = new CheckboxGroup();
       // The pdf choice is offered only on Macintosh; elsewhere myPdfCheckBox stays null and
       // IsPdfCheckBox returns false.
       if (LSSystem.IsOperatingSystemMacintosh()) {
           myPdfCheckBox   = new LSCheckbox("pdf  Portable document format (versatile)", 
                                 curIsPdf, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       } 
       myPNGCheckBox   = new LSCheckbox("png  (generally useful)", 
                                 curIsPNG, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       myGIFCheckBox   = new LSCheckbox("gif  (also for animated gifs)", 
                                 curIsGIF, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       myJPGCheckBox   = new LSCheckbox("jpg  (optimized for photographs)", 
                                 curIsJPG, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       mySVGCheckBox   = new LSCheckbox("svg  (Scalable Vector Graphic (open in web browser)", 
                                 curIsSVG, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       myAdobeIllustratorCheckBox = new LSCheckbox("ai   (Adobe illustrator)", 
                                 curIsAI, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       myTerminalWindowCheckBox = new LSCheckbox("Terminal window (for immediate view)", 
                                 curIsTerminalWindow, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
 
       // The layout width argument is 1 only when ps is current, which leaves room on the row for
       // the Portrait and Landscape boxes added next. Otherwise the box ends its row, like the
       // other format boxes.
       myPsCheckBox    = new LSCheckbox("ps   Postscript (for printing)", 
                                 curIsPs, cbg1, myContainer, (curIsPs ? 1 : GridBagConstraints.REMAINDER), 1, this);
       myEpsCheckBox   = new LSCheckbox("eps  Encapsulated postscript (for insertion into documents)", 
                                 curIsEps, cbg1, myContainer, GridBagConstraints.REMAINDER, 1, this);
       // Orientation boxes appear only while ps is the current format, on the same row as the ps
       // box.
       if (curIsPs) {
           // Landscape starts as the opposite of the stored portrait flag, so exactly one of the
           // two is checked.
           boolean curIsPortrait = mySaveGraphicsFileParent.GetPreviousPsPortraitCheckBox(); 
           CheckboxGroup cbgPsPortraitLandscape = new CheckboxGroup();  // must be unique
           // A separate group lets the orientation choice sit beside the format choice; sharing
           // cbg1 would uncheck ps when Portrait is picked.
           myPsPortraitCheckBox = new LSCheckbox("Portrait",        
                                 curIsPortrait, cbgPsPortraitLandscape, myContainer, 1, 1, this);
           myPsLandscapeCheckBox = new LSCheckbox("Landscape",        
                                 !curIsPortrait, cbgPsPortraitLandscape, myContainer, GridBagConstraints.REMAINDER, 1, this);
       }

       myContainer.AddDividerLine(50);
       boolean curIsSaveGp = LSPlotSaveGraphicsFileParent.GetPreviousSaveGnuplotFileCheckBoxState();
       mySaveGnuplotFileCheckBox = new LSCheckbox("Save Gnuplot file  (for direct use with Gnuplot)",
                                              curIsSaveGp,null,myContainer,GridBagConstraints.REMAINDER,1,this);

       // Preview starts from the user's earlier choice when there is one, otherwise from a
       // per-platform default.
       boolean curIsPreview = IsAttemptToViewGraphicsFileTrue();
       myPreviewGraphicsFileCheckBox = new LSCheckbox("Attempt to view Graphics file", 
                                              curIsPreview, null, myContainer, GridBagConstraints.REMAINDER, 1, this);

       // When false the best-fit box is never built, and Save records false for it.
       if (isBestFitLogVisible) {
           boolean curIsSaveBf = LSPlotSaveGraphicsFileParent.GetPreviousSaveBestFitLogFileCheckBoxState();
           mySaveBestFitLogFileCheckBox = new LSCheckbox(
                             "Save Best-fit log file  (to view best-fit parameters)",
                              curIsSaveBf,null,myContainer,GridBagConstraints.REMAINDER,1,this);                                 
       }
       myContainer.AddDividerLine(50);

       // The option panel below the divider is built for the current format; its contents differ
       // per format.
       LSPanel pColor                = new LSPanel(myContainer,GridBagConstraints.REMAINDER,1); 
       LSContainer containerColor = pColor.GetPanelAsContainer();
       CreateColorFontWidthHeightPanel(containerColor);

       myContainer.AddBlankLineOne();
       LSPanel pBut                = new LSPanel(myContainer,GridBagConstraints.REMAINDER,1); 
       LSContainer containerButton = pBut.GetPanelAsContainer();
       CreateButtonPanel(containerButton);

       // Must run after CreateColorFontWidthHeightPanel, because it writes the parent's stored
       // size into the fields that method just created.
       InitializeDialogAppearance();  // fill in plot width and height
       super.myContainer.PackLocateShowContainerDefaultAlignment();
       super.RepaintDialogEnsureAndRequestFocus();
    }

    /**
     * Called from item, action and focus events with the event source. Edits in the editable
     * unit's fields trigger a conversion into the other unit, and events from the read-only pair
     * are ignored, so a derived value never overwrites the user's entry. A portrait/landscape
     * switch reloads the parent's size for the new orientation, then converts again from the
     * editable unit.
     */
    private void CheckEventTargetToRecalculateInchWidthHeightPanel(Object eventTargetSource) {
            if (eventTargetSource == myTextFieldPlotWidthInches || 
                eventTargetSource == myTextFieldPlotHeightInches) {
                // LSTextField has key and focus listeners that call this routine
                if (myPlotDimensionIsInch) {
                    RecalculateInchCmWidthHeightPanel(true);
                }
            } else if (eventTargetSource == myTextFieldPlotWidthCm || 
                       eventTargetSource == myTextFieldPlotHeightCm) {
                // LSTextField has key and focus listeners that call this routine
                if (!myPlotDimensionIsInch) {    
                    RecalculateInchCmWidthHeightPanel(false);
                }
            } else if (eventTargetSource == myPsPortraitCheckBox ||
                       eventTargetSource == myPsLandscapeCheckBox ) {

                // repaint panel if switch from PS portrait to PS landscape, and vice-versa
                InitializeDialogAppearance();
                // Converting after the reload passes the freshly loaded values through the
                // positive-or-1.0 rule and rewrites the derived pair.
                RecalculateInchCmWidthHeightPanel(myPlotDimensionIsInch);
            }
    }

   /**
    * Lays the three buttons on one row, each one cell wide. Fill is vertical only while they are
    * added, so they keep their natural width, and is reset to both afterwards.
    */
   private void CreateButtonPanel(LSContainer myButtonContainer) {
       myButtonContainer.SetConstraintFill(GridBagConstraints.VERTICAL);

       mySaveGraphicsFileSaveButton = new LSButton("Save",myButtonContainer, 1, 1, this, null); 
       mySaveGraphicsFileCancelButton = new LSButton("Cancel",myButtonContainer, 1, 1, this, null); 
       mySaveGraphicsFileHelpButton = new LSButton("Help",myButtonContainer, 1, 1, this, null); 

       myButtonContainer.SetConstraintFill(GridBagConstraints.BOTH);
   }

   /**
    * Builds the format-specific grid. Each branch puts header labels over the width and height
    * columns and ends rows with a remainder blank label, so the next row starts at the first
    * column. Only the branch for the current format runs, and it decides which option fields are
    * non-null for the rest of the dialog's life.
    */
   private void CreateColorFontWidthHeightPanel(LSContainer myColorFontWidthHeightContainer) {
       // eps, ps and pdf get a Font button, enhanced, color and solid-line options, and paired
       // inch and centimetre fields.
       if (IsEpsCheckBox() || IsPsCheckBox() || IsPdfCheckBox()) {
           mySaveGraphicsFileFontButton = new LSButton("Font",myColorFontWidthHeightContainer, 1, 1, this, null);
           // The button font is the user's font in bold, two points larger; a 12 point user font
           // gives a 14 point label.
           mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, 
                                                                       LSFont.GetUserFontSize()+2));
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("           ",Label.CENTER); 
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot width ",Label.CENTER); 
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot height",Label.CENTER);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();   
           // Enhanced and Solid pass null where the other boxes pass this dialog; their state is
           // read on Save.
           myEnhancedCheckBox   = new LSCheckbox("Enhanced fonts",
                                 mySaveGraphicsFileParent.GetPreviousEnhancedCheckBox(),
                                 null,myColorFontWidthHeightContainer,1,1,null);
           myColorFontWidthHeightContainer.AddBlankLabelToLayout1Wide1High();  
           // The unit must be loaded before the fields are built, because it sets which pair
           // starts editable.
           myPlotDimensionIsInch = mySaveGraphicsFileParent.GetPreviousPlotDimensionIsInch();
                                 
           CheckboxGroup cbg = new CheckboxGroup(); // inches or centimeters
           // Inch fields start editable only when inches is the chosen unit; the cm fields below
           // take the opposite flag. The two this arguments tie the fields to this dialog's
           // listener methods, through which edits reach the conversion check.
           myTextFieldPlotWidthInches  = new LSTextField("0.0",5,
                                                         myPlotDimensionIsInch,myColorFontWidthHeightContainer,1,1,this, this,null); 
           myTextFieldPlotHeightInches = new LSTextField("0.0",5,
                                                         myPlotDimensionIsInch,myColorFontWidthHeightContainer,1,1,this, this,null);
           myPlotDimensionIsInchCheckBox = new LSCheckbox("Inches",myPlotDimensionIsInch,
                                  cbg,myColorFontWidthHeightContainer,1,1,this); 
           
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

           myPlotIsColorCheckBox = new LSCheckbox("Color plot   ",
                                 LSPlotSaveGraphicsFileParent.GetPreviousPlotIsColor(),
                                                   null,myColorFontWidthHeightContainer,1,1,this);
           myColorFontWidthHeightContainer.AddBlankLabelToLayout1Wide1High();  
           myTextFieldPlotWidthCm  = new LSTextField("0.0",5,
                                                     !myPlotDimensionIsInch,myColorFontWidthHeightContainer,1,1,this,this,null); 
           myTextFieldPlotHeightCm = new LSTextField("0.0",5,
                                                     !myPlotDimensionIsInch,myColorFontWidthHeightContainer,1,1,this, this,null);
           myPlotDimensionIsCmCheckBox = new LSCheckbox("centimeters",!myPlotDimensionIsInch, 
                                  cbg,myColorFontWidthHeightContainer,1,1,this); 
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();
           mySolidCheckBox   = new LSCheckbox("Solid lines",
                                 mySaveGraphicsFileParent.GetPreviousSolidCheckBox(),
                                 null,myColorFontWidthHeightContainer,GridBagConstraints.REMAINDER,1,null);
       } else if (IsPngGifJpgCheckBox()) {

           // png, gif and jpg get enhanced fonts, integer pixel fields and a five-way font size
           // choice, but no Font button.
           myEnhancedCheckBox   = new LSCheckbox("Enhanced fonts",
                                 mySaveGraphicsFileParent.GetPreviousEnhancedCheckBox(),
                                 null,myColorFontWidthHeightContainer,1,1,null);
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("        ",Label.CENTER); 

           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot width ",Label.CENTER);
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot height",Label.CENTER);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

           // Two blank cells shift the pixel fields under the width and height headers.
           myColorFontWidthHeightContainer.AddBlankLabelToLayout(2,1);
           myTextFieldPlotWidthPixelsEtc  = new LSTextField("0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null); 
           myTextFieldPlotHeightPixelsEtc = new LSTextField("0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null);
 
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("  Pixels", Label.LEFT);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

           // This panel goes into the dialog's main container, not the option panel, so the font
           // sizes get their own row between the option panel and the buttons.
           LSPanel p                = new LSPanel(myContainer,GridBagConstraints.REMAINDER,1);
           LSContainer containerUsePng = p.GetPanelAsContainer();
           containerUsePng.AddLabelToLayout1Wide1High("Font size:", Label.LEFT);

           CheckboxGroup cbgFontSize = new CheckboxGroup();
           myPngGifJpgFontsTinyCheckBox   = new LSCheckbox("Tiny",
                             mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsTiny(), cbgFontSize, 
                                              containerUsePng,1,1,this);
           myPngGifJpgFontsSmallCheckBox   = new LSCheckbox("Small",
                             mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsSmall(), cbgFontSize, 
                                              containerUsePng,1,1,this);
           myPngGifJpgFontsMediumCheckBox   = new LSCheckbox("Medium",
                             mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsMedium(), cbgFontSize, 
                                              containerUsePng,1,1,this);
           myPngGifJpgFontsLargeCheckBox   = new LSCheckbox("Large",
                             mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsLarge(), cbgFontSize, 
                                              containerUsePng,1,1,this);
           myPngGifJpgFontsGiantCheckBox   = new LSCheckbox("Giant",
                             mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsGiant(), cbgFontSize, 
                                              containerUsePng,1,1,this);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

       } else if (IsSvgCheckBox()) {
           // svg gets a Font button, a fixed-view-size option and pixel fields; there is no unit
           // choice.
           mySaveGraphicsFileFontButton = new LSButton("Font",myColorFontWidthHeightContainer, 1, 1, this, null);
           mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, 
                                                                       LSFont.GetUserFontSize()+2));
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("           ",Label.CENTER); 
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot width ",Label.CENTER);
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot height",Label.CENTER);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

           mySVGFixedViewSizeCheckBox   = new LSCheckbox("Fixed view size",
                             LSPlotSaveGraphicsFileParent.GetPreviousIsSVGFixedViewSize(),
                             null,myColorFontWidthHeightContainer,1,1,this);

           // svg size is always in pixels
           myColorFontWidthHeightContainer.AddBlankLabelToLayout1Wide1High(); 
           myTextFieldPlotWidthPixelsEtc  = new LSTextField("0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null); 
           myTextFieldPlotHeightPixelsEtc = new LSTextField("0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null);
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("  Pixels", Label.LEFT);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

       } else if (IsAdobeIllustratorCheckBox()) {
           // ai gets a Font button, a color option and decimal fields labelled Scaling, which hold
           // scale factors rather than pixels.
           mySaveGraphicsFileFontButton = new LSButton("Font",myColorFontWidthHeightContainer, 1, 1, this, null);
           mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, 
                                                                       LSFont.GetUserFontSize()+2));
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("           ",Label.CENTER); 
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot width ",Label.CENTER);
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("Plot height",Label.CENTER);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

           myPlotIsColorCheckBox = new LSCheckbox("Color plot   ",
                                 LSPlotSaveGraphicsFileParent.GetPreviousPlotIsColor(),
                                                   null,myColorFontWidthHeightContainer,1,1,this);
           myColorFontWidthHeightContainer.AddBlankLabelToLayout1Wide1High();  
           myTextFieldPlotWidthPixelsEtc  = new LSTextField("0.0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null); 
           myTextFieldPlotHeightPixelsEtc = new LSTextField("0.0",5,
                                                       true,myColorFontWidthHeightContainer,1,1,null, null, null); 
           
           myColorFontWidthHeightContainer.AddLabelToLayout1Wide1High("  Scaling", Label.LEFT);
           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();

       } else if (IsTerminalWindowCheckBox()) {
           // Terminal window shows only the Font button.
           mySaveGraphicsFileFontButton = new LSButton("Font",myColorFontWidthHeightContainer, 1, 1, this, null);
           mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, 
                                                                       LSFont.GetUserFontSize()+2));

           myColorFontWidthHeightContainer.AddBlankLabelToLayoutRowRemainder1High();
       }
   }

   /**
    * Closes without writing to the parent; format and preview changes made earlier were already
    * recorded when their boxes changed.
    */
   private void EventCancelButtonForGraphicsFile() {
         super.Dispose();     
   }

   /**
    * Opens a font chooser seeded with the parent's stored font for the current format. On
    * Macintosh with terminal window it uses the chooser's plain form; otherwise it limits the
    * choices to gnuplot's font families and LSFont's style and size lists. A null result keeps any
    * earlier choice.
    */
   private void EventFontButtonForGraphicsFile() {
      Frame frame = GetLSDialogOwnerWindowAsFrame();

      LSFont previousFont = GetPreviousFontFromParent();
      LSFontChooserDialog fontChooser = null;               

      if (IsTerminalWindowCheckBox() && LSSystem.IsOperatingSystemMacintosh()) {
         fontChooser =  new LSFontChooserDialog(frame,true,false,previousFont); 
      } else {
         LSStringList fontNames      = LSPlotWithGnuplot.GetGnuplotFontFamilyNames();
         LSStringList fontAttributes = LSFont.GetFontStyleNames();
         LSStringList fontSizes      = LSFont.GetFontSizeNames();
         fontChooser = new LSFontChooserDialog(GetLSDialogOwnerWindowAsFrame(),
                                            fontNames,fontAttributes,fontSizes,previousFont,
                                            false);
      }

      // A returned font is kept only in this dialog; it reaches the parent when Save runs.
      LSFont chosenFont = fontChooser.GetFontOrNullFromFontChooserDialog();
      if (chosenFont != null) {
         mySaveGraphicsFileFontChosen = chosenFont;
      }
   }

   /**
    * Shows the save-graphics help text in its own dialog, owned by this dialog's owner frame.
    */
   private void EventHelpButtonForGraphicsFile() {
       String msg = LSPlotHelpDialog.GetHelpPlotSaveGraphString(true); 
       new LSPlotHelpDialog(GetLSDialogOwnerWindowAsFrame(),msg);
   }

   /**
    * Stores the current format's settings in the parent, then hides this dialog and asks the
    * parent to save. The title lookup returns null only when no format box is checked, and then
    * nothing happens. Settings are written before the save call, so they persist even when the
    * save fails.
    */
   private void EventSaveButtonForGraphicsFile() {

       String fileNameSuffix = GetGraphicsFileNameSuffix();
       String fileNameForDialogTitle = GetGraphicsFileNameForDialogBoxTitle(); 
       if (fileNameForDialogTitle == null) { return; }

       // Both strings are null for terminal window, which has no size fields.
       String tempNewWidth  = GetTextFieldPlotWidthHeightEventSaveButtonForGraphicsFile(true);
       String tempNewHeight = GetTextFieldPlotWidthHeightEventSaveButtonForGraphicsFile(false);

       // Each branch reads only the widgets its panel built, since the getters for optional
       // widgets do not null-check.
       if (IsEpsCheckBox()) {
             mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
             LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
             mySaveGraphicsFileParent.SetPreviousEpsFont(font);
             mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
             mySaveGraphicsFileParent.SetPreviousSolidCheckBox(IsSolid());
             mySaveGraphicsFileParent.SetPreviousPlotDimensionIsInch(myPlotDimensionIsInch);
             // eps sizes always come from the inch fields; while centimetres are being edited, the
             // inch fields hold the converted value.
             mySaveGraphicsFileParent.SetPreviousEpsPlotWidthInches(tempNewWidth);
             mySaveGraphicsFileParent.SetPreviousEpsPlotHeightInches(tempNewHeight);
       } else if (IsPsCheckBox()) {
             mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
             LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
             mySaveGraphicsFileParent.SetPreviousPsFont(font);
             mySaveGraphicsFileParent.SetPreviousPsPortraitCheckBox(IsPsPortraitTrueElseLandscapeFalse());
             mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
             mySaveGraphicsFileParent.SetPreviousSolidCheckBox(IsSolid());
             mySaveGraphicsFileParent.SetPreviousPlotDimensionIsInch(myPlotDimensionIsInch);
             // ps keeps separate stored sizes for portrait and landscape, picked by the current
             // orientation.
             if (IsPsPortraitTrueElseLandscapeFalse()) {
                 mySaveGraphicsFileParent.SetPreviousPsPortraitPlotWidthInches(tempNewWidth);
                 mySaveGraphicsFileParent.SetPreviousPsPortraitPlotHeightInches(tempNewHeight);
             } else {
                 mySaveGraphicsFileParent.SetPreviousPsLandscapePlotWidthInches(tempNewWidth);
                 mySaveGraphicsFileParent.SetPreviousPsLandscapePlotHeightInches(tempNewHeight);
             }
       } else if (IsPdfCheckBox()) {
             mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
             LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
             mySaveGraphicsFileParent.SetPreviousPdfFont(font);
             mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
             mySaveGraphicsFileParent.SetPreviousSolidCheckBox(IsSolid());
             mySaveGraphicsFileParent.SetPreviousPlotDimensionIsInch(myPlotDimensionIsInch);
             mySaveGraphicsFileParent.SetPreviousPdfPlotWidthInches(tempNewWidth);
             mySaveGraphicsFileParent.SetPreviousPdfPlotHeightInches(tempNewHeight);
       } else if (IsPngGifJpgCheckBox()) {
           // Only one of the five is true, because they share one group.
           mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsTiny(IsPngGifJpgFontTiny());           
           mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsSmall(IsPngGifJpgFontSmall());           
           mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsMedium(IsPngGifJpgFontMedium());        
           mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsLarge(IsPngGifJpgFontLarge());          
           mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsGiant(IsPngGifJpgFontGiant());           
           mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
           // png, gif, jpg and svg share one pixel size slot in the parent.
           mySaveGraphicsFileParent.SetPreviousPngGifJpgSvgPlotWidthPixels(tempNewWidth);
           mySaveGraphicsFileParent.SetPreviousPngGifJpgSvgPlotHeightPixels(tempNewHeight);
       } else if (IsSvgCheckBox()) {
           mySaveGraphicsFileParent.SetPreviousSVGFixedViewSize(IsSVGFixedViewSize());
           
           LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
           mySaveGraphicsFileParent.SetPreviousSvgFont(font);
           
           mySaveGraphicsFileParent.SetPreviousPngGifJpgSvgPlotWidthPixels(tempNewWidth);
           mySaveGraphicsFileParent.SetPreviousPngGifJpgSvgPlotHeightPixels(tempNewHeight);
       } else if (IsAdobeIllustratorCheckBox()) {
           mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
           LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
           mySaveGraphicsFileParent.SetPreviousAiFont(font);
           // For ai the two fields hold scaling factors.
           mySaveGraphicsFileParent.SetPreviousAIPlotWidthScaling(tempNewWidth);
           mySaveGraphicsFileParent.SetPreviousAIPlotHeightScaling(tempNewHeight);
       } else if (IsTerminalWindowCheckBox()) {
           LSFont font = GetUserFontFromChildOrPreviousFromParent();  // may have come from child
           mySaveGraphicsFileParent.SetPreviousTerminalWindowFont(font);
       }

       // These three are stored for every format, including terminal window.
       mySaveGraphicsFileParent.SetCurrentPreviewGraphicsFileCheckBox(GetPreviewGraphicsFileState());
       mySaveGraphicsFileParent.SetPreviousSaveGnuplotFileCheckBox(GetSaveGnuplotFileState());
       mySaveGraphicsFileParent.SetPreviousSaveBestFitLogFileCheckBox(GetSaveBestFitLogFileState());

      // Hidden rather than disposed first, so it can be shown again if the parent reports failure.
      super.SetDialogVisible(false); 
      // Passes the owner frame, the suffix (null for terminal window) and the descriptive title to
      // the parent.
      boolean returnValue =  mySaveGraphicsFileParent.EventSaveButtonSignalFromChildToParent(
                 GetLSDialogOwnerWindowAsFrame(), fileNameSuffix, fileNameForDialogTitle);
     
      if (!returnValue) {
            // Some error occurred, so return to the dialog
            super.SetDialogVisible(true); 
      } else {

          // After a successful terminal-window run, shows the line width and font warning before
          // disposing.
          if (IsTerminalWindowCheckBox()) {
              LSPlotWithGnuplot.WarnLineWidthAndFontNotFullyRelevantForPCWindowsOperatingSystem(GetLSDialogOwnerWindowOrNull());
          }
          super.Dispose();
      }
   }

   /**
    * Maps the checked format to a description for the parent's file dialog title; png gives "PNG
    * (.png)". Returns null when no format box is checked, which Save treats as a reason to do
    * nothing.
    */
   private String GetGraphicsFileNameForDialogBoxTitle() {
       String fileName = null;

       if (IsPsCheckBox()) {
           fileName = "Postscript (.ps)";
       } else if (IsEpsCheckBox()) {
           fileName = "Encapsulated Postscript (.eps)";
       } else if (IsPdfCheckBox()) {
           fileName = "Postscript (.pdf)";
       } else if (IsPNGCheckBox()) {
           fileName = "PNG (.png)";
       } else if (IsGIFCheckBox()) {
           fileName = "GIF (.gif)";
       } else if (IsJPGCheckBox()) {
           fileName = "JPG (.jpg)";
       } else if (IsSvgCheckBox()) {
           fileName = "SVG (.svg)";
       } else if (IsAdobeIllustratorCheckBox()) {
           fileName = "Adobe Illustrator (.ai)";
       } else if (IsTerminalWindowCheckBox()) {
           fileName = "Terminal Window";
       }

       return fileName;
   }

   /**
    * Maps the checked format to its extension without the dot. Terminal window and an unchecked
    * group both give null.
    */
   private String GetGraphicsFileNameSuffix() {
       String fileNameSuffix = null;

       if (IsEpsCheckBox()) {
           fileNameSuffix = "eps";
       } else if (IsPsCheckBox()) {
           fileNameSuffix = "ps";
       } else if (IsPdfCheckBox()) {
           fileNameSuffix = "pdf";
       } else if (IsPNGCheckBox()) {
           fileNameSuffix = "png";
       } else if (IsGIFCheckBox()) {
           fileNameSuffix = "gif";
       } else if (IsJPGCheckBox()) {
           fileNameSuffix = "jpg";
       } else if (IsSvgCheckBox()) {
           fileNameSuffix = "svg";
       } else if (IsAdobeIllustratorCheckBox()) {
           fileNameSuffix = "ai";
       } else if (IsTerminalWindowCheckBox()) {
           fileNameSuffix = null;
       }

       return fileNameSuffix;
   }

   /**
    * Valid only for eps, ps, pdf and ai, the formats whose panel builds the color box.
    */
   public boolean GetPlotIsColor() {
       return myPlotIsColorCheckBox.GetCheckboxState();
   }

   /**
    * Returns false if the box was never built.
    */
   private boolean GetPreviewGraphicsFileState() {

       return (myPreviewGraphicsFileCheckBox != null &&
                  myPreviewGraphicsFileCheckBox.GetCheckboxState());
   }

   /**
    * Picks the parent's stored font for the current format. png, gif and jpg have no font slot
    * here, so they give null, as does an unchecked group.
    */
   private LSFont GetPreviousFontFromParent() {
      LSFont previousFont = null;

       if (IsEpsCheckBox()) {
         previousFont = LSPlotSaveGraphicsFileParent.GetPreviousEpsFont();
       } else if (IsPsCheckBox()) {
           previousFont = LSPlotSaveGraphicsFileParent.GetPreviousPsFont();
       } else if (IsPdfCheckBox()) {
           previousFont = LSPlotSaveGraphicsFileParent.GetPreviousPdfFont();
       }  else if (IsSvgCheckBox()) {
           previousFont = LSPlotSaveGraphicsFileParent.GetPreviousSvgFont();
        }  else if (IsAdobeIllustratorCheckBox()) {
           previousFont = LSPlotSaveGraphicsFileParent.GetPreviousAiFont();
       } else if (IsTerminalWindowCheckBox()) {
           previousFont = LSPlotSaveGraphicsFileParent.GetPreviousTerminalWindowFont();
       }

       return previousFont;
   }

   /**
    * Returns false when the best-fit box was not built.
    */
   private boolean GetSaveBestFitLogFileState() {

       return (mySaveBestFitLogFileCheckBox != null &&
                  mySaveBestFitLogFileCheckBox.GetCheckboxState());
   }

   /**
    * Returns false if the box was never built.
    */
   private boolean GetSaveGnuplotFileState() {

       return (mySaveGnuplotFileCheckBox != null &&
                  mySaveGnuplotFileCheckBox.GetCheckboxState());
   }

   /**
    * Returns the width text (isWidth true) or the height text for the current format: the inch
    * fields for eps, ps and pdf, the shared pixel or scaling fields for png, gif, jpg, svg and ai,
    * and null for terminal window. The text is returned as typed, unparsed.
    */
   private String GetTextFieldPlotWidthHeightEventSaveButtonForGraphicsFile(boolean isWidth) {
       String width = null;

       if (IsEpsCheckBox() || IsPsCheckBox() || IsPdfCheckBox()) {
           width = (isWidth ? myTextFieldPlotWidthInches.GetTextFieldAsString() : 
                                  myTextFieldPlotHeightInches.GetTextFieldAsString());
      } else if (IsPngGifJpgCheckBox() || IsSvgCheckBox() || IsAdobeIllustratorCheckBox()) {
           width = (isWidth ? myTextFieldPlotWidthPixelsEtc.GetTextFieldAsString() : 
                                  myTextFieldPlotHeightPixelsEtc.GetTextFieldAsString());
      }

      return width;
   }

   /**
    * A font picked in this dialog wins; otherwise the parent's stored font for the format, which
    * may be null.
    */
   private LSFont GetUserFontFromChildOrPreviousFromParent() {
      return (mySaveGraphicsFileFontChosen != null ? 
              mySaveGraphicsFileFontChosen : GetPreviousFontFromParent());
   }

   /**
    * Loads the parent's stored width and height for the current format and writes them into the
    * built fields; orientation matters only for ps. For eps, ps and pdf the value is taken as
    * inches and the cm pair is derived, so 5 by 3.5 inches shows 12.7 by 8.89 cm. Pixel formats
    * truncate, so 640.9 shows as 640; ai shows the decimal value. Terminal window writes nothing.
    */
   private void InitializeDialogAppearance() {

       boolean isPortrait = (IsPsCheckBox() ? IsPsPortraitTrueElseLandscapeFalse() : false);
       double width  = mySaveGraphicsFileParent.GetWidthHeightDimensionWithScaling(true, isPortrait, false); 

       double height = mySaveGraphicsFileParent.GetWidthHeightDimensionWithScaling(false, isPortrait, false); 

       if (IsEpsCheckBox() || IsPsCheckBox() || IsPdfCheckBox()) {
           double centimetersPerInch = 2.54;
           SetTextInInchCmWidthHeightPanel(width,height,width*centimetersPerInch,
                                                        height*centimetersPerInch);
           // Editability is applied here too, so each reload leaves the chosen unit's pair
           // editable.
           SetEditableInchCmWidthHeightPanel();
      } else if (IsPngGifJpgCheckBox() || IsSvgCheckBox()) {
           myTextFieldPlotWidthPixelsEtc.SetTextFieldFromInteger((int) width);
           myTextFieldPlotHeightPixelsEtc.SetTextFieldFromInteger((int) height);
      } else if (IsAdobeIllustratorCheckBox()) {
           myTextFieldPlotWidthPixelsEtc.SetTextFieldFromDouble(width);
           myTextFieldPlotHeightPixelsEtc.SetTextFieldFromDouble(height);
      }
   }

   /**
    * No null check is needed; the ai box is built on every constructor run.
    */
   public boolean IsAdobeIllustratorCheckBox() {
       return myAdobeIllustratorCheckBox.GetCheckboxState();
   }

   /**
    * Decides the preview box's starting state. A choice the user made earlier, flagged in the
    * parent, always wins. Otherwise, on Windows the default is true only if the system has a file
    * association for the suffix, such as ".png"; terminal window has no suffix and gives false.
    * Other systems use the parent's stored state.
    */
   private boolean IsAttemptToViewGraphicsFileTrue() {
       String graphicsFileSuffix;
       boolean stateForSpecificFile = LSPlotSaveGraphicsFileParent.GetCurrentPreviewGraphicsFileCheckBoxState();

       // check if current state derived from prior user pressing of the checkbox
       if (LSPlotSaveGraphicsFileParent.GetUserCheckedPreviewGraphicsFileCheckBox()) {
           return stateForSpecificFile;
       }

       // Do not have user past state for checkbox, so need to determine default
       if (LSSystem.IsOperatingSystemPCWindows()) {
           graphicsFileSuffix = GetGraphicsFileNameSuffix();
           if (LSString.IsStringEmptyOrNull(graphicsFileSuffix)) { return false; }

           // view only if a file association exists for this extension
           boolean associationIsSet = !LSString.IsStringEmptyOrNull(
                       LSSystem.GetPCWindowsGraphicsFileAssociationsForFileExtension("." + graphicsFileSuffix));
           return associationIsSet;
      } 

       return stateForSpecificFile;
   }

   /**
    * Only called on Save branches whose panel built the enhanced box.
    */
   public boolean IsEnhanced() {
       return myEnhancedCheckBox.GetCheckboxState();
   }

   /**
    * These format tests null-check because pdf exists only on Macintosh; the other format boxes
    * are always built.
    */
   public boolean IsEpsCheckBox() {
       return (myEpsCheckBox != null && myEpsCheckBox.GetCheckboxState());
   }

   public boolean IsGIFCheckBox() {
       return (myGIFCheckBox != null && myGIFCheckBox.GetCheckboxState());
   }

   public boolean IsJPGCheckBox() {
       return (myJPGCheckBox != null && myJPGCheckBox.GetCheckboxState());
   }

   public boolean IsPNGCheckBox() {
       return (myPNGCheckBox != null && myPNGCheckBox.GetCheckboxState());
   }

   public boolean IsPdfCheckBox() {
       return (myPdfCheckBox != null && myPdfCheckBox.GetCheckboxState());
   }

   /**
    * Reads the centimeters box, built only for eps, ps and pdf.
    */
   private boolean IsPlotDimensionCm() {
       return myPlotDimensionIsCmCheckBox.GetCheckboxState();
   }

   /**
    * Reads the Inches box, built only for eps, ps and pdf.
    */
   private boolean IsPlotDimensionInch() {
       return myPlotDimensionIsInchCheckBox.GetCheckboxState();
   }

    /**
     * True for any of the three raster formats that share one options panel.
     */
    public boolean IsPngGifJpgCheckBox() {
         return (IsPNGCheckBox() || IsGIFCheckBox() || IsJPGCheckBox()); 
    }

   /**
    * The font-size readers are valid only for png, gif and jpg.
    */
   public boolean IsPngGifJpgFontGiant() {
       return (myPngGifJpgFontsGiantCheckBox.GetCheckboxState());
   }

   public boolean IsPngGifJpgFontLarge() {
       return (myPngGifJpgFontsLargeCheckBox.GetCheckboxState());
   }

   public boolean IsPngGifJpgFontMedium() {
       return (myPngGifJpgFontsMediumCheckBox.GetCheckboxState());
   }

   public boolean IsPngGifJpgFontSmall() {
       return (myPngGifJpgFontsSmallCheckBox.GetCheckboxState());
   }

   public boolean IsPngGifJpgFontTiny() {
       return (myPngGifJpgFontsTinyCheckBox.GetCheckboxState());
   }

   public boolean IsPsCheckBox() {
       return (myPsCheckBox != null && myPsCheckBox.GetCheckboxState());
   }

   /**
    * Valid only when ps was the format at construction; false means landscape.
    */
   public boolean IsPsPortraitTrueElseLandscapeFalse() {
       return myPsPortraitCheckBox.GetCheckboxState();
   }

   /**
    * Valid only for svg.
    */
   public boolean IsSVGFixedViewSize() {
       return mySVGFixedViewSizeCheckBox.GetCheckboxState();
   }

   /**
    * Valid only for eps, ps and pdf.
    */
   public boolean IsSolid() {
       return (mySolidCheckBox.GetCheckboxState());
   }

   /**
    * The svg box is always built, so no null check is needed.
    */
   public boolean IsSvgCheckBox() {
       return mySVGCheckBox.GetCheckboxState();
   }

   public boolean IsTerminalWindowCheckBox() {
       return (myTerminalWindowCheckBox.GetCheckboxState());
   }

   /**
    * Converts from whichever unit is editable to the other one, rewriting all four fields. A
    * blank, unparsable or non-positive entry is replaced by 1.0 before converting. For example,
    * 10 cm gives 3.937 in, and 4 in gives 10.16 cm.
    */
   private void RecalculateInchCmWidthHeightPanel(boolean isInchDimension) {
       // The source pair is the editable unit; SetTextInInchCmWidthHeightPanel takes inch width,
       // inch height, cm width, cm height. The editable pair gets its own parsed value back, so a
       // blank inch width shows as 1.0 inches and 2.54 cm.
       LSTextField twEditable = (isInchDimension ? myTextFieldPlotWidthInches : myTextFieldPlotWidthCm);
       LSTextField thEditable = (isInchDimension ? myTextFieldPlotHeightInches : myTextFieldPlotHeightCm);

       double w = twEditable.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
       double h = thEditable.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
       double centimetersPerInch = 2.54; 
       SetTextInInchCmWidthHeightPanel((isInchDimension ? w : w/centimetersPerInch),
                                       (isInchDimension ? h : h/centimetersPerInch),
                                       (!isInchDimension ? w : w*centimetersPerInch),
                                       (!isInchDimension ? h : h*centimetersPerInch));
   }

   /**
    * Exactly one pair is editable, chosen by myPlotDimensionIsInch; the same flag also sets each
    * field's background, so the read-only pair looks different.
    */
   private void SetEditableInchCmWidthHeightPanel() {
       boolean iDim1 = myPlotDimensionIsInch;
       boolean cDim1 = !myPlotDimensionIsInch;
       myTextFieldPlotWidthInches.SetTextFieldEditableAndBackgroundColorOfTextField(iDim1);
       myTextFieldPlotHeightInches.SetTextFieldEditableAndBackgroundColorOfTextField(iDim1);
       myTextFieldPlotWidthCm.SetTextFieldEditableAndBackgroundColorOfTextField(cDim1);
       myTextFieldPlotHeightCm.SetTextFieldEditableAndBackgroundColorOfTextField(cDim1);
   }

   /**
    * The argument order is inch width, inch height, cm width, cm height; callers compute the cm
    * values from the inch values or the reverse.
    */
   private void SetTextInInchCmWidthHeightPanel(double w1, double h1, double w2, double h2) {
       myTextFieldPlotWidthInches.SetTextFieldFromDouble(w1);
       myTextFieldPlotHeightInches.SetTextFieldFromDouble(h1);
       myTextFieldPlotWidthCm.SetTextFieldFromDouble(w2);
       myTextFieldPlotHeightCm.SetTextFieldFromDouble(h2);
    }

    /**
     * Dispatches button clicks, then lets every action event, including those from the size text
     * fields, run the conversion check before returning focus to the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        Object eventTargetSource = e.getSource();

        if (eventTargetSource == mySaveGraphicsFileSaveButton) {
           EventSaveButtonForGraphicsFile();
        } else if (eventTargetSource == mySaveGraphicsFileCancelButton) {
           EventCancelButtonForGraphicsFile();
        } else if (eventTargetSource == mySaveGraphicsFileHelpButton) {
           EventHelpButtonForGraphicsFile();
        } else if (eventTargetSource == mySaveGraphicsFileFontButton) {
           EventFontButtonForGraphicsFile();
        } 
        CheckEventTargetToRecalculateInchWidthHeightPanel(eventTargetSource);
        super.RequestFocus();
    }

    /**
     * Nothing to do when a field gains focus; conversion waits until focus leaves.
     */
    public void focusGained(FocusEvent e) {

    }

    /**
     * Leaving an editable size field converts its value into the other unit.
     */
    public void focusLost(FocusEvent e) {

         // LSTextField has key and focus listeners, which call this routine
         CheckEventTargetToRecalculateInchWidthHeightPanel(e.getSource());
    }

    /**
     * Handles every checkbox change. Preview changes are recorded at once and flagged as a user
     * choice; the save-gnuplot and best-fit boxes need nothing until Save. Other boxes run the
     * conversion check and the unit switch, then the format check below.
     */
    public void itemStateChanged(ItemEvent e) {
       Object eventTargetSource = e.getSource();

       if (eventTargetSource == null) { return; }

       if (eventTargetSource == myPreviewGraphicsFileCheckBox) {
           mySaveGraphicsFileParent.SetCurrentPreviewGraphicsFileCheckBox(GetPreviewGraphicsFileState());
           LSPlotSaveGraphicsFileParent.SetUserCheckedPreviewGraphicsFileCheckBox();
           return;
       } else if (eventTargetSource == mySaveGnuplotFileCheckBox) {
           return;
       } else if (eventTargetSource == mySaveBestFitLogFileCheckBox) {
           return;
       }

       CheckEventTargetToRecalculateInchWidthHeightPanel(eventTargetSource);
       if (eventTargetSource == myPlotDimensionIsInchCheckBox) {
           // Switching units only changes which pair is editable; the values already shown stay,
           // since both pairs were kept in step.
           myPlotDimensionIsInch = true;
           SetEditableInchCmWidthHeightPanel();
       }
       if (eventTargetSource == myPlotDimensionIsCmCheckBox) {
           myPlotDimensionIsInch = false;
           SetEditableInchCmWidthHeightPanel();
       }
       boolean previousIsEps  = mySaveGraphicsFileParent.GetEpsState();
       boolean previousIsPs   = mySaveGraphicsFileParent.GetPsState();
       boolean previousIsPdf  = mySaveGraphicsFileParent.GetPdfState();
       boolean previousIsPNG  = mySaveGraphicsFileParent.GetPNGState();
       boolean previousIsGIF  = mySaveGraphicsFileParent.GetGIFState();
       boolean previousIsJPG  = mySaveGraphicsFileParent.GetJPGState();
       boolean previousIsSVG  = mySaveGraphicsFileParent.GetSVGState();
       boolean previousIsAI   = mySaveGraphicsFileParent.GetAdobeIllustratorState();
       boolean previousIsTerminalWindow = mySaveGraphicsFileParent.GetTerminalWindowState();

       // True only when the source is a format box that the parent does not record as current,
       // such as clicking png while the parent holds eps. Clicking the already current format, or
       // any option box, leaves it false.
       boolean differentParentChild = (((eventTargetSource == myEpsCheckBox) &&  !previousIsEps) ||
           			((eventTargetSource == myPsCheckBox) &&  !previousIsPs) ||
           			((eventTargetSource == myPdfCheckBox) && !previousIsPdf) || 
           			((eventTargetSource == myPNGCheckBox) && !previousIsPNG) || 
           			((eventTargetSource == myGIFCheckBox) && !previousIsGIF) || 
           			((eventTargetSource == myJPGCheckBox) && !previousIsJPG) || 
           			((eventTargetSource == mySVGCheckBox) && !previousIsSVG) || 
           			((eventTargetSource == myAdobeIllustratorCheckBox) && !previousIsAI)  || 
                                ((eventTargetSource == myTerminalWindowCheckBox) && !previousIsTerminalWindow));


       // Copies all nine states so the parent holds exactly the new format, then disposes, because
       // this dialog's option panel was built for the old one.
       if (differentParentChild) {
          mySaveGraphicsFileParent.SetEpsState(IsEpsCheckBox());
          mySaveGraphicsFileParent.SetPsState(IsPsCheckBox());
          mySaveGraphicsFileParent.SetPdfState(IsPdfCheckBox());
          mySaveGraphicsFileParent.SetPNGState(IsPNGCheckBox());
          mySaveGraphicsFileParent.SetGIFState(IsGIFCheckBox());
          mySaveGraphicsFileParent.SetJPGState(IsJPGCheckBox());
          mySaveGraphicsFileParent.SetSVGState(IsSvgCheckBox());
          mySaveGraphicsFileParent.SetAdobeIllustratorState(IsAdobeIllustratorCheckBox());
          mySaveGraphicsFileParent.SetTerminalWindowState(IsTerminalWindowCheckBox());
          super.Dispose();
       }

       super.RepaintDialogEnsureAndRequestFocus();
   }

    /**
     * Key presses and releases need no handling; typed characters are handled in keyTyped.
     */
    public void keyPressed(KeyEvent e) {

    }

    public void keyReleased(KeyEvent e) {


    }

    /**
     * Enter saves and Escape cancels. VK_ENTER and VK_ESCAPE have the same numeric values as the
     * newline and escape characters, so they match getKeyChar here.
     */
    public void keyTyped(KeyEvent e) {
        switch (e.getKeyChar()) {
        case KeyEvent.VK_ENTER:
                                  EventSaveButtonForGraphicsFile();
                                  
                                  // Repainting after Save also covers a failed save, where the
                                  // dialog was shown again.
                                  super.RepaintDialogEnsureAndRequestFocus();
                                  
                                  break;

        case KeyEvent.VK_ESCAPE:
                                  EventCancelButtonForGraphicsFile();
                                  break;
        }
    }
}
