/*
 * Tests the health channel against a proxy for the platform health service. status reports whether
 * the service and the step reading permission are there. readDays turns aggregate buckets into
 * daily totals and, for a range ending today, 24 hourly totals. requestAccess launches the
 * androidx permission contract through the activity and routes its result to the pending reply,
 * even across recreation.
 */
package app.bridge;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.health.connect.*;
import android.health.connect.aidl.*;

import com.belnerio.belnerio.MainActivity;
import com.belnerio.belnerio.Reply;

import java.time.LocalDate;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import static androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS;
import static androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthConnectPluginTest extends AppHarness {
    static final String[] READ_STEPS = {"android.permission.health.READ_STEPS"};

    /** Health Connect's service: one bucket a step total (null: no data), by day and by hour alike. */
    void healthConnect(Long... totals) {
        // Only aggregateRecords is answered; any other method returns null.
        service("healthconnect", IHealthConnectService.class, (proxy, method, arguments) -> {
            if (!method.getName().equals("aggregateRecords")) return null;
            AggregateDataRequestParcel request = (AggregateDataRequestParcel) arguments[1];
            List<AggregateRecordsResponse<?>> buckets = new ArrayList<>();
            // Each total becomes one bucket, in order; a null total gives a bucket with no result,
            // which readDays leaves out of its day list.
            for (Long total : totals) {
                // The result is keyed by the request's first aggregate id, so whichever aggregate
                // is asked for gets the total.
                buckets.add(new AggregateRecordsResponse<>(total == null ? Map.of() : Map.of(request.getAggregateIds()[0], new AggregateResult<>(total))));
            }
            AggregateDataResponseParcel response = new AggregateDataResponseParcel(buckets);
            ((IAggregateRecordsResponseCallback) arguments[2]).onResult(request.getPeriod() != null
                    ? response.setPeriod(request.getPeriod(), request.getTimeRangeFilter())
                    : response.setDuration(request.getDuration(), request.getTimeRangeFilter()));
            return null;
        });
    }

    Object answer(String method, Object arguments) {
        return answer("belnerio/health_connect", method, arguments);
    }

    static int key(LocalDate day) {
        // Packs a date as yyyymmdd, e.g. 2024-01-03 gives 20240103.
        return day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth();
    }

    @Test
    public void readDaysGivesTheDailyTotalsAndTodaysHours() {
        healthConnect(1200L, null, 300L);
        start(null, false);
        LocalDate today = LocalDate.now();
        List<Integer> hours = new ArrayList<>(Collections.nCopies(24, 0));
        hours.set(0, 1200);
        hours.set(2, 300);
        // Buckets of 1200, none and 300: the day list skips the empty middle day, and the same
        // buckets fill hours 0 to 2 of today, so hour 0 is 1200, hour 2 is 300 and the rest are 0.
        assertEquals(Map.of("days", List.of(List.of(key(today.minusDays(2)), 1200), List.of(key(today), 300)), "hours", hours),
                answer("readDays", args("fromDayKey", key(today.minusDays(2)), "toDayKey", key(today))));
        // A range that does not reach today has null hours; the answer's values, in iteration
        // order, are the day list and then that null.
        assertEquals(Arrays.asList(List.of(List.of(20240101, 1200), List.of(20240103, 300)), null),
                new ArrayList<>(((Map<?, ?>) answer("readDays", args("fromDayKey", 20240101, "toDayKey", 20240103))).values()));
        // Without toDayKey the answer is null rather than bad_args.
        assertNull(answer("readDays", args("fromDayKey", 20240101)));
    }

    @Test
    public void withoutHealthConnect() {
        // Another class's stand-in may still be in place.
        ShadowServiceManager.setServiceAvailability("healthconnect", false);
        start(null, false);
        // A missing service raises nothing; each method turns it into a plain answer.
        assertEquals(Map.of("sdk", "unavailable", "granted", false, "native", false), answer("status", null));
        assertNull(answer("readDays", args("fromDayKey", 20240101, "toDayKey", 20240103)));
        assertEquals("unavailable", answer("requestAccess", null));
    }

    @Test
    public void statusAndRequestAccessFollowThePermission() {
        // No totals: the service only has to exist for status to report available.
        healthConnect();
        MainActivity activity = start(null, true);
        assertEquals(Map.of("sdk", "available", "granted", false, "native", false), answer("status", null));
        // Health permissions are read from the package's flags.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // Sets the granted flag on the READ_STEPS entry of the app's requested permissions; if the
        // manifest did not request it, indexOf gives -1 and this line throws.
        info.requestedPermissionsFlags[List.of(info.requestedPermissions).indexOf(READ_STEPS[0])] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        assertEquals(Map.of("sdk", "available", "granted", true, "native", false), answer("status", null));

        Reply granted = call("belnerio/health_connect", "requestAccess", null);
        // Only one request may be pending; the second answers unavailable at once.
        assertEquals("unavailable", answer("requestAccess", null));
        // The request starts an activity for result that carries the androidx multiple permissions
        // extras.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(READ_STEPS, asked.getStringArrayExtra(EXTRA_PERMISSIONS));
        // Result code -1 is RESULT_OK, and grant 0 is PERMISSION_GRANTED.
        shadowOf(activity).receiveResult(asked, -1, new Intent().putExtra(EXTRA_PERMISSIONS, READ_STEPS)
                .putExtra(EXTRA_PERMISSION_GRANT_RESULTS, new int[] {0}));
        assertEquals("granted", granted.value);

        Reply refused = call("belnerio/health_connect", "requestAccess", null);
        // A cancelled result with no data counts as refused.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        assertEquals("refused", refused.value);
        // The screen turns while the permission screen is open: the new activity gets the answer.
        Reply turned = call("belnerio/health_connect", "requestAccess", null);
        // The recreated activity receives the cancelled result under request code 1511 with no
        // who, and the reply made before recreation is still answered.
        shadowOf(app.recreate().get()).internalCallDispatchActivityResult(null, 1511, 0, null);
        assertEquals("refused", turned.value);
        leave();
        // Once the activity is destroyed, requestAccess answers unavailable.
        assertEquals("unavailable", answer("requestAccess", null));
    }
}
