/*
 * Tests that AesSivKeyManager turns AES-SIV parameters into Tink key templates and back,
 * serializes and parses keys, and builds deterministic AEAD primitives whose ciphertexts start
 * with Tink's output prefix. Static helpers build parameters, templates and stored keys, including
 * malformed ones. Failures are checked by exception type and exact message.
 */
package q1;

import static org.junit.Assert.*;
import static q1.AesSivKeyManager.*;

import ab.s1_2;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.daead.AesSivParameters.Variant;
import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.util.Bytes;
import com.google.protobuf.ByteString;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import p9.tb_2;
import org.junit.function.ThrowingRunnable;

public class AesSivKeyManagerTest {
    static final String URL = "type.googleapis.com/google.crypto.tink.AesSivKey";
    /**
     * KEY is 64 bytes, the size the primitive tests use; the static block sets one byte so that
     * the key is not all zero.
     */
    static final byte[] KEY = new byte[64], PT = "plain".getBytes(), AD = "ad".getBytes();
    static final Class<GeneralSecurityException> GSE = GeneralSecurityException.class;
    /**
     * A one-byte payload that both the parameter parser and the key parser are expected to reject.
     */
    static final ByteString BAD = ByteString.copyFrom(new byte[] {8});
    /**
     * The instance shared by the template, key and primitive tests.
     */
    final AesSivKeyManager m = new AesSivKeyManager(10);

    static { KEY[3] = 9; }

    /**
     * Sets the size and variant on a fresh builder and builds the parameters object the key
     * manager takes.
     */
    static sa.d_2 params(int size, Variant variant) throws GeneralSecurityException {
        mc.c_2 b = sa.d_2.b();
        b.v(size);
        b.c = variant;
        return b.m();
    }

    /**
     * Builds a template from a raw URL, value and prefix type, so tests can feed in a wrong URL,
     * version or payload.
     */
    static va.c0 template(String url, ByteString value, s1_2 type) {
        ab.z0_2 b = ab.a1_2.G();
        b.i(url);
        b.j(value);
        b.h(type);
        return va.c0.f((ab.a1_2) b.b());
    }

    static ByteString format(int size, int version) {
        return AesSivKeyFormat.newBuilder().setKeySize(size).setVersion(version).build().toByteString();
    }

    /**
     * Wraps a serialized key as a symmetric stored key with the given prefix type and optional id;
     * the overload below serializes an AesSivKey proto under the correct URL.
     */
    static va.b0_2 stored(String url, ByteString value, s1_2 type, Integer id) {
        return va.b0_2.a(url, value, ab.w0_2.SYMMETRIC, type, id);
    }

    static va.b0_2 stored(byte[] key, int version, s1_2 type, Integer id) {
        return stored(URL, AesSivKey.newBuilder().setKeyValue(ByteString.copyFrom(key)).setVersion(version).build().toByteString(), type, id);
    }

    /**
     * Asserts both the exception type and its exact message.
     */
    static void assertThrown(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(type, call).getMessage());
    }

    @Test
    public void parametersRoundTripThroughKeyTemplate() throws Exception {
        // TINK parameters of size 64 must give a template with the AES-SIV URL, the TINK prefix
        // and a format of key size 64, and parsing that template must restore both values.
        va.c0 t = m.b(params(64, Variant.TINK));
        assertEquals(URL, t.c.E());
        assertEquals(s1_2.TINK, t.c.D());
        assertEquals(64, AesSivKeyFormat.parseFrom(t.c.F()).getKeySize());
        sa.d_2 back = (sa.d_2) m.c(t);
        assertEquals(64, back.a);
        assertEquals(Variant.TINK, back.b);
    }

    @Test
    public void templateVariantsAndRejections() throws Exception {
        assertEquals(s1_2.RAW, m.b(params(32, Variant.NO_PREFIX)).c.D());
        // A LEGACY template parses to the CRUNCHY variant and a RAW one to NO_PREFIX, so the
        // prefix type alone decides the variant.
        sa.d_2 legacy = (sa.d_2) m.c(template(URL, format(48, 0), s1_2.LEGACY));
        assertEquals(48, legacy.a);
        assertEquals(Variant.CRUNCHY, legacy.b);
        assertEquals(Variant.NO_PREFIX, ((sa.d_2) m.c(template(URL, format(48, 0), s1_2.RAW))).b);
        // A wrong URL, version 1 and unparsable bytes each fail with their own message; in the URL
        // case the bad URL follows a colon.
        assertThrown(IllegalArgumentException.class, "Wrong type URL in call to AesSivParameters.parseParameters: x",
                () -> m.c(template("x", format(64, 0), s1_2.RAW)));
        assertThrown(GSE, "Only version 0 keys are accepted", () -> m.c(template(URL, format(64, 1), s1_2.RAW)));
        assertThrown(GSE, "Parsing AesSivParameters failed: ", () -> m.c(template(URL, BAD, s1_2.RAW)));
    }

    @Test
    public void keyRoundTripThroughSerialization() throws Exception {
        // Assembles a key with TINK parameters, KEY's bytes and id 7, then serializes it and
        // parses it back.
        la.h0_2 b = new la.h0_2(23, false);
        b.b = params(64, Variant.TINK);
        b.c = new k8.i_2(Bytes.copyFrom(KEY), 5);
        b.d = 7;
        // Serialization must keep the URL, the prefix type, the id and the key bytes.
        va.b0_2 s = m.i(b.I());
        assertEquals(URL, s.a);
        assertEquals(s1_2.TINK, s.e);
        assertEquals(Integer.valueOf(7), s.f);
        assertArrayEquals(KEY, AesSivKey.parseFrom(s.c).getKeyValue().toByteArray());
        sa.a_2 key = (sa.a_2) m.g(s);
        assertEquals(64, key.a.a);
        assertArrayEquals(KEY, ((Bytes) key.b.b).toByteArray());
        assertEquals(Integer.valueOf(7), key.d);
        // A TINK output prefix is 0x01 followed by the id as four big-endian bytes, so id 7 gives
        // {1, 0, 0, 0, 7}.
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, key.c.toByteArray());
    }

    @Test
    public void keyParsingRules() throws Exception {
        // A 32-byte RAW key with no id parses, giving NO_PREFIX and an empty output prefix, while
        // a 20-byte key is refused at parse time.
        sa.a_2 key = (sa.a_2) m.g(stored(new byte[32], 0, s1_2.RAW, null));
        assertEquals(32, key.a.a);
        assertEquals(Variant.NO_PREFIX, key.a.b);
        assertEquals(0, key.c.toByteArray().length);
        assertThrows(GSE, () -> m.g(stored(new byte[20], 0, s1_2.RAW, null)));
        assertThrown(GSE, "Only version 0 keys are accepted", () -> m.g(stored(KEY, 1, s1_2.RAW, null)));
        assertThrown(GSE, "Parsing AesSivKey failed", () -> m.g(stored(URL, BAD, s1_2.RAW, null)));
    }

    @Test
    public void primitiveEncryptsDeterministically() throws Exception {
        // A TINK key with id 5 becomes the primitive; encrypting the same plaintext and associated
        // data twice must give identical ciphertexts.
        ma.b_2 daead = (ma.b_2) m.h(m.g(stored(KEY, 0, s1_2.TINK, 5)));
        byte[] ct = daead.encryptDeterministically(PT, AD);
        assertArrayEquals(ct, daead.encryptDeterministically(PT, AD));
        assertArrayEquals(new byte[] {1, 0, 0, 0, 5}, Arrays.copyOf(ct, 5));
        assertArrayEquals(PT, daead.decryptDeterministically(ct, AD));
        // Decryption must throw both for different associated data and for a ciphertext with its
        // last bit flipped.
        assertThrows(GSE, () -> daead.decryptDeterministically(ct, "x".getBytes()));
        ct[ct.length - 1] ^= 1;
        assertThrows(GSE, () -> daead.decryptDeterministically(ct, AD));
        tb_2 small = m.g(stored(new byte[32], 0, s1_2.RAW, null));
        // The 32-byte key that parsed above is refused only when the primitive is built.
        assertThrows(GSE, () -> m.h(small));
    }

    /**
     * Builds the primitive from a stored key wrapped in va.h_2, using an instance constructed with
     * 3.
     */
    static ma.b_2 legacy(s1_2 type, Integer id) throws GeneralSecurityException {
        return (ma.b_2) new AesSivKeyManager(3).h(new va.h_2(stored(KEY, 0, type, id)));
    }

    @Test
    public void storedKeyPrimitiveCarriesOutputPrefix() throws Exception {
        byte[] raw = legacy(s1_2.RAW, null).encryptDeterministically(PT, AD);
        // With id 0x01020304 the TINK prefix is {1, 1, 2, 3, 4}; LEGACY and CRUNCHY both lead with
        // 0, giving {0, 1, 2, 3, 4}.
        byte[][] prefixes = {{1, 1, 2, 3, 4}, {0, 1, 2, 3, 4}, {0, 1, 2, 3, 4}};
        s1_2[] types = {s1_2.TINK, s1_2.LEGACY, s1_2.CRUNCHY};
        for (int i = 0; i < 3; i++) {
            ma.b_2 daead = legacy(types[i], 0x01020304);
            byte[] ct = daead.encryptDeterministically(PT, AD);
            assertArrayEquals(prefixes[i], Arrays.copyOf(ct, 5));
            // After the five prefix bytes, each ciphertext equals the RAW one, and decrypting the
            // prefixed text still returns the plaintext.
            assertArrayEquals(raw, Arrays.copyOfRange(ct, 5, ct.length));
            assertArrayEquals(PT, daead.decryptDeterministically(ct, AD));
        }
        // UNKNOWN_PREFIX is refused when the primitive is built, and the message gives its enum
        // number, 0.
        assertThrown(GSE, "unknown output prefix type 0", () -> legacy(s1_2.UNKNOWN_PREFIX, 1));
    }

    @Test
    public void throwHelpersThrowPrefixAndValuesInOrder() {
        // Each helper throws its own exception type with the prefix argument first and the other
        // arguments appended in order, so throwInternalError(1, "x", "p") gives "p1x".
        assertThrown(com.google.android.gms.internal.measurement.d0_2.class, "p1x", () -> throwInternalError(1, "x", "p"));
        assertThrown(IllegalArgumentException.class, "p1", () -> throwIllegalArgument(1, "p"));
        assertThrown(IndexOutOfBoundsException.class, "m", () -> throwIndexOutOfBounds("m"));
        assertThrown(IndexOutOfBoundsException.class, "p1a2b", () -> throwIndexOutOfBoundsWithDetails("p", 1, "a", 2, "b"));
        assertThrown(IllegalArgumentException.class, "pabc", () -> throwIllegalArgumentWithDetails("p", "a", "b", "c"));
        assertThrown(IllegalStateException.class, "pabcd", () -> throwIllegalStateWithDetails("p", "a", "b", "c", "d"));
        assertThrown(IllegalStateException.class, "p1", () -> throwIllegalState(1, "p"));
        assertThrown(RuntimeException.class, "m", () -> throwRuntime("m"));
        assertThrown(IOException.class, "io", () -> throwIOException("io"));
    }

    @Test
    public void sharedInterfaceCalls() {
        // m.a answers false for the arguments 1 to 5.
        assertFalse(m.a(1, 2, 3, 4, 5));
        List<com.google.firebase.components.Component<?>> components = List.of();
        // processRegistrar returns the very list the registrar lambda supplies.
        assertSame(components, m.processRegistrar(() -> components));
        for (int kind : new int[] {8, 0}) {
            // Instances built with 8 and with 0 give the same result: the token stays "tok" and
            // the "1.5s" string comes back as 1500.
            Task<?> task = new AesSivKeyManager(kind).then(new nb.a_2("tok", "1.5s"));
            assertEquals("tok", ((nb.b_2) task.getResult()).a);
            assertEquals(1500, ((nb.b_2) task.getResult()).b);
        }
    }
}
