/*
 * Wraps a java.util.ArrayList of objects so that reads by index need no range check by the caller,
 * and so that a null list can still be sized.
 */
package MivoVex.LSUtility;

import java.util.ArrayList;

/**
 * A growable list of objects (curves, arrows, texts, strings).
 */
public class LSArrayList
//=============================================================================
{
	private final ArrayList<Object> myArrayList;

	public LSArrayList(int initialCapacity)
	//-------------------------------------------------------------------------
	{
		myArrayList = new ArrayList<Object>(initialCapacity);
	}

	public void AddObjectToArray(Object object)
	//-------------------------------------------------------------------------
	{
		myArrayList.add(object);
	}

	public void AddObjectToArrayIfNotNull(Object object)
	//-------------------------------------------------------------------------
	{
		// A null argument is dropped here, while AddObjectToArray stores it.
		if(object != null) myArrayList.add(object);
	}

	/**
	 * Null when the index is out of range.
	 */
	public Object GetObjectAtIndex(int index)
	//-------------------------------------------------------------------------
	{
		// With three objects, index 3 or -1 gives null rather than an exception.
		return (index >= 0 && index < myArrayList.size()) ? myArrayList.get(index) : null;
	}

	public int GetSizeOfArrayList()
	//-------------------------------------------------------------------------
	{
		return myArrayList.size();
	}

	/**
	 * 0 for a null list.
	 */
	public static int GetSizeOfArrayList(LSArrayList list)
	//-------------------------------------------------------------------------
	{
		return (list == null) ? 0 : list.GetSizeOfArrayList();
	}

	public void RemoveObjectAtIndex(int index)
	//-------------------------------------------------------------------------
	{
		// Unlike the read, this has no range check, so ArrayList.remove throws for an index
		// outside 0 to size-1. Later objects shift down one index.
		myArrayList.remove(index);
	}
}
