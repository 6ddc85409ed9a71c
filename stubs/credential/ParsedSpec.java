// Stand-in for a FIDO library enum (renamed) that is parcelled as its string and parsed back from it.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public enum ParsedSpec {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public static final Parcelable.Creator<ParsedSpec> CREATOR = new ParcelableCreator(29);

    private final String value;

    ParsedSpec(String value) {
        this.value = value;
    }

    public static ParsedSpec parse(String value) throws SpecException {
        for (ParsedSpec spec : values()) {
            if (spec.value.equals(value)) {
                return spec;
            }
        }
        throw new SpecException(value);
    }
}
