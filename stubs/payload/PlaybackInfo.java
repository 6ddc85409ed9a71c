// Stand-in for a Play services Parcelable (renamed) holding an int, a ContentInfo and ClientOptions; fields are named by their field ids.
package payload;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

import client.ClientOptions;
import content.ContentInfo;

public final class PlaybackInfo {
    public static final Parcelable.Creator<PlaybackInfo> CREATOR = new ParcelableCreator(7);

    public final int f1;
    public final ContentInfo f2;
    public final ClientOptions f3;

    public PlaybackInfo(int f1, ContentInfo f2, ClientOptions f3) {
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }
}
