// Stand-in for a FIDO library Parcelable (renamed) holding a string, bytes and transports; fields are named by their field ids.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

import com.google.android.gms.fido.common.Transport;

import java.util.List;

public final class ListRecord {
    public static final Parcelable.Creator<ListRecord> CREATOR = new ParcelableCreator(24);

    public final String f2;
    public final byte[] f3;
    public final List<Transport> f4;

    public ListRecord(String f2, byte[] f3, List<Transport> f4) {
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }
}
