/*
 * Launches MainActivity under Robolectric, optionally on an engine made beforehand and kept in the
 * engine cache, then talks to its plugins as the Dart side would. call sends a method call and
 * returns its Reply, answered runs the main looper until that reply has exactly one answer, and
 * whatever the engine sends toward Dart lands in toDart. service swaps a system binder service for
 * a proxy, and the @After hook puts back the earlier entries. start, call and leave therefore work
 * on the state of one instance within one test.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IInterface;
import android.os.Looper;

import com.belnerio.belnerio.MainActivity;
import com.belnerio.belnerio.Reply;

import embedding.FlutterHostActivity;

import engine.EngineHandle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES;
import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as Android does and plays the Dart side. */
abstract class AppHarness {
    /**
     * The Robolectric application, shared by grant, the content resolver and the package manager
     * that tests adjust.
     */
    final Application context = RuntimeEnvironment.getApplication();
    /**
     * Payloads the engine sends toward Dart, appended by the sink installed in start; anything
     * sent during setup, before the sink is replaced, is not recorded.
     */
    final List<Object> toDart = new ArrayList<>();
    /**
     * Robolectric's own static registry of binder services, read reflectively; changes to it are
     * seen process-wide, which is why restoreServices undoes them.
     */
    final Map<String, Object> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
    /**
     * The first value each replaced name had in this test, which may be null when no service was
     * registered; putIfAbsent keeps that first value when a name is replaced twice.
     */
    final Map<String, Object> replaced = new HashMap<>();
    ActivityController<MainActivity> app;
    EngineHandle engine;

    /** Launches MainActivity (null: plain intent); cached: on an engine that outlives it. */
    MainActivity start(Intent intent, boolean cached) {
        if (intent == null) intent = new Intent(context, MainActivity.class);
        // The cached engine is created before the activity and its id passed as an extra, so the
        // activity hosts it instead of making its own.
        if (cached) {
            EngineHandle.CACHE.put("kept", new EngineHandle(context));
            intent.putExtra(FlutterHostActivity.EXTRA_CACHED_ENGINE_ID, "kept");
        }
        app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The cache entry only has to exist while the activity starts; clearing it keeps later
        // tests from finding it.
        EngineHandle.CACHE.clear();
        engine = app.get().getEngine();
        // The method code is dropped; only the payload is kept.
        engine.plugins.sink = (code, payload) -> toDart.add(payload);
        return app.get();
    }

    void leave() {
        // Runs the rest of the lifecycle in order, leaving the plugins of a cached engine with no
        // activity, a state several tests then probe.
        app.pause().stop().destroy();
    }

    Reply call(String channel, String method, Object arguments) {
        // A fresh Reply per call, so a test can keep it and check later whether and how it was
        // answered.
        Reply reply = new Reply();
        engine.call(channel, method, arguments, reply);
        return reply;
    }

    Object answer(String channel, String method, Object arguments) {
        return answered(call(channel, method, arguments));
    }

    /** The one answer (an error's code), once other threads' work is back on the main thread. */
    static Object answered(Reply reply) {
        // Up to 500 rounds: the first does not wait and later ones sleep 10 ms, so other threads
        // get about five seconds; each round also runs work posted to the main looper.
        for (int i = 0; i < 500 && reply.answers == 0; i++) {
            LockSupport.parkNanos(i == 0 ? 0 : 10_000_000);
            passes(0);
        }
        // Both zero answers after the wait and a second answer fail here.
        assertEquals(1, reply.answers);
        // An error answer yields its code, such as bad_args, in place of the value.
        return reply.errorCode != null ? reply.errorCode : reply.value;
    }

    /** A stand-in system service, for this test only. */
    <T extends IInterface> void service(String name, Class<T> type, InvocationHandler handler) {
        replaced.putIfAbsent(name, services.get(name));
        // A dynamic proxy implements the interface and sends every method to the handler, which
        // decides what each method answers.
        ShadowServiceManager.addBinderService(name, type, type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler)));
    }

    @After
    public void restoreServices() {
        // Map.compute removes the entry when the function returns null, so a name that had no
        // service before the test is unregistered again instead of keeping a null entry.
        replaced.forEach((name, service) -> services.compute(name, (key, current) -> service));
    }

    static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate, e.g. args("handle", "session") gives {handle=session}; an odd
        // count throws on the missing value, and args() gives an empty map.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    <T> T plugin(Class<T> type) {
        // The first registered plugin of that type; get throws when the engine has none.
        return type.cast(engine.plugins.plugins.stream().filter(type::isInstance).findFirst().get());
    }

    void grant(String permission) {
        shadowOf(context).grantPermissions(permission);
    }

    /** The answer to the activity's last permission request (no grants: an empty one). */
    static void permissionResult(Activity activity, int... grants) {
        var asked = shadowOf(activity).getLastRequestedPermission();
        // With no grants the data is null, which the activity receives as empty name and result
        // arrays.
        Intent data = grants.length == 0 ? null : new Intent()
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, grants);
        // The requestPermissions who prefix routes this through the activity's permission result
        // path, under the request code the activity itself used.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, data);
    }

    /** The main thread's clock moves on, running what falls due. */
    static void passes(long millis) {
        // passes(0) runs only what is already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
