// Stand-in for a renamed error helper: f logs the message and throws it as an IllegalArgumentException.
package ec;

import android.util.Log;

public final class ErrorLogger {
    public static void f(String message) {
        Log.e("ErrorLogger", message);
        throw new IllegalArgumentException(message);
    }
}
