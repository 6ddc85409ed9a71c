// Stand-in for a FIDO library enum (renamed) that is parcelled as its string and parsed back from it.
package credential;

import android.os.Parcelable;

import android.support.v4.media.ParcelableCreator;

public enum ServiceSpec {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    public static final Parcelable.Creator<ServiceSpec> CREATOR = new ParcelableCreator(27);

    private final String value;

    ServiceSpec(String value) {
        this.value = value;
    }

    public static ServiceSpec parse(String value) throws ServiceSpecException {
        for (ServiceSpec spec : values()) {
            if (spec.value.equals(value)) {
                return spec;
            }
        }
        throw new ServiceSpecException(value);
    }
}
