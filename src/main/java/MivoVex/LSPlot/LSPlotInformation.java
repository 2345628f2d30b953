/*
 * Holds the settings for one plot (titles and their offsets, axis ranges, tics, log scaling,
 * legend, polar and margin options) together with three ordered lists of curves, text labels and
 * arrows. It also offers static readers that pull column headings and units out of a data file's
 * header. The constructor fills in defaults through the same public setters callers use, so a new
 * object describes a 2D colour cartesian plot with auto-scaled axes and with grid, border and
 * legend shown. Data and function curves share one list, and several getters (legend text count,
 * line-width count, axis auto-scaling) walk that list and check each entry's type with instanceof
 * before casting. The header readers use no instance state;
 * GetColumnHeadingAndUnitStringsFromDataFile tries the new MG layout, then the old Autolev layout,
 * then a generic layout, opening the file again for each attempt.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSCharacter;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSFileReader;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringBuffer;
import MivoVex.LSUtility.LSStringList;

/**
 * Axis ranges, tic limits, theta range and legend positions are stored as strings and handed back
 * exactly as set, including empty or null text. Only the tic getters put a default in place of
 * empty or null text.
 */
class LSPlotInformation
{

	/**
	 * Fields not touched here keep Java's defaults: the titles and independent variable names
	 * start null, the margin widths 0.0, and both the automatic-margin and SVG fixed-view-size
	 * flags false.
	 */
	public LSPlotInformation()
	{
		// Offsets come from the static defaults with polar set to false, giving a title Y offset
		// of -0.4 and a Y label X offset of 0.4. SetPolarPlotOnOff does not recompute them, so the
		// polar defaults apply only if a caller passes them in.
		SetPlotTitleOffsets(0.0, GetDefaultTitleYOffset());
		SetXAxisTitleOffsets(0.0, GetDefaultXLabelYOffset(false));
		SetYAxisTitleOffsets(GetDefaultYLabelXOffset(false), 0.0);
		SetRangeThetaMinMax("0", "0");
		SetXAxisMinMaxValues("0", "0");
		SetYAxisMinMaxValues("0", "0");
		SetXAxisAutoScaled(true);
		SetYAxisAutoScaled(true);
		SetXAxisDisplayed(true);
		SetYAxisDisplayed(true);
		SetXAxisTicsDisplayed(true);
		SetYAxisTicsDisplayed(true);
		SetXAxisTicFormat("%g");
		SetYAxisTicFormat("%g");
		// These tic limits and increment match the fallback strings returned by the tic getters
		// when the stored text is empty or null.
		SetXTicMinMaxIncrement("-1.0E+300", "1.0E+300", "1.0");
		SetYTicMinMaxIncrement("-1.0E+300", "1.0E+300", "1.0");
		SetXTicAutoScaled(true);
		SetYTicAutoScaled(true);
		SetXAxisLogScalingOn(false);
		SetYAxisLogScalingOn(false);
		SetXAxisLogScalingBase(10);
		SetYAxisLogScalingBase(10);
		SetXSizeOrScalingFactor(1.0);
		SetYSizeOrScalingFactor(1.0);
		// 201 is the sample count kept for function curves.
		SetNumberOfSamplePoints(201);
		SetGridDisplayed(true);
		SetBorderDisplayed(true);
		SetPlotIs3D(false);
		SetPlotIsColor(true);
		SetPolarPlotOnOff(false);
		SetPolarPlotDegrees(true);
		SetLegendDisplayed(true);
		SetLegendBoxed(false);
		SetLegendInDefaultLocation(true);
		SetLegendXLocationAsString("0.0");
		SetLegendYLocationAsString("0.0");
		SetLegendRightAligned(true);
		SetZeroThreshold(1.0E-300);
		SetTimeDateDisplayed(false);
		SetPlotNumberFromMGProgram(0);
		SetPlotFont(null);
		// Four entries, indices 0 to 3, all starting at 0.0. Any other index passed to the margin
		// getter or setter throws ArrayIndexOutOfBoundsException.
		myMarginWidthsLeftTopRightBottom = new double[4];
		// A single list holds both LSPlotData and LSPlotFunction entries in the order they are
		// appended. That append order is the curve number used by GetPlotData, GetPlotFunction and
		// IsPlotData.
		myListOfCurves = new LSArrayList(32);
		myListOfPlotText = new LSArrayList(32);
		myListOfPlotArrows = new LSArrayList(32);
	} //end of function LSPlotInformation

	/********************************************************************************
		Section: Private Member Functions
	********************************************************************************/
	private boolean AreThereDataCurves()
	{
		// Each call walks the whole curve list through GetNumberOfDataOrFunctionCurves, so its
		// cost grows with the number of curves.
		return GetNumberOfDataOrFunctionCurves(myCountDataCurves) > 0;
	} //end of function AreThereDataCurves

	/**
	 * True when the curve list holds at least one entry of either kind.
	 */
	private boolean AreThereDataOrFunctionCurves()
	{
		return GetNumberOfDataAndFunctionCurves() > 0;
	} //end of function AreThereDataOrFunctionCurves

	private boolean AreThereFunctionCurves()
	{
		return GetNumberOfDataOrFunctionCurves(myCountFunctionCurves) > 0;
	} //end of function AreThereFunctionCurves

	/********************************************************************************
		Section: Getter/Access Methods
	********************************************************************************/

	public boolean GetBorderDisplayed()
	{
		return myBorderDisplayed;
	} //end of function GetBorderDisplayed

	/**
	 * Scans the file line by line for a heading line followed by a numeric line. Each tokenized,
	 * non-numeric line becomes the heading candidate if all of its tokens are valid names;
	 * otherwise it clears the candidate. The first non-comment line whose tokens all parse as
	 * doubles ends the scan. Slot 1 (units) is never filled here, so it is null in any returned
	 * array. If no numeric line is found, the result is null even when a heading line was seen.
	 */
	public static LSStringList[] GetColumnHeadingAndNullUnitStringsFromGenericDataFile(LSDirFileName myDirFileName)
	{
		LSFileReader myLSFileReader = new LSFileReader(myDirFileName, 32768, true);
		if (myLSFileReader == null)
			return null;
		StringBuffer myStringBuffer1 = new StringBuffer(4096);
		StringBuffer myStringBuffer2 = new StringBuffer(4096);
		LSStringList[] myColumnHeadingAndUnitStringArray = new LSStringList[2];
		myColumnHeadingAndUnitStringArray[0] = null;
		myColumnHeadingAndUnitStringArray[1] = null;
		// Each pass reads into the other of the two buffers, so the previous line's text stays
		// untouched in the buffer not being read into.
		StringBuffer myStringBufferPtr = myStringBuffer1;
		while (myLSFileReader.ReadLineFromFile(myStringBufferPtr, false))
		{
			// Leading comment characters are stripped so that a commented line can still supply
			// headings. The flag is kept because a commented line is never accepted as the numeric
			// line, even if its tokens are all numbers.
			boolean myLinePrecededByCommentCharacter = LSCharacter.IsCommentCharacter(myStringBufferPtr.charAt(0));
			if (myLinePrecededByCommentCharacter)
			{
				LSStringBuffer.DeleteLeadingCommentCharactersInStringBuffer(myStringBufferPtr);
			} //end of if (myLinePrecededByCommentCharacter)
			LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBufferPtr, true, false, true);
			// Spaces and commas both split tokens, so "t, x, y" yields three tokens.
			LSStringList myTokenStringList = LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBufferPtr, " ,");
			int myNumberOfTokensOnFileLine = LSArrayList.GetSizeOfArrayList(myTokenStringList);
			// Lines with no tokens are skipped and leave the heading candidate unchanged.
			if (myNumberOfTokensOnFileLine >= 1)
			{
				boolean myFileLineContainsNumberValues = (!myLinePrecededByCommentCharacter)
					&& myTokenStringList.AreAllStringsInStringListDouble();
				if (myFileLineContainsNumberValues)
				{
					// Example: a heading line "a b" followed by "0 1 2" gives a count of 2 against
					// 3, so the headings are replaced by "Column 1", "Column 2" and "Column 3".
					// The line "t x y" followed by "0 1 2" keeps t, x and y.
					boolean myDefaultColumnHeadingsMustBeCreated =
						LSArrayList.GetSizeOfArrayList(myColumnHeadingAndUnitStringArray[0])
						!= myNumberOfTokensOnFileLine;
					if (myDefaultColumnHeadingsMustBeCreated)
					{
						myColumnHeadingAndUnitStringArray[0] = new LSStringList(myNumberOfTokensOnFileLine);
						for (int iColumnCount = 0; iColumnCount < myNumberOfTokensOnFileLine; iColumnCount++)
						{
							String myStringValue = LSString.GetStringFromInteger(iColumnCount + 1);
							myColumnHeadingAndUnitStringArray[0].AddObjectToArray("Column " + myStringValue);
						} //end of for()
					} //end of if (myDefaultColumnHeadingsMustBeCreated)
					// The scan stops at the first numeric line, and the rest of the file is not
					// read.
					myLSFileReader.FileClose();
					return myColumnHeadingAndUnitStringArray;
				} //end of if (myFileLineContainsNumberValues)
				else
				{
					// Each later non-numeric line replaces the earlier candidate, so the last such
					// line before the numeric line wins. A line with any invalid name clears the
					// candidate, and the numeric line then triggers default headings.
					boolean myAllTokenStringsOnFileLineContainValidNames
						= myTokenStringList.AreAllNamesInStringListValid();
					if (myAllTokenStringsOnFileLineContainValidNames)
					{
						myColumnHeadingAndUnitStringArray[0] = myTokenStringList;
					} //end of if (myAllTokenStringsOnFileLineContainValidNames)
					else
					{
						myColumnHeadingAndUnitStringArray[0] = null;
					} //end of else ()
				} //end of if (myFileLineContainsNumberValues)
			} //end of if (myNumberOfTokensOnFileLine >= 1)
			myStringBufferPtr = (myStringBufferPtr == myStringBuffer1) ? myStringBuffer2 : myStringBuffer1;
		} //end of while (myLSFileReader.ReadLineFromFile())
		// The file ended without a numeric line.
		myLSFileReader.FileClose();
		return null;
	} //end of function GetColumnHeadingAndNullUnitStringsFromGenericDataFile

	/**
	 * Each reader opens the file on its own, so the file can be read up to three times. The first
	 * reader that returns a non-null array stops the fallback chain.
	 */
	public static LSStringList[] GetColumnHeadingAndUnitStringsFromDataFile(LSDirFileName myDirFileName)
	{
		LSStringList[] myColumnHeadingAndUnitStringArray
			= GetColumnHeadingAndUnitStringsFromNewMGDataFile(myDirFileName);
		if (myColumnHeadingAndUnitStringArray == null)
		{
			myColumnHeadingAndUnitStringArray
				= GetColumnHeadingAndUnitStringsFromOldAutolevDataFile(myDirFileName);
		}
		if (myColumnHeadingAndUnitStringArray == null)
		{
			myColumnHeadingAndUnitStringArray
				= GetColumnHeadingAndNullUnitStringsFromGenericDataFile(myDirFileName);
		}
		// The fallback result is accepted only if it carries a heading list; the unit list in slot
		// 1 may still be null.
		boolean myDataFileIsExpectedFormat = (myColumnHeadingAndUnitStringArray != null)
			&& myColumnHeadingAndUnitStringArray[0] != null;
		if (myDataFileIsExpectedFormat)
		{
			return myColumnHeadingAndUnitStringArray;
		}
		else
		{
			return null;
		}
	} //end of function GetColumnHeadingAndUnitStringsFromDataFile

	public static LSStringList[] GetColumnHeadingAndUnitStringsFromNewMGDataFile(LSDirFileName myDirFileName)
	{
		LSFileReader myLSFileReader = new LSFileReader(myDirFileName, 32768, true);
		if (myLSFileReader == null)
			return null;
		StringBuffer myStringBuffer = new StringBuffer(8192);
		LSStringList[] myColumnHeadingAndUnitStringArray = new LSStringList[2];
		myColumnHeadingAndUnitStringArray[0] = null;
		myColumnHeadingAndUnitStringArray[1] = null;
		int myNumberOfTokensOnFileLine = 0;
		for (int iColumnHeadingFileLineNumber = 0; iColumnHeadingFileLineNumber < 6; iColumnHeadingFileLineNumber++)
		{
			if (!myLSFileReader.ReadLineFromFile(myStringBuffer, true))
			{
				myLSFileReader.FileClose();
				return null;
			} //end of if (!myLSFileReader.ReadLineFromFile())
			boolean myFileLineMustPrecedeWithCommentCharacter = (iColumnHeadingFileLineNumber >= 0)
				&& (iColumnHeadingFileLineNumber <= 3);
			if (myFileLineMustPrecedeWithCommentCharacter)
			{
				if (LSStringBuffer.IsStringBufferEmptyOrNull(myStringBuffer))
				{
					myLSFileReader.FileClose();
					return null;
				} //end of if (LSStringBuffer.IsStringBufferEmptyOrNull())
				if (!LSCharacter.IsCommentCharacter(myStringBuffer.charAt(0)))
				{
					myLSFileReader.FileClose();
					return null;
				} //end of if (!LSCharacter.IsCommentCharacter())
				else
				{
					// Only the first character is removed, so a line with one comment character
					// followed by " FILE: name" becomes " FILE: name" for the check below.
					LSStringBuffer.DeleteCharacterAtIndex(myStringBuffer, 0);
				} //end of else ()
			} //end of if (myFileLineMustPrecedeWithCommentCharacter)
			switch (iColumnHeadingFileLineNumber)
			{
				case 0:
					// The comparison covers seven characters, the length of " FILE: ", ignoring
					// case, so the space left after the comment character is required.
					boolean myLineAfterCommentCharacterContainsStringFILE = LSString
						.IsStringsEqualCaseInsensitiveForNumberOfCharacters(" FILE: ",
							LSString.GetStringFromStringBuffer(myStringBuffer), 7);
					if (!myLineAfterCommentCharacterContainsStringFILE)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!myLineAfterCommentCharacterContainsStringFILE)
					break;
				case 1:
				case 4:
					if (!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myStringBuffer))
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces())
					break;
				case 2:
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, true, false, true);
					myColumnHeadingAndUnitStringArray[0] =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					myNumberOfTokensOnFileLine =
						LSArrayList.GetSizeOfArrayList(myColumnHeadingAndUnitStringArray[0]);
					if (myNumberOfTokensOnFileLine < 1)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (myNumberOfTokensOnFileLine < 1)
					break;
				case 3:
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, true, false, true);
					// A unit line that is blank after the comment character rejects the whole
					// file.
					if (LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myStringBuffer))
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces())
					myColumnHeadingAndUnitStringArray[1] =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					// Example: three headings with two units keeps the headings and sets the unit
					// slot to null, so the file is still accepted.
					if (LSArrayList.GetSizeOfArrayList(myColumnHeadingAndUnitStringArray[1])
						!= myNumberOfTokensOnFileLine)
					{
						myColumnHeadingAndUnitStringArray[1] = null;
					} //end of if ()
					break;
				case 5:
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, false, false, false);
					LSStringList myTokenStringList =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					int myNumberOfFileLineTokenStrings = LSArrayList.GetSizeOfArrayList(myTokenStringList);
					boolean myColumnNumbersAreNumberStrings =
						(myNumberOfFileLineTokenStrings == myNumberOfTokensOnFileLine)
						&& myTokenStringList.AreAllStringsInStringListDouble();
					if (!myColumnNumbersAreNumberStrings)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!myColumnNumbersAreNumberStrings)
					break;
				default:
					break;
			} //end of switch(iColumnHeadingFileLineNumber)
		} //end of for()
		// Reaching this point means all six header lines passed. Data rows after the header are
		// not read here.
		myLSFileReader.FileClose();
		return myColumnHeadingAndUnitStringArray;
	} //end of function GetColumnHeadingAndUnitStringsFromNewMGDataFile

	public static LSStringList[] GetColumnHeadingAndUnitStringsFromOldAutolevDataFile(LSDirFileName myDirFileName)
	{
		LSFileReader myLSFileReader = new LSFileReader(myDirFileName, 32768, true);
		if (myLSFileReader == null)
			return null;
		StringBuffer myStringBuffer = new StringBuffer(4096);
		LSStringList[] myColumnHeadingAndUnitStringArray = new LSStringList[2];
		myColumnHeadingAndUnitStringArray[0] = null;
		myColumnHeadingAndUnitStringArray[1] = null;
		int myNumberOfTokensOnFileLine = 0;
		int iColumnHeadingFileLineNumber;
		for (iColumnHeadingFileLineNumber = 0; iColumnHeadingFileLineNumber < 9; iColumnHeadingFileLineNumber++)
		{
			// Running out of lines breaks the loop instead of returning. The index check after the
			// loop turns that into a null result.
			if (!myLSFileReader.ReadLineFromFile(myStringBuffer, true))
				break;
			switch (iColumnHeadingFileLineNumber)
			{
				case 0:
					// Nothing is stripped in this layout, so the raw line itself must begin with "
					// FILE: ", including the leading space, compared over seven characters
					// ignoring case.
					boolean myLineAfterCommentCharacterContainsStringFILE = LSString
						.IsStringsEqualCaseInsensitiveForNumberOfCharacters(" FILE: ",
							LSString.GetStringFromStringBuffer(myStringBuffer), 7);
					if (!myLineAfterCommentCharacterContainsStringFILE)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!myLineAfterCommentCharacterContainsStringFILE)
					break;
				case 1:
				case 3:
				case 4:
				case 7:
					if (!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myStringBuffer))
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces())
					break;
				case 5:
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, true, false, true);
					myColumnHeadingAndUnitStringArray[0] =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					myNumberOfTokensOnFileLine =
						LSArrayList.GetSizeOfArrayList(myColumnHeadingAndUnitStringArray[0]);
					if (myNumberOfTokensOnFileLine < 1)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (myNumberOfTokensOnFileLine < 1)
					break;
				case 6:
					// A unit line whose count differs from the headings gives a null unit slot,
					// but the header is still accepted.
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, true, false, true);
					if (LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myStringBuffer))
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces())
					myColumnHeadingAndUnitStringArray[1] =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					if (LSArrayList.GetSizeOfArrayList(myColumnHeadingAndUnitStringArray[1])
						!= myNumberOfTokensOnFileLine)
					{
						myColumnHeadingAndUnitStringArray[1] = null;
					} //end of if ()
					break;
				case 8:
					// Example: headings "t x" need a line such as "1 2"; "1" or "1 a" rejects the
					// file.
					LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myStringBuffer, false, false, false);
					LSStringList myTokenStringList =
						LSStringBuffer.GetTokenizedStringsFromStringBuffer(myStringBuffer, " ");
					int myNumberOfFileLineTokenStrings = LSArrayList.GetSizeOfArrayList(myTokenStringList);
					boolean myColumnNumbersAreNumberStrings =
						(myNumberOfFileLineTokenStrings == myNumberOfTokensOnFileLine)
						&& myTokenStringList.AreAllStringsInStringListDouble();
					if (!myColumnNumbersAreNumberStrings)
					{
						myLSFileReader.FileClose();
						return null;
					} //end of if (!myColumnNumbersAreNumberStrings)
					break;
				default:
					break;
			} //end of switch(iColumnHeadingFileLineNumber)
		} //end of for()
		myLSFileReader.FileClose();
		// The index reaches 9 only when all nine lines were read. A break at the end of the file
		// leaves it lower, so a short file yields null.
		if (iColumnHeadingFileLineNumber == 9)
		{
			return myColumnHeadingAndUnitStringArray;
		}
		else
		{
			return null;
		}
	} //end of function GetColumnHeadingAndUnitStringsFromOldAutolevDataFile

	/**
	 * Used by the constructor as the starting title Y offset. The title X offset starts at 0.0.
	 */
	public static final double GetDefaultTitleYOffset()
	{
		return -0.4;
	} //end of function GetDefaultTitleYOffset

	/**
	 * A polar plot uses a different offset from a cartesian one. The constructor passes false and
	 * so starts with 0.4.
	 */
	public static final double GetDefaultXLabelYOffset(boolean myPlotIsPolar)
	{
		if (myPlotIsPolar)
		{
			return -0.2;
		}
		else
		{
			return 0.4;
		}
	} //end of function GetDefaultXLabelYOffset

	/**
	 * A polar plot moves the Y label to X offset -1.5; a cartesian plot uses 0.4.
	 */
	public static final double GetDefaultYLabelXOffset(boolean myPlotIsPolar)
	{
		if (myPlotIsPolar)
		{
			return -1.5;
		}
		else
		{
			return 0.4;
		}
	} //end of function GetDefaultYLabelXOffset

	public String GetFunctionIndependentVarNameXOrTheta()
	{
		return myFunctionIndependentVarNameXOrTheta;
	} //end of function GetFunctionIndependentVarNameXOrTheta

	public String GetFunctionIndependentVarNameY()
	{
		return myFunctionIndependentVarNameY;
	} //end of function GetFunctionIndependentVarNameY

	public boolean GetGridDisplayed()
	{
		return myGridDisplayed;
	} //end of function GetGridDisplayed

	public boolean GetLegendBoxed()
	{
		return myLegendBoxed;
	} //end of function GetLegendBoxed

	/**
	 * With the argument false and no curve carrying legend text, the result is false whatever the
	 * stored flag says. With the argument true, or with at least one described curve, the stored
	 * flag is returned. Example: flag true, argument false, zero legend texts gives false.
	 */
	public boolean GetLegendDisplayed(boolean myIgnoreIfNoLegendTextIsPresent)
	{
		boolean myLegendDisplayIsPredicated = !myIgnoreIfNoLegendTextIsPresent
			&& (GetNumberOfLegendText() <= 0);
		if (myLegendDisplayIsPredicated)
		{
			return false;
		}
		else
		{
			return myLegendDisplayed;
		}
	} //end of function GetLegendDisplayed

	/**
	 * An empty or null X or Y location string forces the default location even when the flag is
	 * false. Example: flag false, X "0.3", Y "" gives true.
	 */
	public boolean GetLegendInDefaultLocation()
	{
		boolean myLegendLocationIsDefault = (myLegendInDefaultLocation
			|| LSString.IsStringEmptyOrNull(myLegendXLocationAsString)
			|| LSString.IsStringEmptyOrNull(myLegendYLocationAsString));
		return myLegendLocationIsDefault;
	} //end of function GetLegendInDefaultLocation

	public boolean GetLegendRightAligned()
	{
		return myLegendRightAligned;
	} //end of function GetLegendRightAligned

	public String GetLegendXLocationAsString()
	{
		return myLegendXLocationAsString;
	} //end of function GetLegendXLocationAsString

	public String GetLegendYLocationAsString()
	{
		return myLegendYLocationAsString;
	} //end of function GetLegendYLocationAsString

	/**
	 * Index 0 to 3 selects one of the four margin widths.
	 */
	public double GetMarginLeftTopRightBottom(int myArrayIndex)
	{
		return myMarginWidthsLeftTopRightBottom[myArrayIndex];
	} //end of function GetMarginLeftTopRightBottom

	public int GetNumberOfDataAndFunctionCurves()
	{
		// Counts both data and function entries, since they share one list.
		return LSArrayList.GetSizeOfArrayList(myListOfCurves);
	} //end of function GetNumberOfDataAndFunctionCurves

	/**
	 * Splits the curve list by type. An argument of false counts LSPlotData entries, and true
	 * counts every other entry. Callers pass myCountDataCurves (false) or
	 * myCountFunctionCurves (true).
	 */
	private int GetNumberOfDataOrFunctionCurves(boolean myCountOnlyFunctionCurves)
	{
		int myNumberOfFunctionAndDataCurves = GetNumberOfDataAndFunctionCurves();
		int myNumberOfDataCurvesInPlot = 0;
		int myNumberOfFunctionCurvesInPlot = 0;
		for (int iCurveNumber = 0; iCurveNumber < myNumberOfFunctionAndDataCurves; iCurveNumber++)
		{
			boolean myPlotCurveIsData = IsPlotData(iCurveNumber);
			if (myPlotCurveIsData)
			{
				myNumberOfDataCurvesInPlot += 1;
			}
			else
			{
				myNumberOfFunctionCurvesInPlot += 1;
			}
		} //end of for()
		if (!myCountOnlyFunctionCurves)
		{
			return myNumberOfDataCurvesInPlot;
		}
		else
		{
			return myNumberOfFunctionCurvesInPlot;
		}
	} //end of function GetNumberOfDataOrFunctionCurves

	/**
	 * Counts curves whose legend description is non-empty, checking each entry's type before
	 * casting so that data and function curves each reach their own legend object. Example: three
	 * curves described as "a", "" and null count as 1.
	 */
	public int GetNumberOfLegendText()
	{
		int myNumberofLegendText = 0;
		int myNumberOfFunctionAndDataCurves = GetNumberOfDataAndFunctionCurves();
		for (int iCurveNumber = 0; iCurveNumber < myNumberOfFunctionAndDataCurves; iCurveNumber++)
		{
			boolean myPlotCurveIsData = IsPlotData(iCurveNumber);
			LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit = (myPlotCurveIsData)
				? GetPlotData(iCurveNumber).GetLegendLineMarkerScalingBestFit()
					: GetPlotFunction(iCurveNumber).GetLegendLineMarkerScalingBestFit();
			boolean myLegendTextForCurvePresent = !LSString
				.IsStringEmptyOrNull(myLegendLineMarkerScalingBestFit.GetLegendDescription());
			if (myLegendTextForCurvePresent)
			{
				myNumberofLegendText += 1;
			} //end of if (myLegendTextForCurvePresent)
		} //end of for()
		return myNumberofLegendText;
	} //end of function GetNumberOfLegendText

	/**
	 * Counts curves and arrows together whose width is not exactly 1.0, compared without
	 * tolerance. Example: curve widths 1.0 and 2.0 plus one arrow of width 0.5 give 2.
	 */
	public int GetNumberOfLineWidthsNotEqualToOne()
	{
		int myNumberOfLineWidthsNotEqualToOne = 0;
		int myNumberOfFunctionAndDataCurves = GetNumberOfDataAndFunctionCurves();
		for (int iCurveNumber = 0; iCurveNumber < myNumberOfFunctionAndDataCurves; iCurveNumber++)
		{
			boolean myPlotCurveIsData = IsPlotData(iCurveNumber);
			LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit = (myPlotCurveIsData)
				? GetPlotData(iCurveNumber).GetLegendLineMarkerScalingBestFit()
					: GetPlotFunction(iCurveNumber).GetLegendLineMarkerScalingBestFit();
			double myCurveLineWidth = myLegendLineMarkerScalingBestFit.GetLineWidth();
			boolean myLineWidthIsNotEqualToOne = (myCurveLineWidth != 1.0);
			if (myLineWidthIsNotEqualToOne)
			{
				myNumberOfLineWidthsNotEqualToOne += 1;
			} //end of if (myLineWidthIsNotEqualToOne)
		} //end of for()
		int myNumberOfPlotArrows = GetNumberOfPlotArrows();
		for (int iPlotArrowNumber = 0; iPlotArrowNumber < myNumberOfPlotArrows; iPlotArrowNumber++)
		{
			LSPlotArrow myPlotArrow = GetPlotArrow(iPlotArrowNumber);
			double myArrowLineWidth = myPlotArrow.GetArrowLineWidth();
			boolean myArrowLineWidthIsNotEqualToOne = (myArrowLineWidth != 1.0);
			if (myArrowLineWidthIsNotEqualToOne)
			{
				myNumberOfLineWidthsNotEqualToOne += 1;
			} //end of if (myArrowLineWidthIsNotEqualToOne)
		} //end of for ()
		return myNumberOfLineWidthsNotEqualToOne;
	} //end of function GetNumberOfLineWidthsNotEqualToOne

	public int GetNumberOfPlotArrows()
	{
		// Arrows live in their own list, separate from curves and text.
		return myListOfPlotArrows.GetSizeOfArrayList();
	} //end of function GetNumberOfPlotArrows

	public int GetNumberOfPlotText()
	{
		return myListOfPlotText.GetSizeOfArrayList();
	} //end of function GetNumberOfPlotText

	public int GetNumberOfSamplePoints()
	{
		return myNumberOfSamplePointsForFunctions;
	} //end of function GetNumberOfSamplePoints

	public LSPlotArrow GetPlotArrow(int myPlotArrowNumber)
	{
		return (LSPlotArrow) myListOfPlotArrows.GetObjectAtIndex(myPlotArrowNumber);
	} //end of function GetPlotArrow

	public LSPlotData GetPlotData(int myCurveNumber)
	{
		// The cast fails with ClassCastException when the entry is a function curve, so callers
		// check IsPlotData first.
		return (LSPlotData) myListOfCurves.GetObjectAtIndex(myCurveNumber);
	} //end of function GetPlotData

	public LSFont GetPlotFont()
	{
		return myPlotFont;
	} //end of function GetPlotFont

	public LSPlotFunction GetPlotFunction(int myCurveNumber)
	{
		// The cast fails with ClassCastException on a data entry. Callers check IsPlotData or
		// IsPlotFunction first.
		return (LSPlotFunction) myListOfCurves.GetObjectAtIndex(myCurveNumber);
	} //end of function GetPlotFunction

	public boolean GetPlotIs3D()
	{
		return myPlotIs3D;
	} //end of function GetPlotIs3D

	public boolean GetPlotIsColor()
	{
		return myPlotIsColor;
	} //end of function GetPlotIsColor

	public int GetPlotNumberFromMGProgram()
	{
		return myPlotNumberFromMGProgram;
	} //end of function GetPlotNumberFromMGProgram

	public LSPlotText GetPlotText(int myPlotTextNumber)
	{
		return (LSPlotText) myListOfPlotText.GetObjectAtIndex(myPlotTextNumber);
	} //end of function GetPlotText

	public String GetPlotTitle()
	{
		return myPlotTitle;
	} //end of function GetPlotTitle

	public double GetPlotTitleXOffset()
	{
		return myPlotTitleXOffset;
	} //end of function GetPlotTitleXOffset

	public double GetPlotTitleYOffset()
	{
		return myPlotTitleYOffset;
	} //end of function GetPlotTitleYOffset

	public boolean GetPolarPlotDegrees()
	{
		return myPolarPlotDegrees;
	} //end of function GetPolarPlotDegrees

	public boolean GetPolarPlotOn()
	{
		return myPolarPlotOn;
	} //end of function GetPolarPlotOn

	public String GetRangeThetaMaxString()
	{
		return myRangeThetaMaxString;
	} //end of function GetRangeThetaMaxString

	public String GetRangeThetaMinString()
	{
		return myRangeThetaMinString;
	} //end of function GetRangeThetaMinString

	public boolean GetTimeDateDisplayed()
	{
		return myTimeDateDisplayed;
	} //end of function GetTimeDateDisplayed

	/**
	 * With any data curve present, the stored flag is returned. With only function curves, the
	 * result is true only when the stored flag and the polar flag are both true; auto-scaling on
	 * with polar off gives false. With no curves at all, the result is true.
	 */
	public boolean GetXAxisAutoScaledDependsOnDataAndFunctionCurves()
	{
		if (AreThereDataCurves())
		{
			return myXAxisAutoScaled;
		} //end of if (AreThereDataCurves())
		else if (AreThereFunctionCurves())
		{
			boolean myFunctionPlotXAxisAutoScaled = myXAxisAutoScaled;
			if (!myFunctionPlotXAxisAutoScaled)
				return false;
			boolean myXAxisAutoScaledForFunctionPlot = GetPolarPlotOn();
			return myXAxisAutoScaledForFunctionPlot;
		} //end of else if (AreThereFunctionCurves())
		else
		{
			return true;
		}
	} //end of function GetXAxisAutoScaledDependsOnDataAndFunctionCurves

	public boolean GetXAxisDisplayed()
	{
		return myXAxisDisplayed;
	} //end of function GetXAxisDisplayed

	public double GetXAxisLogScalingBase()
	{
		return myXAxisLogScalingBase;
	} //end of function GetXAxisLogScalingBase

	public boolean GetXAxisLogScalingOn()
	{
		return myXAxisLogScalingOn;
	} //end of function GetXAxisLogScalingOn

	public String GetXAxisMaximumAsString()
	{
		return myXAxisMaximumAsString;
	} //end of function GetXAxisMaximumAsString

	public String GetXAxisMinimumAsString()
	{
		return myXAxisMinimumAsString;
	} //end of function GetXAxisMinimumAsString

	public String GetXAxisTicFormat()
	{
		return myXAxisTicFormat;
	} //end of function GetXAxisTicFormat

	public boolean GetXAxisTicsDisplayed()
	{
		return myXAxisTicsDisplayed;
	} //end of function GetXAxisTicsDisplayed

	public String GetXAxisTitle()
	{
		return myXAxisTitle;
	} //end of function GetXAxisTitle

	public double GetXAxisTitleXOffset()
	{
		return myXAxisTitleXOffset;
	} //end of function GetXAxisTitleXOffset

	public double GetXAxisTitleYOffset()
	{
		return myXAxisTitleYOffset;
	} //end of function GetXAxisTitleYOffset

	public double GetXSizeOrScalingFactor()
	{
		return myXSizeOrScalingFactor;
	} //end of function GetXSizeOrScalingFactor

	public boolean GetXTicAutoScaled()
	{
		return myXTicAutoScaled;
	} //end of function GetXTicAutoScaled

	public String GetXTicIncrementAsString()
	{
		// Empty or null increment text falls back to "1.0".
		if (LSString.IsStringEmptyOrNull(myXTicIncrementAsString))
		{
			return "1.0";
		}
		return myXTicIncrementAsString;
	} //end of function GetXTicIncrementAsString

	public String GetXTicMaximumAsString()
	{
		// Empty or null text falls back to the same upper limit the constructor sets.
		if (LSString.IsStringEmptyOrNull(myXTicMaximumAsString))
		{
			return "1.0E+300";
		}
		return myXTicMaximumAsString;
	} //end of function GetXTicMaximumAsString

	public String GetXTicMinimumAsString()
	{
		if (LSString.IsStringEmptyOrNull(myXTicMinimumAsString))
		{
			return "-1.0E+300";
		}
		return myXTicMinimumAsString;
	} //end of function GetXTicMinimumAsString

	/**
	 * With any curve present, the stored flag is returned. With no curves, the result is false
	 * whatever the flag says, unlike the X axis, which gives true in that case.
	 */
	public boolean GetYAxisAutoScaledDependsOnDataAndFunctionCurves()
	{
		if (AreThereDataOrFunctionCurves())
		{
			return myYAxisAutoScaled;
		}
		else
		{
			return false;
		}
	} //end of function GetYAxisAutoScaledDependsOnDataAndFunctionCurves

	public boolean GetYAxisDisplayed()
	{
		return myYAxisDisplayed;
	} //end of function GetYAxisDisplayed

	public double GetYAxisLogScalingBase()
	{
		return myYAxisLogScalingBase;
	} //end of function GetYAxisLogScalingBase

	public boolean GetYAxisLogScalingOn()
	{
		return myYAxisLogScalingOn;
	} //end of function GetYAxisLogScalingOn

	public String GetYAxisMaximumAsString()
	{
		return myYAxisMaximumAsString;
	} //end of function GetYAxisMaximumAsString

	public String GetYAxisMinimumAsString()
	{
		return myYAxisMinimumAsString;
	} //end of function GetYAxisMinimumAsString

	public String GetYAxisTicFormat()
	{
		return myYAxisTicFormat;
	} //end of function GetYAxisTicFormat

	public boolean GetYAxisTicsDisplayed()
	{
		return myYAxisTicsDisplayed;
	} //end of function GetYAxisTicsDisplayed

	public String GetYAxisTitle()
	{
		return myYAxisTitle;
	} //end of function GetYAxisTitle

	public double GetYAxisTitleXOffset()
	{
		return myYAxisTitleXOffset;
	} //end of function GetYAxisTitleXOffset

	public double GetYAxisTitleYOffset()
	{
		return myYAxisTitleYOffset;
	} //end of function GetYAxisTitleYOffset

	public double GetYSizeOrScalingFactor()
	{
		return myYSizeOrScalingFactor;
	} //end of function GetYSizeOrScalingFactor

	public boolean GetYTicAutoScaled()
	{
		return myYTicAutoScaled;
	} //end of function GetYTicAutoScaled

	public String GetYTicIncrementAsString()
	{
		// Same fallbacks as the X tic getters.
		if (LSString.IsStringEmptyOrNull(myYTicIncrementAsString))
		{
			return "1.0";
		}
		return myYTicIncrementAsString;
	} //end of function GetYTicIncrementAsString

	public String GetYTicMaximumAsString()
	{
		if (LSString.IsStringEmptyOrNull(myYTicMaximumAsString))
		{
			return "1.0E+300";
		}
		return myYTicMaximumAsString;
	} //end of function GetYTicMaximumAsString

	public String GetYTicMinimumAsString()
	{
		if (LSString.IsStringEmptyOrNull(myYTicMinimumAsString))
		{
			return "-1.0E+300";
		}
		return myYTicMinimumAsString;
	} //end of function GetYTicMinimumAsString

	public double GetZeroThreshold()
	{
		return myZeroThreshold;
	} //end of function GetZeroThreshold

	public boolean IsMarginWidthsAutomatic()
	{
		return myMarginWidthsAutomatic;
	} //end of function IsMarginWidthsAutomatic

	/**
	 * The curve list is only filled by SetNextPlotData and SetNextPlotFunction, so for a valid
	 * index exactly one of IsPlotData and IsPlotFunction is true.
	 */
	public boolean IsPlotData(int myCurveNumber)
	{
		boolean myPlotCurveIsData = myListOfCurves
			.GetObjectAtIndex(myCurveNumber) instanceof LSPlotData;
		return myPlotCurveIsData;
	} //end of function IsPlotData

	public boolean IsPlotFunction(int myCurveNumber)
	{
		boolean myPlotCurveIsFunction = myListOfCurves
			.GetObjectAtIndex(myCurveNumber) instanceof LSPlotFunction;
		return myPlotCurveIsFunction;
	} //end of function IsPlotFunction

	public boolean IsSVGFixedViewSize()
	{
		return mySVGFixedViewSize;
	} //end of function IsSVGFixedViewSize

	/********************************************************************************
		Section: Setter/Write Methods
	********************************************************************************/

	public void SetBorderDisplayed(boolean myLocalBorderDisplayed)
	{
		myBorderDisplayed = myLocalBorderDisplayed;
	} //end of function SetBorderDisplayed

	public void SetFunctionIndependentVarNameXOrTheta(String myLocalFunctionIndependentVarNameXOrTheta)
	{
		myFunctionIndependentVarNameXOrTheta = myLocalFunctionIndependentVarNameXOrTheta;
	} //end of function SetFunctionIndependentVarNameXOrTheta

	public void SetFunctionIndependentVarNameY(String myLocalFunctionIndependentVarNameY)
	{
		myFunctionIndependentVarNameY = myLocalFunctionIndependentVarNameY;
	} //end of function SetFunctionIndependentVarNameY

	public void SetGridDisplayed(boolean myLocalGridDisplayed)
	{
		myGridDisplayed = myLocalGridDisplayed;
	} //end of function SetGridDisplayed

	public void SetLegendBoxed(boolean myLocalLegendBoxed)
	{
		myLegendBoxed = myLocalLegendBoxed;
	} //end of function SetLegendBoxed

	public void SetLegendDisplayed(boolean myLocalLegendDisplayed)
	{
		myLegendDisplayed = myLocalLegendDisplayed;
	} //end of function SetLegendDisplayed

	public void SetLegendInDefaultLocation(boolean myLocalLegendInDefaultLocation)
	{
		myLegendInDefaultLocation = myLocalLegendInDefaultLocation;
	} //end of function SetLegendInDefaultLocation

	public void SetLegendRightAligned(boolean myLocalLegendRightAligned)
	{
		myLegendRightAligned = myLocalLegendRightAligned;
	} //end of function SetLegendRightAligned

	public void SetLegendXLocationAsString(String myLocalLegendXLocationAsString)
	{
		myLegendXLocationAsString = myLocalLegendXLocationAsString;
	} //end of function SetLegendXLocationAsString

	public void SetLegendYLocationAsString(String myLocalLegendYLocationAsString)
	{
		myLegendYLocationAsString = myLocalLegendYLocationAsString;
	} //end of function SetLegendYLocationAsString

	/**
	 * Index 0 to 3 as for the getter. This only stores the width; nothing here ties it to the
	 * automatic-margin flag.
	 */
	public void SetMarginWidthLeftTopRightBottom(int myArrayIndex, double myMarginWidth)
	{
		myMarginWidthsLeftTopRightBottom[myArrayIndex] = myMarginWidth;
	} //end of function SetMarginWidthLeftTopRightBottom

	public void SetMarginWidthsAutomatic(boolean myLocalMarginWidthsAutomatic)
	{
		myMarginWidthsAutomatic = myLocalMarginWidthsAutomatic;
	} //end of function SetMarginWidthsAutomatic

	/**
	 * Builds an arrow from the given values and appends it, so arrow numbers follow call order
	 * starting at 0.
	 */
	public void SetNextPlotArrow(String myStartingXValueAsString, String myStartingYValueAsString,
		String myEndingXValueAsString, String myEndingYValueAsString, int myArrowStyle,
		LSPlotLineType myLineType, double myLineWidth)
	{
		LSPlotArrow myLSPlotArrow = new LSPlotArrow(myStartingXValueAsString,
			myStartingYValueAsString, myEndingXValueAsString, myEndingYValueAsString,
			myArrowStyle, myLineType, myLineWidth);
		myListOfPlotArrows.AddObjectToArray(myLSPlotArrow);
	} //end of function SetNextPlotArrow

	/**
	 * Appends a data curve at the end of the shared curve list. Its curve number is the list size
	 * before the call.
	 */
	public void SetNextPlotData(LSDirFileName myDirFileName, LSPlotLegendLineMarkerScalingBestFit
		myLegendLineMarkerScalingBestFit, int myXAxisColumnNumber, int myYAxisColumnNumber)
	{
		LSPlotData myLSPlotData = new LSPlotData();
		myLSPlotData.SetDirFileName(myDirFileName);
		myLSPlotData.SetXAxisColumnNumber(myXAxisColumnNumber);
		myLSPlotData.SetYAxisColumnNumber(myYAxisColumnNumber);
		myLSPlotData.SetLegendLineMarkerScalingBestFit(myLegendLineMarkerScalingBestFit);
		myListOfCurves.AddObjectToArray(myLSPlotData);
	} //end of function SetNextPlotData

	/**
	 * Appends a function curve to the same list as data curves, so curve numbers interleave both
	 * kinds in call order.
	 */
	public void SetNextPlotFunction(String myPlotFunctionString,
		LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit)
	{
		LSPlotFunction myLSPlotFunction = new LSPlotFunction();
		myLSPlotFunction.SetPlotFunctionString(myPlotFunctionString);
		myLSPlotFunction.SetLegendLineMarkerScalingBestFit(myLegendLineMarkerScalingBestFit);
		myListOfCurves.AddObjectToArray(myLSPlotFunction);
	} //end of function SetNextPlotFunction

	/**
	 * Builds a text label and appends it to the text list; its number is the text count before the
	 * call.
	 */
	public void SetNextPlotText(String myPlotTextString, String myXPositionAsString,
		String myYPositionAsString, int myJustificationFlag, boolean myTextIsRotatedVertical,
		boolean myTextIsBehindPlot, LSFont myLSFont)
	{
		LSPlotText myLSPlotText = new LSPlotText(myPlotTextString, myXPositionAsString,
			myYPositionAsString, myJustificationFlag, myTextIsRotatedVertical, myTextIsBehindPlot, myLSFont);
		myListOfPlotText.AddObjectToArray(myLSPlotText);
	} //end of function SetNextPlotText

	public void SetNumberOfSamplePoints(int myLocalValue)
	{
		myNumberOfSamplePointsForFunctions = myLocalValue;
	} //end of function SetNumberOfSamplePoints

	public void SetPlotFont(LSFont myLocalPlotFont)
	{
		myPlotFont = myLocalPlotFont;
	} //end of function SetPlotFont

	public void SetPlotIs3D(boolean myLocalPlotIs3D)
	{
		myPlotIs3D = myLocalPlotIs3D;
	} //end of function SetPlotIs3D

	public void SetPlotIsColor(boolean myLocalPlotIsColor)
	{
		myPlotIsColor = myLocalPlotIsColor;
	} //end of function SetPlotIsColor

	public void SetPlotNumberFromMGProgram(int myPlotSequentialNumber)
	{
		myPlotNumberFromMGProgram = myPlotSequentialNumber;
	} //end of function SetPlotNumberFromMGProgram

	public void SetPlotTitle(String myLocalPlotTitle)
	{
		myPlotTitle = myLocalPlotTitle;
	} //end of function SetPlotTitle

	public void SetPlotTitleOffsets(double myLocalPlotTitleXOffset, double myLocalPlotTitleYOffset)
	{
		myPlotTitleXOffset = myLocalPlotTitleXOffset;
		myPlotTitleYOffset = myLocalPlotTitleYOffset;
	} //end of function SetPlotTitleOffsets

	public void SetPolarPlotDegrees(boolean myLocalPolarPlotDegrees)
	{
		myPolarPlotDegrees = myLocalPolarPlotDegrees;
	} //end of function SetPolarPlotDegrees

	/**
	 * Only the flag changes here. Title and label offsets stay as they were, and the X-axis
	 * auto-scaling result for function-only plots follows this flag.
	 */
	public void SetPolarPlotOnOff(boolean myLocalPolarPlotOn)
	{
		myPolarPlotOn = myLocalPolarPlotOn;
	} //end of function SetPolarPlotOnOff

	/**
	 * Both bounds are stored as text. The constructor starts them at "0" and "0".
	 */
	public void SetRangeThetaMinMax(String myLocalRangeThetaMinString, String myLocalRangeThetaMaxString)
	{
		myRangeThetaMinString = myLocalRangeThetaMinString;
		myRangeThetaMaxString = myLocalRangeThetaMaxString;
	} //end of function SetRangeThetaMinMax

	public void SetSVGFixedViewSize(boolean myLocalSVGFixedViewSize)
	{
		mySVGFixedViewSize = myLocalSVGFixedViewSize;
	} //end of function SetSVGFixedViewSize

	public void SetTimeDateDisplayed(boolean myLocalTimeDateDisplayed)
	{
		myTimeDateDisplayed = myLocalTimeDateDisplayed;
	} //end of function SetTimeDateDisplayed

	public void SetXAxisAutoScaled(boolean myLocalXAxisAutoScaled)
	{
		myXAxisAutoScaled = myLocalXAxisAutoScaled;
	} //end of function SetXAxisAutoScaled

	public void SetXAxisDisplayed(boolean myLocalXAxisDisplayed)
	{
		myXAxisDisplayed = myLocalXAxisDisplayed;
	} //end of function SetXAxisDisplayed

	public void SetXAxisLogScalingBase(double myLocalXAxisLogScalingBase)
	{
		myXAxisLogScalingBase = myLocalXAxisLogScalingBase;
	} //end of function SetXAxisLogScalingBase

	public void SetXAxisLogScalingOn(boolean myLocalXAxisLogScalingOn)
	{
		myXAxisLogScalingOn = myLocalXAxisLogScalingOn;
	} //end of function SetXAxisLogScalingOn

	public void SetXAxisMinMaxValues(String myLocalXAxisMinimumAsString, String myLocalXAxisMaximumAsString)
	{
		myXAxisMinimumAsString = myLocalXAxisMinimumAsString;
		myXAxisMaximumAsString = myLocalXAxisMaximumAsString;
	} //end of function SetXAxisMinMaxValues

	public void SetXAxisTicFormat(String myLocalXAxisTicFormat)
	{
		myXAxisTicFormat = myLocalXAxisTicFormat;
	} //end of function SetXAxisTicFormat

	public void SetXAxisTicsDisplayed(boolean myLocalXAxisTicsDisplayed)
	{
		myXAxisTicsDisplayed = myLocalXAxisTicsDisplayed;
	} //end of function SetXAxisTicsDisplayed

	public void SetXAxisTitle(String myLocalXAxisTitle)
	{
		myXAxisTitle = myLocalXAxisTitle;
	} //end of function SetXAxisTitle

	public void SetXAxisTitleOffsets(double myLocalXAxisTitleXOffset, double myLocalXAxisTitleYOffset)
	{
		myXAxisTitleXOffset = myLocalXAxisTitleXOffset;
		myXAxisTitleYOffset = myLocalXAxisTitleYOffset;
	} //end of function SetXAxisTitleOffsets

	public void SetXSizeOrScalingFactor(double myLocalXSizeOrScalingFactor)
	{
		myXSizeOrScalingFactor = myLocalXSizeOrScalingFactor;
	} //end of function SetXSizeOrScalingFactor

	public void SetXTicAutoScaled(boolean myLocalXTicAutoScaled)
	{
		myXTicAutoScaled = myLocalXTicAutoScaled;
	} //end of function SetXTicAutoScaled

	/**
	 * Empty or null values are accepted here; the tic getters replace them with their defaults
	 * when read.
	 */
	public void SetXTicMinMaxIncrement(String myLocalXTicMinimumAsString, String myLocalXTicMaximumAsString,
		String myLocalXTicIncrementAsString)
	{
		myXTicMinimumAsString = myLocalXTicMinimumAsString;
		myXTicMaximumAsString = myLocalXTicMaximumAsString;
		myXTicIncrementAsString = myLocalXTicIncrementAsString;
	} //end of function SetXTicMinMaxIncrement

	public void SetYAxisAutoScaled(boolean myLocalYAxisAutoScaled)
	{
		myYAxisAutoScaled = myLocalYAxisAutoScaled;
	} //end of function SetYAxisAutoScaled

	public void SetYAxisDisplayed(boolean myLocalYAxisDisplayed)
	{
		myYAxisDisplayed = myLocalYAxisDisplayed;
	} //end of function SetYAxisDisplayed

	public void SetYAxisLogScalingBase(double myLocalYAxisLogScalingBase)
	{
		myYAxisLogScalingBase = myLocalYAxisLogScalingBase;
	} //end of function SetYAxisLogScalingBase

	public void SetYAxisLogScalingOn(boolean myLocalYAxisLogScalingOn)
	{
		myYAxisLogScalingOn = myLocalYAxisLogScalingOn;
	} //end of function SetYAxisLogScalingOn

	public void SetYAxisMinMaxValues(String myLocalYAxisMinimumAsString, String myLocalYAxisMaximumAsString)
	{
		myYAxisMinimumAsString = myLocalYAxisMinimumAsString;
		myYAxisMaximumAsString = myLocalYAxisMaximumAsString;
	} //end of function SetYAxisMinMaxValues

	public void SetYAxisTicFormat(String myLocalYAxisTicFormat)
	{
		myYAxisTicFormat = myLocalYAxisTicFormat;
	} //end of function SetYAxisTicFormat

	public void SetYAxisTicsDisplayed(boolean myLocalYAxisTicsDisplayed)
	{
		myYAxisTicsDisplayed = myLocalYAxisTicsDisplayed;
	} //end of function SetYAxisTicsDisplayed

	public void SetYAxisTitle(String myLocalYAxisTitle)
	{
		myYAxisTitle = myLocalYAxisTitle;
	} //end of function SetYAxisTitle

	public void SetYAxisTitleOffsets(double myLocalYAxisTitleXOffset, double myLocalYAxisTitleYOffset)
	{
		myYAxisTitleXOffset = myLocalYAxisTitleXOffset;
		myYAxisTitleYOffset = myLocalYAxisTitleYOffset;
	} //end of function SetYAxisTitleOffsets

	public void SetYSizeOrScalingFactor(double myLocalYSizeOrScalingFactor)
	{
		myYSizeOrScalingFactor = myLocalYSizeOrScalingFactor;
	} //end of function SetYSizeOrScalingFactor

	public void SetYTicAutoScaled(boolean myLocalYTicAutoScaled)
	{
		myYTicAutoScaled = myLocalYTicAutoScaled;
	} //end of function SetYTicAutoScaled

	/**
	 * Same rules as SetXTicMinMaxIncrement, applied to the Y tics.
	 */
	public void SetYTicMinMaxIncrement(String myLocalYTicMinimumAsString, String myLocalYTicMaximumAsString,
		String myLocalYTicIncrementAsString)
	{
		myYTicMinimumAsString = myLocalYTicMinimumAsString;
		myYTicMaximumAsString = myLocalYTicMaximumAsString;
		myYTicIncrementAsString = myLocalYTicIncrementAsString;
	} //end of function SetYTicMinMaxIncrement

	public void SetZeroThreshold(double myLocalZeroThreshold)
	{
		myZeroThreshold = myLocalZeroThreshold;
	} //end of function SetZeroThreshold

	/********************************************************************************
		Section: Local Static Variables
	********************************************************************************/

	public static final boolean myCountDataCurves = false;
	/**
	 * Argument values for GetNumberOfDataOrFunctionCurves; true selects the non-data count.
	 */
	public static final boolean myCountFunctionCurves = true;

	/********************************************************************************
		Section: Local Data
	********************************************************************************/
	private String myPlotTitle;
	private String myXAxisTitle;
	private String myYAxisTitle;
	/**
	 * Returned as stored. The constructor never sets this, so it stays null until a caller sets
	 * it.
	 */
	private String myFunctionIndependentVarNameXOrTheta;
	private String myFunctionIndependentVarNameY;
	private String myRangeThetaMinString;
	private String myRangeThetaMaxString;
	private double myPlotTitleXOffset;
	private double myPlotTitleYOffset;
	private double myXAxisTitleXOffset;
	private double myXAxisTitleYOffset;
	private double myYAxisTitleXOffset;
	private double myYAxisTitleYOffset;
	/**
	 * Axis limits kept as text; the constructor sets both to "0".
	 */
	private String myXAxisMinimumAsString;
	private String myXAxisMaximumAsString;
	private String myYAxisMinimumAsString;
	private String myYAxisMaximumAsString;
	private boolean myXAxisAutoScaled;
	private boolean myYAxisAutoScaled;
	private boolean myXAxisDisplayed;
	private boolean myYAxisDisplayed;
	private boolean myXAxisTicsDisplayed;
	private boolean myYAxisTicsDisplayed;
	private String myXAxisTicFormat;
	private String myYAxisTicFormat;
	/**
	 * May hold empty or null text; the tic getters substitute defaults.
	 */
	private String myXTicMinimumAsString;
	private String myXTicMaximumAsString;
	private String myXTicIncrementAsString;
	private String myYTicMinimumAsString;
	private String myYTicMaximumAsString;
	private String myYTicIncrementAsString;
	private boolean myXTicAutoScaled;
	private boolean myYTicAutoScaled;
	private boolean myXAxisLogScalingOn;
	private boolean myYAxisLogScalingOn;
	private double myXAxisLogScalingBase;
	private double myYAxisLogScalingBase;
	private double myXSizeOrScalingFactor;
	private double myYSizeOrScalingFactor;
	private boolean myPlotIs3D;
	private boolean myPlotIsColor;
	private boolean mySVGFixedViewSize;
	private boolean myPolarPlotOn;
	private boolean myPolarPlotDegrees;
	private boolean myLegendDisplayed;
	private boolean myLegendBoxed;
	/**
	 * Ignored by GetLegendInDefaultLocation whenever either location string below is empty or
	 * null.
	 */
	private boolean myLegendInDefaultLocation;
	private String myLegendXLocationAsString;
	private String myLegendYLocationAsString;
	private boolean myLegendRightAligned;
	private int myNumberOfSamplePointsForFunctions;
	private boolean myGridDisplayed;
	private boolean myBorderDisplayed;
	private LSFont myPlotFont;
	private double myZeroThreshold;
	private boolean myTimeDateDisplayed;
	private int myPlotNumberFromMGProgram;
	/**
	 * Holds LSPlotData and LSPlotFunction objects in append order. The type checks in the curve
	 * getters rely on these being the only two kinds added.
	 */
	private LSArrayList myListOfCurves;
	private LSArrayList myListOfPlotText;
	private LSArrayList myListOfPlotArrows;
	/**
	 * Never set by the constructor, so it starts false.
	 */
	private boolean myMarginWidthsAutomatic;
	/**
	 * Length 4, created in the constructor; each entry starts at 0.0.
	 */
	private double[] myMarginWidthsLeftTopRightBottom;
} //end of class LSPlotInformation
