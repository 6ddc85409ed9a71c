// Stand-in for the media library's session helper (renamed): unparcels a bundle with this library's class loader.
package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Returns the bundle unparcelled, or null when its contents cannot be read. */
    public static Bundle c(Bundle bundle) {
        bundle.setClassLoader(b_2.class.getClassLoader());
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }
}
