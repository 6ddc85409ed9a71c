/*
 * Checks the install-source, invite-link and phone-hint plugins by calling them on their channels
 * and reading each Reply's value and answers count, both right after the call and after answered.
 */
package app.bridge;

import com.belnerio.belnerio.Reply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Where the app came from, and what the Play Store and Play services give (neither is on this host). */
@RunWith(RobolectricTestRunner.class)
public class PlayPluginsTest extends AppHarness {
    @Test
    public void installerIsTheInstallingPackage() {
        start(null, false);
        assertNull(call("belnerio/install_source", "installer", null).value);
        // Robolectric's setInstallSourceInfo takes the initiating package before the installing
        // one, so the expected store shows the plugin reports the installing package and not web.
        shadowOf(context.getPackageManager()).setInstallSourceInfo(context.getPackageName(), "web", "store");
        assertEquals("store", call("belnerio/install_source", "installer", null).value);
    }

    @Test
    public void installReferrerAnswersOnTheMainThread() {
        start(null, false);
        Reply referrer = call("belnerio/invite_links", "installReferrer", null);
        // No answer is given within the call itself; answered then yields null for the referrer.
        assertEquals(0, referrer.answers);
        assertNull(answered(referrer));
    }

    @Test
    public void withoutPlayServicesTheHintIsNull() {
        start(null, true);
        Reply first = call("belnerio/phone_hint", "requestHint", null);
        // The first request stays open while a second one is answered null, and a request made
        // after leave is still answered null.
        assertEquals(0, first.answers);
        assertNull(answered(call("belnerio/phone_hint", "requestHint", null)));
        assertNull(answered(first));
        leave();
        assertNull(answered(call("belnerio/phone_hint", "requestHint", null)));
    }
}
