/*
 * Runnable that, by kind, either invalidates the host's options menu (kind 0) or runs the host's
 * deferred action (any other kind).
 */
package app.compat;

public final class DispatchRunnable implements Runnable {
    public final int kind;

    public final HostActivity host;

    public DispatchRunnable(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> host.invalidateOptionsMenu();
            default -> HostActivity.performDeferredAction(host);
        }
    }
}
