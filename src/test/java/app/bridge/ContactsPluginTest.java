/*
 * Checks the contacts channel on a cached engine. read turns phone rows from the content resolver
 * into named contacts with distinct trimmed numbers, but only with READ_CONTACTS and while an
 * activity exists. requestAccess asks for that permission through the activity, one request at a
 * time.
 */
package app.bridge;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.belnerio.belnerio.MainActivity;
import com.belnerio.belnerio.Reply;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsPluginTest extends AppHarness {
    static final String CHANNEL = "belnerio/contacts", READ = "android.permission.READ_CONTACTS";

    @Test
    public void readGivesNamedContactsWithTrimmedDistinctPhones() {
        RoboCursor rows = new RoboCursor();
        rows.setColumnNames(List.of(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER));
        // Contact 7 yields Anna, trimmed, with 123 once and then 456; contact 8 has a blank name
        // and the null id row is dropped; Bruno keeps an empty phone list since his only number is
        // blank.
        rows.setResults(new Object[][] {{"7", " Anna ", "123"}, {"7", "Anna", " 123 "}, {"7", "Anna", "456"},
                {"8", "  ", "999"}, {null, "Ghost", "1"}, {"9", "Bruno", " "}});
        shadowOf(context.getContentResolver()).setCursor(Phone.CONTENT_URI, rows);
        // Cached, so the engine and its plugins survive leave.
        start(null, true);
        assertEquals(List.of(), call(CHANNEL, "read", null).value);
        grant(READ);
        assertEquals(List.of(Map.of("name", "Anna", "phones", List.of("123", "456")), Map.of("name", "Bruno", "phones", List.of())),
                call(CHANNEL, "read", null).value);
        // RoboCursor records the sort order the query asked for.
        assertEquals("display_name ASC", rows.sortOrder);
        leave();
        // The permission is still granted, yet with no activity read answers an empty list.
        assertEquals(List.of(), call(CHANNEL, "read", null).value);
    }

    @Test
    public void requestAccessAsksOnceWhileThereIsAnActivity() {
        MainActivity activity = start(null, true);
        Reply granted = call(CHANNEL, "requestAccess", null);
        // A second request while one is pending answers unavailable at once.
        assertEquals("unavailable", call(CHANNEL, "requestAccess", null).value);
        assertArrayEquals(new String[] {READ}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Request code 1 is not the one the plugin used, so the pending reply stays unanswered.
        activity.onRequestPermissionsResult(1, new String[] {READ}, new int[] {0});
        assertEquals(0, granted.answers);
        // 0 is PERMISSION_GRANTED and -1 below is PERMISSION_DENIED; an empty result counts as
        // refused too.
        permissionResult(activity, 0);
        assertEquals("granted", granted.value);

        Reply refused = call(CHANNEL, "requestAccess", null);
        permissionResult(activity, -1);
        Reply empty = call(CHANNEL, "requestAccess", null);
        permissionResult(activity);
        assertEquals("refused", refused.value);
        assertEquals("refused", empty.value);

        grant(READ);
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("granted", call(CHANNEL, "requestAccess", null).value);
        // When the permission is already held, requestAccess answers without asking the activity
        // again.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        shadowOf(context).denyPermissions(READ);
        Reply pending = call(CHANNEL, "requestAccess", null);
        leave();
        // Destroying the activity answers the pending request with unavailable.
        assertEquals("unavailable", pending.value);
        assertEquals("unavailable", call(CHANNEL, "requestAccess", null).value);
    }
}
