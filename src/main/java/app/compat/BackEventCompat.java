/*
 * Wraps the fields of a back-gesture event in an immutable value and turns it into a platform
 * BackEvent, choosing the constructor by API level.
 */
package app.compat;

import android.os.Build;
import android.window.BackEvent;

import backnav.BackEventData;

public final class BackEventCompat {
    public final int swipeEdge;
    public final long frameTimeMillis;
    public final float progress;
    public final float touchX;
    public final float touchY;

    /**
     * Copies all five fields from the given event, so the event must not be null.
     */
    public BackEventCompat(BackEventData event) {
        this(event.touchX, event.touchY, event.progress, event.swipeEdge, event.frameTimeMillis);
    }

    private BackEventCompat(float touchX, float touchY, float progress, int swipeEdge, long frameTimeMillis) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    /**
     * From API 36 the frame time is passed on; below that, the four-argument BackEvent built by
     * HealthRecordBuilders drops frameTimeMillis.
     */
    public final BackEvent toBackEvent() {
        if (Build.VERSION.SDK_INT >= 36) {
            HealthRecordBuilders.ensureLoaded();
            return BackEvents.create(this.touchX, this.touchY, this.progress, this.swipeEdge, this.frameTimeMillis);
        }
        HealthRecordBuilders.ensureLoaded();
        // The arguments go swipe edge first here; newBackEvent reorders them for the BackEvent
        // constructor.
        return HealthRecordBuilders.newBackEvent(this.swipeEdge, this.touchX, this.touchY, this.progress);
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
