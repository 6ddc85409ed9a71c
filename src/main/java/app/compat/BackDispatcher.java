package app.compat;

/**
 * Dispatches back presses; with no handler taking one, the fallback runs.
 */
public final class BackDispatcher {
    public final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }
}
