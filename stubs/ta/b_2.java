// Stand-in for Tink's LegacyFullDeterministicAead (renamed): puts the output prefix before each ciphertext and checks it on decryption.
package ta;

import ab.s1_2;

import com.google.crypto.tink.DeterministicAead;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Prepends the prefix to each inner ciphertext and, on decryption, rejects input lacking it before
 * decrypting the rest; the output prefix type argument is ignored.
 */
public class b_2 implements ma.b_2 {
    private final DeterministicAead primitive;
    private final byte[] prefix;

    public b_2(DeterministicAead primitive, s1_2 outputPrefixType, byte[] prefix) {
        this.primitive = primitive;
        this.prefix = prefix;
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = primitive.encryptDeterministically(plaintext, associatedData);
        byte[] result = Arrays.copyOf(prefix, prefix.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, result, prefix.length, ciphertext.length);
        return result;
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < prefix.length || !Arrays.equals(prefix, 0, prefix.length, ciphertext, 0, prefix.length)) {
            throw new GeneralSecurityException("wrong prefix");
        }
        return primitive.decryptDeterministically(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), associatedData);
    }
}
