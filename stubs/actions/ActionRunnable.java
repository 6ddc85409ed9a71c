// Stand-in for AndroidX activity's runnable of a host action (renamed); kind 7, the only one used, is the deferred back action.
package actions;

import app.compat.HostActivity;
import app.compat.HostComponent;

public final class ActionRunnable implements Runnable {
    public final HostComponent host;
    public final int kind;

    public ActionRunnable(HostComponent host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        HostActivity.performDeferredAction(host.getOwner());
    }
}
