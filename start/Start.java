package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import embedding.FlutterHostActivity;

import engine.EngineHandle;

import io.flutter.plugin.common.MethodChannel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: under Robolectric, Android creates MainApplication and launches the
 * activity of the launcher intent on the Flutter stand-in; then this plays the Dart side from a
 * file of channel calls (-Dcalls=FILE), one a line: channel, method, JSON arguments. Each reply and
 * each call that the app makes to Dart is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FlutterHostActivity activity = (FlutterHostActivity) Robolectric.buildActivity(main, launch).setup().get();
        System.out.println("launched: " + activity.getClass().getName());
        EngineHandle engine = activity.getEngine();
        engine.plugins.sink = (code, payload) -> System.out.println("  to Dart #" + code + ": " + payload);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "start/example.calls")))) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            System.out.println("> " + parts[0] + " " + parts[1] + (arguments == null ? "" : " " + arguments));
            boolean[] answered = {false};
            engine.call(parts[0], parts[1], arguments, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    answered[0] = true;
                    System.out.println("< " + parts[1] + ": " + result);
                }

                @Override
                public void error(String code, String message, Object details) {
                    answered[0] = true;
                    System.out.println("< " + parts[1] + ": error " + code + ": " + message);
                }

                @Override
                public void notImplemented() {
                    answered[0] = true;
                    System.out.println("< " + parts[1] + ": not implemented");
                }
            });
            // The app may answer later, on the main thread (after a delay) or from its own threads:
            // up to 5 s of the main thread's clock pass, 1 s of real time.
            for (int i = 0; i < 100 && !answered[0]; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (!answered[0]) Thread.sleep(10);
            }
            if (!answered[0]) System.out.println("< " + parts[1] + ": (no reply yet)");
        }
    }

    /** JSON as the engine's codec hands it to the app: maps, lists, numbers, strings, booleans, null. */
    private static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(toJava(((JSONArray) json).opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
