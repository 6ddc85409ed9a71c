// Stand-in for the support library's result receiver proxy (renamed): calls go to a binder in another process.
package callback;

import android.os.IBinder;

public final class ResultCallbackProxy implements ResultCallback {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
