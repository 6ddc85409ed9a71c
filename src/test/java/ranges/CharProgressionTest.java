package ranges;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CharProgressionTest {
    @Test
    public void charRangeIteratesFirstToLastInclusiveAsChars() {
        List<Object> seen = new ArrayList<>();
        for (Object c : new CharProgression('a', 'd')) seen.add(c);
        assertEquals(Arrays.asList('a', 'b', 'c', 'd'), seen);
    }

    @Test
    public void emptyRangesAreEqualWithHashMinusOne() {
        CharProgression empty = new CharProgression('z', 'a');
        assertFalse(empty.iterator().hasNext());
        assertEquals(empty, new CharProgression('q', 'b'));
        assertEquals(-1, empty.hashCode());
        assertNotEquals(empty, new CharProgression('a', 'a'));
        assertEquals(new CharProgression('a', 'b'), new CharProgression('a', 'b'));
        assertNotEquals(new CharProgression('a', 'b'), new CharProgression('a', 'c'));
        assertEquals(97 * 31 + 98, new CharProgression('a', 'b').hashCode());
    }

    @Test
    public void nextPastTheEndThrowsInBothModes() {
        Iterator<Object> chars = new CharProgression('x', 'x').iterator();
        assertEquals('x', chars.next());
        assertFalse(chars.hasNext());
        assertThrows(NoSuchElementException.class, chars::next);
        assertThrows(NoSuchElementException.class, () -> new CharProgression('b', 'a').iterator().next());

        ProgressionIterator ints = new ProgressionIterator(5, 3, -1);
        assertEquals(Arrays.asList(5, 4, 3), Arrays.asList(ints.next(), ints.next(), ints.next()));
        assertThrows(NoSuchElementException.class, ints::next);
        assertFalse(new ProgressionIterator(3, 5, -1).hasNext());
    }
}
