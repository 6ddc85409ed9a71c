/*
 * Checks CharProgression's iteration, equality and hash rules, and the bounds of
 * ProgressionIterator.
 */
package ranges;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CharProgressionTest {
	@Test
	public void charRangeIteratesFirstToLastInclusiveAsChars() {
		List<Object> seen = new ArrayList<>();
		// Elements come out as boxed Characters from first to last inclusive, so they equal the
		// char literals in List.of.
		new CharProgression('a', 'd').forEach(seen::add);
		assertEquals(List.of('a', 'b', 'c', 'd'), seen);
	}

	@Test
	public void emptyRangesAreEqualWithHashMinusOne() {
		// Any progression whose first char comes after its last is empty. All empty ones are equal
		// and hash to -1, while 'a' to 'a' holds one element.
		CharProgression empty = new CharProgression('z', 'a');
		assertFalse(empty.iterator().hasNext());
		assertEquals(empty, new CharProgression('q', 'b'));
		assertEquals(-1, empty.hashCode());
		assertNotEquals(empty, new CharProgression('a', 'a'));
		assertNotEquals(new CharProgression('a', 'b'), new CharProgression('a', 'c'));
		// A non-empty hash is 31 times first plus last: 97 * 31 + 98 = 3105.
		assertEquals(97 * 31 + 98, new CharProgression('a', 'b').hashCode());
	}

	@Test
	public void nextPastTheEndThrowsAsCharsAndInts() {
		Iterator<Object> chars = new CharProgression('x', 'x').iterator();
		assertEquals('x', chars.next());
		assertThrows(NoSuchElementException.class, chars::next);
		assertThrows(NoSuchElementException.class, () -> new CharProgression('b', 'a').iterator().next());
		// Counts down from 5 to 3 with step -1, then throws, like the char iterator.
		ProgressionIterator ints = new ProgressionIterator(5, 3, -1);
		assertEquals(List.of(5, 4, 3), List.of(ints.next(), ints.next(), ints.next()));
		assertThrows(NoSuchElementException.class, ints::next);
	}
}
