package app.dispatch;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reflective handles on the activity thread that a recreation before API 28 needs. A handle the
 * platform does not have is null.
 */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Field mainThreadField = field("mMainThread");

    public static final Field tokenField = field("mToken");

    public static final Method performStopActivity3ParamsMethod =
            method("performStopActivity", IBinder.class, boolean.class, String.class);

    public static final Method performStopActivity2ParamsMethod =
            method("performStopActivity", IBinder.class, boolean.class);

    // Only API 26 and 27 relaunch through the activity thread.
    public static final Method requestRelaunchActivityMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreator() {
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old activity of a recreation on the main thread, when it is still the one that the
     * recreation began with: the platform before API 28 does not stop it.
     */
    static boolean queueOnStopIfNecessary(Object recreatingToken, int recreatingHashCode, Activity activity) {
        try {
            final Object token = tokenField.get(activity);
            if (token != recreatingToken || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            final Object activityThread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (performStopActivity3ParamsMethod != null) {
                        performStopActivity3ParamsMethod.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        performStopActivity2ParamsMethod.invoke(activityThread, token, false);
                    }
                } catch (Throwable t) {
                    // The activity is gone already: nothing is left to stop.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
