// Stand-in for the support library's result receiver stub (renamed): the transaction code of its one call.
package callback;

import android.os.IBinder;

public final class ResultHelper {
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;

    private ResultHelper() {
    }
}
