// Stand-in for the support library's result receiver binder interface (renamed): its interface descriptor.
package callback;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    String DESCRIPTOR = "callback.ResultCallback";
}
