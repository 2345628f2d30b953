package MivoVex.LSUtility;

/**
 * An LSArrayList of strings, e.g. the column headings of a data file.
 */
public class LSStringList extends LSArrayList
//=============================================================================
{
	public LSStringList(int initialCapacity)
	//-------------------------------------------------------------------------
	{
		super(initialCapacity);
	}

	public LSStringList(String[] strings)
	//-------------------------------------------------------------------------
	{
		super(strings.length);
		for(String s : strings) AddObjectToArray(s);
	}

	public LSStringList(String first, String second)
	//-------------------------------------------------------------------------
	{
		super(2);
		AddObjectToArray(first);
		AddObjectToArray(second);
	}

	/**
	 * Null when the index is out of range.
	 */
	public String GetStringAtIndex(int index)
	//-------------------------------------------------------------------------
	{
		return (String) GetObjectAtIndex(index);
	}

	/**
	 * True when every string is a number (LSDouble.IsValidDoubleFromString).
	 */
	public boolean AreAllStringsInStringListDouble()
	//-------------------------------------------------------------------------
	{
		for(int i = 0; i < GetSizeOfArrayList(); i++)
			if(!LSDouble.IsValidDoubleFromString(GetStringAtIndex(i))) return false;
		return true;
	}

	/**
	 * True when every string is a name: a letter followed by letters, digits or any of _ ' . ( ) [ ]
	 * (e.g. "time", "q1'", "x(m)"); "3:" or "-" is not a name.
	 */
	public boolean AreAllNamesInStringListValid()
	//-------------------------------------------------------------------------
	{
		for(int i = 0; i < GetSizeOfArrayList(); i++)
		{
			String name = GetStringAtIndex(i);
			if(LSString.IsStringEmptyOrNull(name) || !Character.isLetter(name.charAt(0))) return false;
			for(char c : name.toCharArray())
				if(!Character.isLetterOrDigit(c) && "_'.()[]".indexOf(c) < 0) return false;
		}
		return true;
	}

	public void AddToStringListIfNameDoesNotExist(String name)
	//-------------------------------------------------------------------------
	{
		for(int i = 0; i < GetSizeOfArrayList(); i++)
			if(LSString.IsStringsEqualCaseSensitive(name, GetStringAtIndex(i))) return;
		AddObjectToArray(name);
	}
}
