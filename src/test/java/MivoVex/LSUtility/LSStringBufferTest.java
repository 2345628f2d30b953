/*
 * Checks that a column list, passed through a string buffer, becomes positive integers with
 * brackets optional, and that malformed lists give null.
 */
package MivoVex.LSUtility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LSStringBufferTest
{
	private static int[] Parse(String s)
	{
		return LSStringBuffer.ParseStringBufferToMatrixArrayOfPositiveIntegers(LSStringBuffer.GetStringBufferFromString(s));
	}

	@Test
	public void ColumnListIsReadOrRejected()
	{
		assertArrayEquals(new int[] {1, 2, 3}, Parse("1,2,3"));
		assertArrayEquals(new int[] {1, 3}, Parse("[1,3]"));
		// Rejected inputs include zero, negatives, unbalanced or empty brackets, empty items,
		// spaces and decimals.
		for(String rejected : new String[] {null, "data.txt", "0", "1,-2", "[1,3", "1,,3", "[]", "1 3", "2.5"})
			assertNull(rejected, Parse(rejected));
	}
}
