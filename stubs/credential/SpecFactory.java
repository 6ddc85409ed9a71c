// Stand-in for a FIDO library enum (renamed) that is parcelled as its string and parsed back from it.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public enum SpecFactory {
    PLATFORM("platform"),
    CROSS_PLATFORM("cross-platform");

    public static final Parcelable.Creator<SpecFactory> CREATOR = new ParcelableCreator(14);

    private final String value;

    SpecFactory(String value) {
        this.value = value;
    }

    public static SpecFactory create(String value) throws SpecParseException {
        for (SpecFactory spec : values()) {
            if (spec.value.equals(value)) {
                return spec;
            }
        }
        throw new SpecParseException(value);
    }
}
