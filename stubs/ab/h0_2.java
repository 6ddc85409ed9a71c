// Stand-in for Tink's AesSivKeyFormat proto message (renamed): encoded and parsed by Tink's own message.
package ab;

import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Keeps a builder of Tink's AesSivKeyFormat message: C starts an empty one, z sets the key size, f
 * encodes it and D parses it.
 */
public final class h0_2 {
    private final AesSivKeyFormat.Builder proto;

    private h0_2(AesSivKeyFormat.Builder proto) {
        this.proto = proto;
    }

    public static t_2 C() {
        return new t_2(new h0_2(AesSivKeyFormat.newBuilder()));
    }

    public static void z(h0_2 format, int keySize) {
        format.proto.setKeySize(keySize);
    }

    public static h0_2 D(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new h0_2(AesSivKeyFormat.parseFrom(bytes, registry).toBuilder());
    }

    public int A() {
        return proto.getKeySize();
    }

    public int B() {
        return proto.getVersion();
    }

    public ByteString f() {
        return proto.build().toByteString();
    }
}
