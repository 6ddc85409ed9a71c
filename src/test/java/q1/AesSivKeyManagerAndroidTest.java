/*
 * Runs AesSivKeyManager's Android-facing members under Robolectric with legacy graphics, so
 * BitmapFactory, the log, the service manager and the application context are Robolectric's
 * shadows. Each test makes one static or instance call and checks what reached those shadows.
 */
package q1;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.health.connect.*;
import android.health.connect.aidl.AggregateDataRequestParcel;
import android.health.connect.aidl.IHealthConnectService;
import android.health.connect.datatypes.StepsRecord;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.*;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AesSivKeyManagerAndroidTest {
    /**
     * The Robolectric application, which the fake component container returns from every provider.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeBitmapDecodesAndWrapsFailures() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 by 2 PNG gives a real image, and its decoded height of 2 confirms the decode used
        // the given bytes.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] data = png.toByteArray();
        assertEquals(2, AesSivKeyManager.decodeBitmap(data, data.length).getHeight());
        // With invalid data disallowed, the shadow BitmapFactory returns no bitmap for four zero
        // bytes, which sends decodeBitmap down its failure path.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        r3.d_2 e = assertThrows(r3.d_2.class, () -> AesSivKeyManager.decodeBitmap(new byte[4], 3));
        // The message reports both the array length 4 and the length 3 passed in.
        assertEquals("Could not decode image data with BitmapFactory. (data.length = 4, input length = 3)", e.getMessage());
        assertTrue(e.getCause() instanceof c3.i0_2);
    }

    @Test
    public void logsFailures() {
        Exception failure = new Exception();
        // Instances built with 16 and 2 log different messages under the same tag, in call order;
        // only the second log entry is checked for the throwable.
        new AesSivKeyManager(16).onFailure(failure);
        new AesSivKeyManager(2).onFailure(failure);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("rCEAppCheckProvider");
        assertEquals("Failed to obtain reCAPTCHA client", logs.get(0).msg);
        assertEquals("Failed to exchange attestation for token", logs.get(1).msg);
        assertSame(failure, logs.get(1).throwable);
        assertThrows(IllegalArgumentException.class, () -> new AesSivKeyManager(10).g(AesSivKeyManagerTest.stored("x", null, null, null)));
        // The logged text lacks the ": x" suffix that the thrown exception's message carries in
        // AesSivKeyManagerTest.
        assertEquals("Wrong type URL in call to AesSivParameters.parseParameters", ShadowLog.getLogsForTag("ErrorLogger").get(0).msg);
    }

    @Test
    public void handsContainerToInstallationsRegistrar() {
        // Every provider this container returns yields the application context; the deferred and
        // set lookups return null.
        ComponentContainer container = new ComponentContainer() {
            public <T> Provider<T> getProvider(Qualified<T> q) {
                return () -> (T) context;
            }
            public <T> Deferred<T> getDeferred(Qualified<T> q) { return null; }
            public <T> Provider<Set<T>> setOfProvider(Qualified<T> q) { return null; }
        };
        // create must pass the container's context into the registrar it returns.
        assertSame(context, ((FirebaseInstallationsRegistrar) new AesSivKeyManager(1).create(container)).context);
    }

    @Test
    public void aggregateGroupByPeriodCallsHealthConnect() {
        Object[][] call = new Object[1][];
        // Registers a proxy as the Health Connect binder service; each call on it stores its
        // argument array in call[0], so the test can inspect what the manager sent.
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService.class, (IHealthConnectService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IHealthConnectService.class}, (p, method, args) -> call[0] = args));
        AggregateRecordsRequest<Long> request = new AggregateRecordsRequest.Builder<Long>(new LocalTimeRangeFilter.Builder()
                .setStartTime(LocalDateTime.of(2024, 1, 1, 0, 0)).build()).addAggregationType(StepsRecord.STEPS_COUNT_TOTAL).build();
        // A direct executor and a receiver that ignores its result keep the call on this thread;
        // the test looks only at the request that reached the service.
        AesSivKeyManager.aggregateGroupByPeriod(context.getSystemService(HealthConnectManager.class), request, Period.ofDays(2), Runnable::run, r -> { });
        // The second argument of the recorded call is the request parcel, and its period must be
        // the two days passed in.
        assertEquals(Period.ofDays(2), ((AggregateDataRequestParcel) call[0][1]).getPeriod());
    }
}
