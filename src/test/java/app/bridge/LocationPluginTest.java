/*
 * Tests approximateOnce on the location channel. With coarse permission it answers a provider's
 * last known fix if one is at most 30 minutes old. Otherwise it waits up to 15 seconds for a live
 * fix from the first enabled provider. It answers a refusal map when location is off, when the
 * permission is denied, or when no usable provider or fix exists.
 */
package app.bridge;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.belnerio.belnerio.MainActivity;
import com.belnerio.belnerio.Reply;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationPluginTest extends AppHarness {
    static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    static final Map<String, String> UNAVAILABLE = Map.of("refusal", "unavailable");
    ShadowLocationManager locations;

    /** Starts the app an hour into the clock, location on, only the providers given enabled. */
    MainActivity start(boolean cached, String... enabled) {
        MainActivity activity = start(null, cached);
        // An hour on the clock leaves room for fixes up to 31 minutes old to keep positive
        // timestamps.
        passes(3_600_000);
        locations = shadowOf(context.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        // Every provider is set explicitly, so only those listed are enabled.
        for (String provider : List.of("fused", "network", "gps", "passive")) {
            locations.setProviderEnabled(provider, List.of(enabled).contains(provider));
        }
        return activity;
    }

    /** A fix minutes old: the provider's last known one, or the one it finds now. */
    void fix(String provider, double lat, double minutes, boolean known) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        // Age in nanoseconds before now, e.g. 30.001 minutes is 1,800,060,000,000 ns.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - (long) (minutes * 60e9));
        // A known fix becomes the last known location; otherwise it is delivered to current
        // listeners at once.
        if (known) locations.setLastKnownLocation(provider, location); else locations.simulateLocation(provider, location);
    }

    Reply locate() {
        return call("belnerio/location", "approximateOnce", null);
    }

    static Map<String, Object> at(double lat) {
        return Map.of("lat", lat, "lon", 0.0);
    }

    @Test
    public void aFixCachedOrFromTheFirstProviderElseARefusal() {
        grant(COARSE);
        start(false, "fused", "network");
        fix("fused", 1, 30.001, true);
        fix("network", 2, 30, true);
        // Fused is 30.001 minutes old, just past the limit, so network's 30 minute fix answers.
        assertEquals(at(2), locate().value);
        fix("fused", 3, 29, true);
        // Once fused is fresh it wins, being asked first.
        assertEquals(at(3), locate().value);

        // 31 more minutes make both known fixes stale, so the next call waits for a live fused fix
        // and a concurrent call is refused at once.
        passes(1_860_000);
        Reply fused = locate();
        assertEquals(UNAVAILABLE, locate().value);
        fix("network", 2, 31, false);
        fix("fused", 4, 0, false);
        passes(0);
        // The fused live fix answers, not the older network one.
        assertEquals(at(4), fused.value);

        locations.setProviderEnabled("fused", false);
        Reply network = locate();
        fix("network", 5, 0, false);
        passes(1_860_000);
        // With fused off, network is asked, and its answer stays after the clock moves on.
        assertEquals(at(5), network.value);

        Reply late = locate();
        passes(14_999);
        // With no fix the reply stays open through 14,999 ms and is refused at 15,000.
        assertEquals(0, late.answers);
        passes(1);
        assertEquals(UNAVAILABLE, late.value);
        // The earlier reply's timeout, long passed, did not answer it a second time.
        assertEquals(1, fused.answers);

        locations.setProviderEnabled("network", false);
        locations.setProviderEnabled("passive", true);
        // Passive alone does not count as a usable provider.
        assertEquals(UNAVAILABLE, locate().value);
        locations.setProviderEnabled("passive", false);
        assertEquals(UNAVAILABLE, locate().value);
        locations.setLocationEnabled(false);
        // Location turned off gives a refusal of its own.
        assertEquals(Map.of("refusal", "off"), locate().value);
    }

    @Test
    public void withoutThePermissionTheActivityAsks() {
        MainActivity activity = start(true, "network");
        Reply refused = locate();
        // A denial and an empty result both give the denied refusal.
        permissionResult(activity, -1);
        Reply empty = locate();
        permissionResult(activity);
        assertEquals(Map.of("refusal", "denied"), refused.value);
        assertEquals(refused.value, empty.value);

        Reply granted = locate();
        grant(COARSE);
        fix("network", 6, 0, true);
        // Granted in the result, the known network fix answers.
        permissionResult(activity, 0);
        assertEquals(at(6), granted.value);

        shadowOf(context).denyPermissions(COARSE);
        // The screen turns while the permission dialog is open: the new activity gets the answer.
        Reply turned = locate();
        // The recreated activity gets the denial under request code 0x10C and answers the reply
        // made before recreation.
        app.recreate().get().onRequestPermissionsResult(0x10C, new String[] {COARSE}, new int[] {-1});
        assertEquals(refused.value, turned.value);
        leave();
        // With the permission denied and no activity to ask, the call answers unavailable.
        assertEquals(UNAVAILABLE, locate().value);
    }
}
