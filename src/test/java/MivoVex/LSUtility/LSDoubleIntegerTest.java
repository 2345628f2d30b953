/*
 * Checks that the positive double and integer parsers trim spaces and accept exponent notation,
 * and that they return the given fallback for anything not a valid positive number.
 */
package MivoVex.LSUtility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LSDoubleIntegerTest
{
	@Test
	public void NumbersAreReadOrTheAlternateIsGiven()
	{
		assertEquals(2.5, LSDouble.GetValidDoublePositiveFromString(" 2.5 ", 7), 0);
		assertEquals(1500, LSDouble.GetValidDoublePositiveFromString("1.5e3", 7), 0);
		// Each input is also the assertion message, so a failure names it; a delta of 0 requires
		// exactly 7 back.
		for(String invalid : new String[] {null, "", "  ", "abc", "0", "-1", "NaN", "1d"})
			assertEquals(invalid, 7, LSDouble.GetValidDoublePositiveFromString(invalid, 7), 0);
		assertEquals(640, LSInteger.GetValidIntegerPositiveFromString(" 640 ", 9));
		for(String invalid : new String[] {null, "", "abc", "0", "-3", "12.5", "99999999999"})
			assertEquals(invalid, 9, LSInteger.GetValidIntegerPositiveFromString(invalid, 9));
	}
}
