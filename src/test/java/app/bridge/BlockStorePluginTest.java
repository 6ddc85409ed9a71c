/*
 * Exercises the block store channel: availability, storing Base64 values under a handle, reading
 * and clearing them, argument checks, and the answers when the plugin has no client.
 */
package app.bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BlockStorePluginTest extends AppHarness {
    Object answer(String method, Object arguments) {
        return answer("belnerio/block_store", method, arguments);
    }

    @Test
    public void putGetAndClear() {
        start(null, false);
        // A handle round-trips: put answers true, get returns the same Base64 text, clear answers
        // true once and false when nothing is left, and an unknown handle reads as null.
        assertEquals(true, answer("availability", null));
        assertEquals(true, answer("put", args("handle", "session", "value", "aGVsbG8=")));
        assertEquals("aGVsbG8=", answer("get", args("handle", "session")));
        assertEquals(true, answer("clear", args("handle", "session")));
        assertNull(answer("get", args("handle", "session")));
        assertEquals(false, answer("clear", args("handle", "session")));
        assertNull(answer("get", args("handle", "unknown")));
    }

    @Test
    public void badArguments() {
        start(null, false);
        // Null arguments, a missing value, a missing handle and an empty map all answer bad_args.
        assertEquals("bad_args", answer("get", null));
        assertEquals("bad_args", answer("put", args("handle", "session")));
        assertEquals("bad_args", answer("put", args("value", "aGVsbG8=")));
        assertEquals("bad_args", answer("clear", args()));
        // Malformed Base64 and an empty handle throw in the plugin: the channel answers an error.
        assertEquals("error", answer("put", args("handle", "bad", "value", "not base64!")));
        assertEquals("error", answer("put", args("handle", "", "value", "aGVsbG8=")));
        // The failed put stored nothing under that handle.
        assertNull(answer("get", args("handle", "bad")));
    }

    @Test
    public void withoutAClient() {
        start(null, false);
        // Without a client, availability is false and every other method answers null rather than
        // an error.
        plugin(BlockStorePlugin.class).client = null;
        assertEquals(false, answer("availability", null));
        assertNull(answer("get", args("handle", "session")));
        assertNull(answer("put", args("handle", "session", "value", "aGVsbG8=")));
        assertNull(answer("clear", args("handle", "session")));
    }
}
