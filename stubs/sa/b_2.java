// Stand-in for the parameter check of Tink's AES-SIV primitive (renamed): only 64-byte keys are accepted.
package sa;

import java.security.InvalidAlgorithmParameterException;

public final class b_2 {
    public static void a(d_2 parameters) throws InvalidAlgorithmParameterException {
        if (parameters.a != 64) {
            throw new InvalidAlgorithmParameterException("invalid key size: " + parameters.a + ". Valid keys must have 64 bytes.");
        }
    }
}
