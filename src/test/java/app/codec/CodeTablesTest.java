/*
 * Checks CodeTables' lookup and inverse tables against fixed entries and sizes, and the invertMap
 * helper that turns a map's values into keys.
 */
package app.codec;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class CodeTablesTest {
	@Test
	public void lookupCodeReadsTableE() {
		assertEquals(58, CodeTables.lookupCode(0));
		assertEquals(60, CodeTables.lookupCode(25));
		assertEquals(57, CodeTables.lookupCode(83));
		assertEquals(0, CodeTables.lookupCode(1));
	}

	@Test
	public void inversesHoldWhatTheCommentsSay() {
		assertEquals(0, CodeTables.codeTableEInverse.get(58));
		assertEquals(61, CodeTables.codeTableEInverse.size());
		Map i = CodeTables.codeTableUpperIInverse;
		assertEquals(2, i.get(3));
		assertEquals(5, i.get(6));
		assertEquals(1, i.get(1));
		assertFalse(i.containsKey(2));
		assertEquals(67, CodeTables.codeTableUpperGInverse.size());
		assertEquals(4, CodeTables.codeTableUpperGInverse.get(1));
		assertEquals(0, CodeTables.codeTableQInverse.get(0));
		assertEquals(3, CodeTables.codeTableUpperKInverse.get(3));
		assertEquals(6, CodeTables.codeTableDInverse.size());
		assertEquals(9, CodeTables.codeTableSmallInverse.size());
	}

	@Test
	public void invertMapKeepsTheLaterKeyAndNeedsNumbers() {
		Map m = new LinkedHashMap();
		m.put(1, 7);
		m.put(2, 8);
		m.put(3, 7);
		Map inv = CodeTables.invertMap(m);
		// Keys 1 and 3 both map to 7; the later key, 3, replaces 1 under value 7, while 8 keeps
		// its key 2.
		assertEquals("{7=3, 8=2}", inv.toString());
		m.put("x", 9);
		// A String key makes the inversion throw ClassCastException, so every key must be a
		// number; an empty map inverts to an empty map.
		assertThrows(ClassCastException.class, () -> CodeTables.invertMap(m));
		assertTrue(CodeTables.invertMap(new LinkedHashMap()).isEmpty());
	}
}
