// Stand-in for the builder of Tink's AesSivParameters (renamed): Tink's own builder checks size and variant.
package mc;

import com.google.crypto.tink.daead.AesSivParameters;

import java.security.GeneralSecurityException;

import sa.d_2;

public final class c_2 {
    private int keySize;
    public AesSivParameters.Variant c;

    public void v(int keySize) {
        this.keySize = keySize;
    }

    public d_2 m() throws GeneralSecurityException {
        AesSivParameters parameters = AesSivParameters.builder().setKeySizeBytes(keySize).setVariant(c).build();
        return new d_2(parameters.getKeySizeBytes(), parameters.getVariant());
    }
}
