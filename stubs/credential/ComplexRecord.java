// Stand-in for a FIDO library Parcelable (renamed) holding the fields of a credential request; fields are named by their field ids.
package credential;

import android.os.Parcelable;
import android.os.ResultReceiver;

import android.support.v4.media.ParcelableCreator;

import java.util.List;

/**
 * Holds the thirteen parts of a credential request exactly as they are passed to the constructor,
 * with each field named after its parcel field id.
 */
public final class ComplexRecord {
    public static final Parcelable.Creator<ComplexRecord> CREATOR = new ParcelableCreator(22);

    public final TripleRecord f2;
    public final AccountRecord f3;
    public final byte[] f4;
    public final List<PairRecord> f5;
    public final Double f6;
    public final List<ListRecord> f7;
    public final ExtensionSet f8;
    public final Integer f9;
    public final ChallengeHolder f10;
    public final String f11;
    public final EventInfo f12;
    public final String f13;
    public final ResultReceiver f14;

    public ComplexRecord(TripleRecord f2, AccountRecord f3, byte[] f4, List<PairRecord> f5, Double f6,
            List<ListRecord> f7, ExtensionSet f8, Integer f9, ChallengeHolder f10, String f11,
            EventInfo f12, String f13, ResultReceiver f14) {
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
        this.f5 = f5;
        this.f6 = f6;
        this.f7 = f7;
        this.f8 = f8;
        this.f9 = f9;
        this.f10 = f10;
        this.f11 = f11;
        this.f12 = f12;
        this.f13 = f13;
        this.f14 = f14;
    }
}
