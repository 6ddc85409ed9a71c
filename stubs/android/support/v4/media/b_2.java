// Stand-in for the media library's MediaDescription helpers (renamed): the framework description's fields.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

/**
 * Each method returns one field of a framework MediaDescription by calling that field's own
 * getter.
 */
final class b_2 {
    private b_2() {
    }

    static String g(MediaDescription description) {
        return description.getMediaId();
    }

    static CharSequence i(MediaDescription description) {
        return description.getTitle();
    }

    static CharSequence h(MediaDescription description) {
        return description.getSubtitle();
    }

    static CharSequence c(MediaDescription description) {
        return description.getDescription();
    }

    static Bitmap e(MediaDescription description) {
        return description.getIconBitmap();
    }

    static Uri f(MediaDescription description) {
        return description.getIconUri();
    }

    static Bundle d(MediaDescription description) {
        return description.getExtras();
    }
}
