// Stand-in for Tink's AES-SIV proto serialization maps (renamed): variant to output prefix type (a) and back (b).
package ta;

import ab.s1_2;

import com.google.crypto.tink.daead.AesSivParameters.Variant;

import java.security.GeneralSecurityException;

/**
 * Maps AES-SIV variants to output prefix types and back; LEGACY parses as CRUNCHY, so that round
 * trip does not return LEGACY.
 */
public final class a_2 {
    public static s1_2 a(Variant variant) throws GeneralSecurityException {
        if (variant == Variant.TINK) {
            return s1_2.TINK;
        }
        if (variant == Variant.CRUNCHY) {
            return s1_2.CRUNCHY;
        }
        if (variant == Variant.NO_PREFIX) {
            return s1_2.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static Variant b(s1_2 outputPrefixType) throws GeneralSecurityException {
        switch (outputPrefixType) {
            case TINK:
                return Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return Variant.CRUNCHY;
            case RAW:
                return Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.b());
        }
    }
}
