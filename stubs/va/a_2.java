// Stand-in for Tink's key manager registry (renamed): d.a(primitive, typeUrl).a(key) hands on to Tink's Registry for deterministic AEAD keys.
package va;

import ab.s1_2;

import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class a_2 {
    public static final a_2 d = new a_2(null);

    private final KeyManager<DeterministicAead> manager;

    private a_2(KeyManager<DeterministicAead> manager) {
        this.manager = manager;
    }

    // The key manager of a key type; the primitives asked for here are deterministic AEADs.
    public a_2 a(Class<?> primitive, String typeUrl) throws GeneralSecurityException {
        DeterministicAeadConfig.register();
        return new a_2(Registry.getKeyManager(typeUrl, DeterministicAead.class));
    }

    // The raw primitive of an encoded key.
    public Object a(ByteString serializedKey) throws GeneralSecurityException {
        return new ta.b_2(manager.getPrimitive(serializedKey), s1_2.RAW, new byte[0]);
    }
}
