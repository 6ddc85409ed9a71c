/*
 * Checks MessagingTaskHandler in its two roles: apply encodes a MessagingEvent to bytes, and then
 * turns a finished task's Bundle into a registration id, an unregistered value or an IOException.
 * Some kinds given to the int constructor answer fixed values from then without reading the task.
 * The static helpers that fill time filters and cast filters are checked alongside.
 */
package app.codec;

import static app.codec.MessagingTaskHandler.*;
import static org.junit.Assert.*;

import android.health.connect.LocalTimeRangeFilter;
import android.health.connect.TimeInstantRangeFilter;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.List;
import model.MessagingEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingTaskHandlerTest {
	static Object then(String... kv) throws IOException {
		// With no arguments the task result is a null Bundle, not an empty one; otherwise
		// arguments are read as pairs, key then value.
		Bundle b = kv.length == 0 ? null : new Bundle();
		for (int i = 1; i < kv.length; i += 2) b.putString(kv[i - 1], kv[i]);
		return new MessagingTaskHandler(new ra_2()).then(Tasks.forResult(b));
	}

	static String error(String... kv) {
		return assertThrows(IOException.class, () -> then(kv)).getMessage();
	}

	@Test
	public void applyEncodesTheEvent() {
		var h = new MessagingTaskHandler(0);
		// The bytes read as the id 258, that is 0x0102, in eight big-endian bytes, then a two-byte
		// length of 1 and the single character.
		assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, 1, 2, 0, 1, 'm'}, (byte[]) h.apply(new MessagingEvent(258, "m")));
		// a failing encoder leaves the bytes written before it failed
		assertEquals(8, ((byte[]) h.apply(new MessagingEvent(1, "x".repeat(70000)))).length);
	}

	@Test
	public void thenMapsKindsAndTheRegistrationBundle() throws Exception {
		assertEquals(403, new MessagingTaskHandler(23).then(null));
		assertEquals(-1, new MessagingTaskHandler(24).then(null));
		// registration_id wins over unregistered when both are present; the error value RST is
		// reported as INSTANCE_ID_RESET, and other error values pass through as the message.
		assertEquals("id", then("registration_id", "id", "unregistered", "u"));
		assertEquals("u", then("unregistered", "u"));
		assertEquals("INSTANCE_ID_RESET", error("error", "RST"));
		assertEquals("TOO_MANY", error("error", "TOO_MANY"));
		// A null Bundle gives SERVICE_NOT_AVAILABLE without a log line, while a Bundle with none
		// of the known keys gives the same message and logs once under FirebaseMessaging.
		assertEquals("SERVICE_NOT_AVAILABLE", error());
		assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty());
		assertEquals("SERVICE_NOT_AVAILABLE", error("x", null));
		assertEquals(1, ShadowLog.getLogsForTag("FirebaseMessaging").size());
		var failure = new IOException();
		// A failed task rethrows its own IOException object rather than a wrapped one.
		assertSame(failure, assertThrows(IOException.class, () -> new MessagingTaskHandler(0).then(Tasks.forException(failure))));
	}

	@Test
	public void filterAndCastHelpersSetAndPassValues() {
		var l = LocalDateTime.of(2024, 1, 1, 8, 0);
		var lf = applyLocalEndTime(applyLocalStartTime(new LocalTimeRangeFilter.Builder(), l), l.plusHours(2)).build();
		var i = Instant.EPOCH;
		var tf = applyInstantEndTime(applyInstantStartTime(new TimeInstantRangeFilter.Builder(), i), i.plusSeconds(9)).build();
		assertEquals(List.of(l, l.plusHours(2), i, i.plusSeconds(9)), List.of(lf.getStartTime(), lf.getEndTime(), tf.getStartTime(), tf.getEndTime()));
		// toTimeRangeFilter hands back the same object, while toAggregationType casts, so a time
		// filter fails with ClassCastException.
		assertSame(tf, toTimeRangeFilter(tf));
		assertThrows(ClassCastException.class, () -> toAggregationType(tf));
	}
}
