// Stand-in for Tink's AES-SIV primitive (renamed): Tink's subtle AesSiv with the key's output prefix before each ciphertext.
package bb;

import com.google.crypto.tink.subtle.AesSiv;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

public final class d_2 extends ta.b_2 {
    public d_2(byte[] key, Bytes outputPrefix) throws GeneralSecurityException {
        super(new AesSiv(key), null, outputPrefix.toByteArray());
    }
}
