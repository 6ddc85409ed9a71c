// Stand-in for the media library's API 23 MediaDescription helper (renamed): the media URI.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

final class c_2 {
    private c_2() {
    }

    static Uri a(MediaDescription description) {
        return description.getMediaUri();
    }
}
