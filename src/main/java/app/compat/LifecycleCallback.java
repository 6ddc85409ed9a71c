/*
 * Lifecycle observer whose kind picks the reaction: kind 0 cancels pending input on stop, kind 1
 * tears down host state on destroy, and other kinds set a StateSaver's active flag between start
 * and stop.
 */
package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import state.StateSaver;

public final class LifecycleCallback implements LifecycleEventObserver {
    public final int kind;

    public final Object target;

    public LifecycleCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0 -> {
                Activity activity = (HostActivity) target;
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null instead of creating a decor view when none
                        // exists yet, so a stop never builds one.
                        View view = window.peekDecorView();
                        if (view != null) {
                            view.cancelPendingInputEvents();
                        }
                    }
                }
            }
            case 1 -> {
                HostActivity host = (HostActivity) target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.contextHolder.context = null;
                    // During a configuration change the store is kept, so it survives into the
                    // recreated activity; only a final destroy clears it.
                    if (!host.isChangingConfigurations()) {
                        host.getStore().clear();
                    }

                    DrawTracker listener = host.drawTracker;
                    Activity owner = listener.activity;
                    // Both the posted callback and the draw listener are removed, so the decor
                    // view holds no reference to the tracker after destroy.
                    owner.getWindow().getDecorView().removeCallbacks(listener);
                    owner.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(listener);
                }
            }
            default -> {
                StateSaver holder = (StateSaver) target;
                if (event == Lifecycle.Event.ON_START) {
                    holder.active = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    holder.active = false;
                }
            }
        }
    }
}
