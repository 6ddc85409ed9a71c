// Stand-in for a Play services error reporter (renamed): logs a failure that is handled without throwing.
package errors;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w("ErrorLogger", error);
    }
}
