/*
 * Starts the app under Robolectric and checks how MainActivity, MainApplication and the engine's
 * plugins work together. Plugin calls go through EngineHandle.call with a Reply whose value,
 * answers and notImplemented show the outcome. Some tests launch on an engine put in
 * EngineHandle.CACHE beforehand so that it survives the activity, while others let the activity
 * make its own. A second group reruns MainApplication.onCreate against stored reminder JSON to
 * check its one-time cleanup, guarded by a flag in a second preferences file.
 */
package com.belnerio.belnerio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.WindowManager;

import engine.EngineHandle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import embedding.FlutterHostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearCache() {
        // The cache is static, so clearing it after each test keeps an engine kept by one test
        // from being picked up by the next launch.
        EngineHandle.CACHE.clear();
    }

    private static Reply call(EngineHandle engine, String channel, String method, Object arguments) {
        // A fresh Reply per call is returned even if the plugin answers later, so tests can check
        // it again after more events.
        Reply reply = new Reply();
        engine.call(channel, method, arguments, reply);
        return reply;
    }

    private static int flags(Activity activity) {
        return activity.getWindow().getAttributes().flags;
    }

    /** A launch on an engine kept outside the activity, so that it outlives it. */
    private ActivityController<MainActivity> launchOnCachedEngine(EngineHandle engine) {
        // The intent extra names the cached engine, so the activity attaches to it instead of
        // creating one.
        EngineHandle.CACHE.put("kept", engine);
        Intent intent = new Intent(app, MainActivity.class).putExtra(FlutterHostActivity.EXTRA_CACHED_ENGINE_ID, "kept");
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void startsFromTheLauncherAndJoinsThePluginsToTheActivity() {
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        EngineHandle engine = controller.get().getEngine();

        List<String> names = new ArrayList<>();
        for (FlutterPlugin plugin : engine.plugins.plugins) names.add(plugin.getClass().getSimpleName());
        // The list also fixes the order in which the 16 plugins are registered.
        assertEquals(Arrays.asList("BlockStorePlugin", "ScreenAwakePlugin", "ScreenSecurePlugin", "ContactsPlugin",
                "PasskeyPlugin", "NativeBridgePlugin", "InviteLinksPlugin", "CodeScannerPlugin", "TextReaderPlugin",
                "PhoneHintPlugin", "CalendarPlugin", "TextToSpeechPlugin", "HealthConnectPlugin", "StepCounterPlugin",
                "LocationPlugin", "InstallSourcePlugin"), names);
        // Attached to the activity: the activity's window is reached.
        assertEquals(true, call(engine, "belnerio/screen_awake", "keepAwake", null).value);

        // A permission result reaches the waiting plugin.
        Reply access = call(engine, "belnerio/contacts", "requestAccess", null);
        assertEquals(0, access.answers);
        // A grant for READ_CONTACTS under request code 4021 answers the pending request with
        // granted.
        controller.get().onRequestPermissionsResult(4021, new String[]{"android.permission.READ_CONTACTS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("granted", access.value);

        // A new https VIEW intent reaches the invite links plugin, which sends it to Dart.
        List<Object> toDart = new ArrayList<>();
        engine.plugins.sink = (code, payload) -> toDart.add(payload);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/i/7")));
        // The sink's payload is a list of channel, event name and the link's URL.
        assertEquals(Arrays.asList("belnerio/invite_links", "link", "https://app-site.example/i/7"), toDart.get(0));

        // An activity result reaches the listeners: a pending phone hint is answered (cancelled: null).
        Reply hint = call(engine, "belnerio/phone_hint", "requestHint", null);
        // A cancelled result for request code 56408 answers the hint exactly once, with null.
        shadowOf(controller.get()).callOnActivityResult(56_408, Activity.RESULT_CANCELED, null);
        assertEquals(1, hint.answers);
        assertNull(hint.value);

        // Destroying the activity detaches the plugins, and the engine made for it goes away.
        controller.pause().stop().destroy();
        // With the activity's own engine gone the channel is not handled at all, unlike the
        // cached-engine case below, where keepAwake answers false.
        assertTrue(call(engine, "belnerio/screen_awake", "keepAwake", null).notImplemented);
    }

    private SharedPreferences store() {
        // The preferences file and its key are both named scheduled_notifications and hold the
        // reminder list as JSON text.
        return app.getSharedPreferences("scheduled_notifications", Context.MODE_PRIVATE);
    }

    private SharedPreferences nativePrefs() {
        return app.getSharedPreferences("belnerio_native", Context.MODE_PRIVATE);
    }

    /** MainApplication's cleanup runs again on the stored text, as at a new start. */
    private String restartWith(String stored) {
        store().edit().putString("scheduled_notifications", stored).commit();
        // Clearing the native preferences removes the flag that marks the cleanup as done, so
        // onCreate runs it again.
        nativePrefs().edit().clear().commit();
        app.onCreate();
        return store().getString("scheduled_notifications", null);
    }

    @Test
    public void startDropsOneShotRemindersWhoseTimeHasPassedOnce() {
        long now = System.currentTimeMillis();
        // Entry 1 is a minute past and goes; entry 2 is an hour ahead and stays; entry 3 is past
        // but has repeatInterval, even 0, and stays; entry 4's null matchDateTimeComponents counts
        // as absent, so it goes as a past one-shot; entry 5 has no time and stays.
        String kept = restartWith("[{\"id\":1,\"millisecondsSinceEpoch\":" + (now - 60_000) + "},"
                + "{\"id\":2,\"millisecondsSinceEpoch\":" + (now + 3_600_000) + "},"
                + "{\"id\":3,\"millisecondsSinceEpoch\":1,\"repeatInterval\":0},"
                + "{\"id\":4,\"millisecondsSinceEpoch\":1,\"matchDateTimeComponents\":null},"
                + "{\"id\":5,\"title\":\"no time\"}]");
        assertEquals("[{\"id\":2,\"millisecondsSinceEpoch\":" + (now + 3_600_000) + "},"
                + "{\"id\":3,\"millisecondsSinceEpoch\":1,\"repeatInterval\":0},"
                + "{\"id\":5,\"title\":\"no time\"}]", kept);
        assertTrue(nativePrefs().getBoolean("reminders_that_never_fired_dropped", false));

        // The pass runs once: with the flag set, a past entry stays.
        String past = "[{\"millisecondsSinceEpoch\":1}]";
        store().edit().putString("scheduled_notifications", past).commit();
        app.onCreate();
        assertEquals(past, store().getString("scheduled_notifications", null));
    }

    @Test
    public void dateTimeWithZoneComesBeforeMilliseconds() {
        String future = "{\"scheduledDateTime\":\"2999-01-01T08:00:00\",\"timeZoneName\":\"Europe/Rome\",\"millisecondsSinceEpoch\":1}";
        String past = "{\"scheduledDateTime\":\"2000-01-01T08:00:00\",\"timeZoneName\":\"UTC\",\"millisecondsSinceEpoch\":99999999999999}";
        String dateOnly = "{\"scheduledDateTime\":\"2000-01-01T08:00:00\",\"millisecondsSinceEpoch\":99999999999999}";
        // The far-future date in Rome keeps the first entry though its milliseconds are 1; the
        // second, dated 2000 in UTC, goes though its milliseconds are far ahead; the third has no
        // zone name, so its date is not used and its future milliseconds keep it.
        assertEquals("[" + future + "," + dateOnly + "]", restartWith("[" + future + "," + past + "," + dateOnly + "]"));
    }

    @Test
    public void startClearsTheStoreOnAnyFailure() {
        // An unknown zone fails the one-time pass: the whole store is cleared, and the flag set.
        assertNull(restartWith("[{\"scheduledDateTime\":\"2999-01-01T08:00:00\",\"timeZoneName\":\"Mars/Olympus\"},{\"id\":2}]"));
        assertTrue(nativePrefs().getBoolean("reminders_that_never_fired_dropped", false));
        // Text that no longer fits the stored list's type (not a list of objects) is cleared at once.
        assertNull(restartWith("{\"id\":1}"));
        // restartWith clears the flag before each of these, so each text goes through a fresh pass
        // and all three leave nothing stored.
        assertNull(restartWith("[[1]]"));
        assertNull(restartWith("[{\"id\":1"));
        // Nothing stored: nothing to clear, and the flag is set all the same.
        store().edit().clear().commit();
        nativePrefs().edit().clear().commit();
        app.onCreate();
        assertTrue(nativePrefs().getBoolean("reminders_that_never_fired_dropped", false));
    }

    @Test
    public void privacyPageGoesToAViewerAndTheScreenFinishes() {
        HealthPrivacyActivity activity = Robolectric.buildActivity(HealthPrivacyActivity.class).setup().get();
        // The privacy screen starts a VIEW intent for an https address as soon as it is set up.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https", viewer.getData().getScheme());
        assertTrue(activity.isFinishing());

        // No viewer: the screen still finishes.
        shadowOf(app).checkActivities(true);
        assertTrue(Robolectric.buildActivity(HealthPrivacyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void screenAwakeSetsAndClearsKeepScreenOn() {
        EngineHandle engine = new EngineHandle(app);
        ActivityController<MainActivity> controller = launchOnCachedEngine(engine);
        // The flag is masked out of the window flags so that only this bit is compared.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(true, call(engine, "belnerio/screen_awake", "keepAwake", null).value);
        assertEquals(keepOn, flags(controller.get()) & keepOn);
        assertEquals(true, call(engine, "belnerio/screen_awake", "release", null).value);
        assertEquals(0, flags(controller.get()) & keepOn);
        // An unknown method on a known channel is not implemented.
        assertTrue(call(engine, "belnerio/screen_awake", "sleep", null).notImplemented);

        // Detaching answers a waiting permission request; the outside engine stays, with no activity.
        Reply pending = call(engine, "belnerio/contacts", "requestAccess", null);
        controller.pause().stop().destroy();
        // The destroy answers the open contacts request with unavailable; keepAwake then answers
        // false, since the cached engine still has the plugin but no window.
        assertEquals("unavailable", pending.value);
        assertEquals(false, call(engine, "belnerio/screen_awake", "keepAwake", null).value);
    }

    @Test
    public void screenSecureIsRememberedAndAppliedOnAttach() {
        EngineHandle engine = new EngineHandle(app);
        ActivityController<MainActivity> first = launchOnCachedEngine(engine);
        int secure = WindowManager.LayoutParams.FLAG_SECURE;
        assertEquals(true, call(engine, "belnerio/screen_secure", "setSecure", Map.of("secure", true)).value);
        assertEquals(secure, flags(first.get()) & secure);
        // An empty argument map, with no secure key, clears FLAG_SECURE as false would.
        assertEquals(true, call(engine, "belnerio/screen_secure", "setSecure", Map.of()).value);
        assertEquals(0, flags(first.get()) & secure);

        first.pause().stop().destroy();
        // With no activity the call answers false, but the choice is kept and applied to the next
        // activity's window.
        assertEquals(false, call(engine, "belnerio/screen_secure", "setSecure", Map.of("secure", true)).value);
        // The app's plugins are on the outside engine once, and the choice reaches the next activity.
        ActivityController<MainActivity> second = launchOnCachedEngine(engine);
        // Attaching a second activity to the same engine does not register the plugins again, so
        // there are still 16.
        assertEquals(16, engine.plugins.plugins.size());
        assertEquals(secure, flags(second.get()) & secure);
        assertTrue(call(engine, "belnerio/screen_secure", "isSecure", null).notImplemented);
        // An unknown channel is not implemented, whatever the method.
        assertTrue(call(engine, "belnerio/unknown", "setSecure", null).notImplemented);
    }
}
