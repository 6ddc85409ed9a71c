// Stand-in for androidx.core's runnables of an activity recreation (renamed), chosen by kind.
package tasks;

import android.app.Application;

import app.dispatch.RecreateLifecycleCallbacks;

public final class CodedTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public CodedTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 25) {
            // a the callbacks, b the token of the activity being recreated
            ((RecreateLifecycleCallbacks) a).currentlyRecreatingToken = b;
        } else {
            // 26: a the application, b the callbacks it no longer needs
            ((Application) a).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) b);
        }
    }
}
