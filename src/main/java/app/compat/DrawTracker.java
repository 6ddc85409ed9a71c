package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's decor view for its first draw, then reports the activity fully drawn.
 * A listener cannot leave the tree observer from inside onDraw, so the report and the removal are
 * posted to the decor view.
 */
public final class DrawTracker implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public DrawTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDraw() {
        // Draws before the posted run keep one run pending, so the report is made once.
        View decorView = activity.getWindow().getDecorView();
        decorView.removeCallbacks(this);
        decorView.post(this);
    }

    @Override
    public final void run() {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().removeOnDrawListener(this);
        activity.reportFullyDrawn();
    }
}
