/*
 * Checks what IndexedProvider gives for each index it is built with: a fresh IndexedResult of a
 * set kind for many indexes, and plain values, wrappers, reflected methods or an exception for the
 * others.
 */
package app.provider;

import static org.junit.Assert.*;

import bi.Item;
import c7.TaskHolder;
import di.ExecutorWrapper;
import f6.ValueHolderRef;
import java.lang.reflect.Method;
import kotlin.LazyKt;
import kotlin.Unit;
import org.junit.Test;

public class IndexedProviderTest {
	private static Object at(int index) {
		return new IndexedProvider(index).invoke();
	}

	@Test
	public void eachIndexGivesItsValueAnew() {
		// Pairs of index and expected kind; -1, outside the listed indexes, gives the same kind as
		// 24.
		int[][] kinds = {{0, 0}, {1, 1}, {2, 1}, {3, 2}, {6, 3}, {10, 4}, {11, 4}, {13, 5}, {14, 6},
				{15, 7}, {16, 7}, {17, 9}, {18, 8}, {19, 10}, {24, 11}, {-1, 11}};
		for (int[] k : kinds) {
			Object first = at(k[0]);
			assertEquals(k[1], ((IndexedResult) first).kind);
			assertNotSame(first, at(k[0]));
		}
		assertEquals(0, ((Item[]) at(4)).length);
		assertEquals(33554432, at(5));
		assertNotSame(at(12), at(12));
		assertTrue(at(12) instanceof ExecutorWrapper);
		assertSame(Unit.INSTANCE, at(21));
		assertEquals(Boolean.TRUE, at(22));
		assertEquals(0, ((TaskHolder) new IndexedProvider(null, 23).invoke()).state);
		// Index 20 throws IllegalStateException instead of giving a value.
		assertThrows(IllegalStateException.class, () -> at(20));
		for (int i = 0; i < 50; i++) {
			// Index 7 is checked over 50 calls, each giving at least 65536.
			assertTrue((int) at(7) >= 65536);
		}
	}

	@Test
	public void reflectiveIndexesFindTheHiddenMethods() {
		Method session = (Method) at(8);
		assertEquals("getThreadSession", session.getName());
		assertTrue(session.isAccessible());
		Method begin = (Method) at(9);
		assertEquals("beginTransaction", begin.getName());
		assertEquals(session.getReturnType(), begin.getDeclaringClass());
		Object held = ValueHolderRef.threadSessionMethod;
		// A lazy session method that yields null makes index 9 give null; the finally block
		// restores the shared static so later tests see the real method.
		ValueHolderRef.threadSessionMethod = LazyKt.lazy(() -> null);
		try {
			assertNull(at(9));
		} finally {
			ValueHolderRef.threadSessionMethod = held;
		}
	}
}
