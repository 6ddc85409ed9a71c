/*
 * Checks that the launch link is handed to Dart once through initialLink and that later https VIEW
 * intents are pushed to Dart as link messages.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InviteLinksPluginTest extends AppHarness {
    static Intent view(String scheme, int invite) {
        // A VIEW intent whose path ends in /invite/ followed by the number.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://belnerio.example/invite/" + invite));
    }

    @Test
    public void linksGoToDartOnce() {
        start(view("https", 1), false);
        assertEquals("https://belnerio.example/invite/1", call("belnerio/invite_links", "initialLink", null).value);
        // The first call consumes the launch link, so the second gets null.
        assertNull(call("belnerio/invite_links", "initialLink", null).value);

        // onNewIntent claims only https VIEW intents; an http scheme or a SEND action is declined
        // and sends nothing.
        assertTrue(engine.plugins.activityBinding.onNewIntent(view("https", 2)));
        assertFalse(engine.plugins.activityBinding.onNewIntent(view("http", 3)));
        assertFalse(engine.plugins.activityBinding.onNewIntent(view("https", 4).setAction(Intent.ACTION_SEND)));
        app.newIntent(view("https", 5));
        // Link 5 arrives through the activity's own new intent path, and links 3 and 4 never reach
        // Dart.
        assertEquals(List.of(List.of("belnerio/invite_links", "link", "https://belnerio.example/invite/2"),
                List.of("belnerio/invite_links", "link", "https://belnerio.example/invite/5")), toDart);
    }
}
