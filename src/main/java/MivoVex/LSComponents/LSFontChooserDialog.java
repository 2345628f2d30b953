/*
 * Builds a modal or non-modal dialog with a header row of three labels, a row of three
 * single-selection lists (ten visible rows each) and a centred panel with OK and Cancel, then
 * packs and shows it from the constructor, so a modal dialog blocks there until closed. OK turns
 * the three selections into myChosenFont before disposing; Cancel or closing the window disposes
 * and leaves it null. The first public constructor takes the families from the local graphics
 * environment and keeps the caller's modal flag; the second is always modal.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSStringList;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A modal dialog choosing a font family, style and size from three lists, with OK and Cancel.
 * The lists start at the previous font (or the first family, plain, the user's size).
 * GetFontOrNullFromFontChooserDialog gives the chosen font, null on Cancel.
 */
public class LSFontChooserDialog extends LSDialog implements ActionListener
{
	private List myFamilyList = new List(10, false);
	private List myStyleList = new List(10, false);
	private List mySizeList = new List(10, false);
	private LSFont myPreviousFont;
	private LSFont myChosenFont;
	private LSButton myOKButton;
	private LSButton myCancelButton;

	/**
	 * Offers the font families of the system.
	 */
	public LSFontChooserDialog(Frame ownerOrNull, boolean modal, boolean resizable,
		LSFont previousOrNull)
	//-------------------------------------------------------------------------
	{
		this(ownerOrNull, modal, resizable, new LSStringList(GraphicsEnvironment.
			getLocalGraphicsEnvironment().getAvailableFontFamilyNames()), LSFont.GetFontStyleNames(),
			LSFont.GetFontSizeNames(), previousOrNull);
	}

	/**
	 * styles lists the names of styles 0 to 3 in order; sizes are point sizes as text.
	 */
	public LSFontChooserDialog(Frame ownerOrNull, LSStringList families, LSStringList styles,
		LSStringList sizes, LSFont previousOrNull, boolean resizable)
	//-------------------------------------------------------------------------
	{
		this(ownerOrNull, true, resizable, families, styles, sizes, previousOrNull);
	}

	private LSFontChooserDialog(Frame ownerOrNull, boolean modal, boolean resizable,
		LSStringList families, LSStringList styles, LSStringList sizes, LSFont previousOrNull)
	//-------------------------------------------------------------------------
	{
		// Field initializers have already made the three lists; every component is added before
		// the final pack and show, because a modal show blocks and later additions would not be
		// laid out.
		super(ownerOrNull, "Font", modal, resizable);
		myPreviousFont = previousOrNull;

		myContainer.SetConstraintInsets(2, 3, 2, 3);
		myContainer.AddLabelToLayout1Wide1High("Font", Label.LEFT);
		myContainer.AddLabelToLayout1Wide1High("Style", Label.LEFT);
		myContainer.AddLabelToLayoutRowRemainder1High("Size", Label.LEFT);
		FillListAndSelect(myFamilyList, families, previousOrNull == null ? null :
			previousOrNull.GetFontName());
		// The previous font's style is mapped to a list index, with 0 as the alternate, and the
		// name at that index is the text to select.
		FillListAndSelect(myStyleList, styles, styles.GetStringAtIndex(previousOrNull == null ?
			0 : LSFont.GetFontStyleForIndexOrReturnAlternate(previousOrNull.GetFontStyle(), 0)));
		// Sizes are matched as text: a previous size of 12 selects the item "12", and a missing
		// size falls back to the first item.
		FillListAndSelect(mySizeList, sizes, String.valueOf(previousOrNull == null ?
			LSFont.GetUserFontSize() : previousOrNull.GetFontSize()));
		myContainer.AddComponentToLayout(myFamilyList, 1, 1);
		myContainer.AddComponentToLayout(myStyleList, 1, 1);
		myContainer.AddComponentToLayout(mySizeList, GridBagConstraints.REMAINDER, 1);

		LSContainer buttons = new LSPanel(myContainer, GridBagConstraints.REMAINDER, 1, FlowLayout.CENTER, 10, 5).
			GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		myCancelButton = new LSButton("Cancel", buttons, 1, 1, this, null);

		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	/**
	 * Selects the item equal to the given text, else the first item.
	 */
	private static void FillListAndSelect(List list, LSStringList items, String selected)
	//-------------------------------------------------------------------------
	{
		int n = items.GetSizeOfArrayList();
		for(int i=0; i<n; i++) list.add(items.GetStringAtIndex(i));
		int index = 0;
		// The last equal item wins when names repeat; a null selected never matches, so index
		// stays 0.
		for(int i=0; i<n; i++) if(items.GetStringAtIndex(i).equals(selected)) index = i;
		// An empty list selects nothing, leaving getSelectedItem null later.
		if(n > 0)
		{
			list.select(index);
			list.makeVisible(index);
		}
	}

	private void ChooseFontAndDispose()
	//-------------------------------------------------------------------------
	{
		// getSelectedItem is null when nothing is selected, for example with no families, so the
		// previous or user font name is used instead.
		String family = myFamilyList.getSelectedItem();
		if(family == null) family = (myPreviousFont == null ? LSFont.GetUserFontName() :
			myPreviousFont.GetFontName());
		int previousSize = (myPreviousFont == null ? LSFont.GetUserFontSize() :
			myPreviousFont.GetFontSize());
		// getSelectedIndex gives -1 with no selection, which goes through the same style mapping
		// with 0 as the alternate; size text that is not read as valid and positive gives
		// previousSize.
		myChosenFont = new LSFont(family,
			LSFont.GetFontStyleForIndexOrReturnAlternate(myStyleList.getSelectedIndex(), 0),
			LSInteger.GetValidIntegerPositiveFromString(mySizeList.getSelectedItem(), previousSize));
		Dispose();
	}

	public void actionPerformed(ActionEvent e)
	//-------------------------------------------------------------------------
	{
		Object source = e.getSource();
		// Both buttons report to this one listener, so the source is told apart by identity.
		if(source == myOKButton) ChooseFontAndDispose();
		else if(source == myCancelButton) Dispose();
	}

	public LSFont GetFontOrNullFromFontChooserDialog()
	//-------------------------------------------------------------------------
	{
		// Null until OK is clicked; after a modal dialog's constructor returns it holds the final
		// answer, while a non-modal one may still be open.
		return myChosenFont;
	}
}
