/*
 * Checks that system commands report their outcome both as a return value and through the stored
 * status of the last attempt.
 */
package MivoVex.LSUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LSSystemTest
{
	/**
	 * The status query must follow the command directly, since it reflects only the most recent
	 * attempt.
	 */
	private static void AssertOutcome(boolean expected, boolean returned)
	{
		assertEquals(expected, returned);
		assertEquals(expected, LSSystem.WasLastAttemptedSystemCommandSuccessful());
	}

	@Test
	public void CommandsWaitedForAndNot()
	{
		// This passes only if both quoted forms reach the test as the single word a b.
		AssertOutcome(true, LSSystem.ExecuteSystemCommandFromSingleString("[ \"a b\" = 'a b' ]", true, false));
		AssertOutcome(false, LSSystem.ExecuteSystemCommandFromSingleString("exit 3", true, false));
		AssertOutcome(false, LSSystem.ExecuteSystemCommandFromArrayOfStrings(new String[] {"/bin/sh", "-c", "exit 3"}, false, false));
		// A missing program is expected to give false rather than throw.
		AssertOutcome(false, LSSystem.ExecuteSystemCommandFromArrayOfStrings(new String[] {"/no/such/program"}, true, false));
		// With the wait flag false, a five-second sleep must return within 3000 ms and still count
		// as success.
		long start = System.currentTimeMillis();
		AssertOutcome(true, LSSystem.ExecuteSystemCommandFromSingleString("sleep 5", false, false));
		assertTrue(System.currentTimeMillis() - start < 3000);
	}
}
