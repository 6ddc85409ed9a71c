package app.compat;

import android.window.BackEvent;

/**
 * Builds BackEvents with a frame time. The five-argument constructor came with API 36, after the
 * compile jar, so it is reached by reflection; callers use this only on API 36 and above.
 */
public final class BackEvents {
    private BackEvents() {
    }

    public static BackEvent create(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        try {
            return BackEvent.class
                    .getConstructor(float.class, float.class, float.class, int.class, long.class)
                    .newInstance(touchX, touchY, progress, swipeEdge, frameTimeMillis);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
