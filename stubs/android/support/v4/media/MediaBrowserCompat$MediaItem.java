// Stand-in for the media library's browsable media item (renamed to a top-level class): flags and a description.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaBrowserCompat$MediaItem {
    public static final Parcelable.Creator<MediaBrowserCompat$MediaItem> CREATOR = new ParcelableCreator(0);

    public final int flags;
    public final MediaDescriptionCompat description;

    MediaBrowserCompat$MediaItem(Parcel in) {
        flags = in.readInt();
        description = MediaDescriptionCompat.CREATOR.createFromParcel(in);
    }
}
