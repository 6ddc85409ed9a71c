// Stand-in for a media library's bitmap helper (renamed): a decodes the first length bytes with BitmapFactory.
package p9;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import c3.i0_2;

import java.io.IOException;

public final class z8_2 {
    public static Bitmap a(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new i0_2("Could not decode image data");
        }
        return bitmap;
    }
}
