// Stand-in for the media library's MediaMetadataCompat (renamed members): the metadata bundle.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaMetadataCompat {
    public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = new ParcelableCreator(2);

    public final Bundle bundle;

    MediaMetadataCompat(Parcel in) {
        bundle = in.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
