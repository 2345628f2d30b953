package MivoVex.LSPlot;

import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;

/**
 * A minimum or maximum field of the frame's x or y axis limits. When the user changes its text
 * to a number, the number is handed to the frame's range for functions (x or y minimum or
 * maximum, or the theta range when x is the angle of a polar plot). Text that the frame sets in
 * the field is the frame's already and is not handed back.
 */
public class LSTextFieldWithListenersForDoubleAxisLimits extends LSTextFieldWithListenersIntDoubleString
//=============================================================================
{

	private LSPlotFrame myFrame;
	private boolean myIsXAxis;
	private boolean myIsMinimum;
	private String myLastTextHandedOn;

	public LSTextFieldWithListenersForDoubleAxisLimits(LSPlotFrame frame, boolean isXAxis,
		boolean isMinimum, String text, int columns, boolean editable, LSContainer container,
		int w, int h, ActionListener actionListenerOrNull, FocusListener focusListenerOrNull,
		KeyListener keyListenerOrNull)
	//-------------------------------------------------------------------------
	{
		super(LSColor.BackgroundColorSuggestingWarning, text, columns, editable, container, w, h,
			actionListenerOrNull, focusListenerOrNull, keyListenerOrNull);
		myFrame = frame;
		myIsXAxis = isXAxis;
		myIsMinimum = isMinimum;
		myLastTextHandedOn = GetTextFieldAsString();
	}

	private void HandTextToFrame(String text)
	//-------------------------------------------------------------------------
	{
		if(myIsXAxis && myFrame.IsPolarPlot())
		{
			if(myIsMinimum) myFrame.SetThetaMinStringForFunctions(text);
			else myFrame.SetThetaMaxStringForFunctions(text);
		}
		else if(myIsXAxis)
		{
			if(myIsMinimum) myFrame.SetXAxisMinForFunctions(text, true);
			else myFrame.SetXAxisMaxForFunctions(text, true);
		}
		else
		{
			if(myIsMinimum) myFrame.SetYAxisMinForFunctions(text, true);
			else myFrame.SetYAxisMaxForFunctions(text, true);
		}
	}

	public void SetTextFieldFromString(String text)
	//	the frame's own value: recorded first, so the text event it causes hands nothing back
	//-------------------------------------------------------------------------
	{
		myLastTextHandedOn = text;
		super.SetTextFieldFromString(text);
	}

	public void textValueChanged(TextEvent e)
	//-------------------------------------------------------------------------
	{
		super.textValueChanged(e);

		// The frame's setters write the same text back into this field, which then is no change.
		String text = GetTextFieldAsString();
		if(LSDouble.IsValidDoubleFromString(text) && !text.equals(myLastTextHandedOn))
		{
			myLastTextHandedOn = text;
			HandTextToFrame(text);
		}
	}
}
