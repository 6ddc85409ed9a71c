package app.compat;

import backnav.BackNavigationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers registered for back gestures, and the fallback back action for when none takes one.
 */
public final class BackDispatcher {
    public final List<BackNavigationHandler> listeners = new ArrayList<>();

    public final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }
}
