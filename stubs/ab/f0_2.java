// Stand-in for Tink's AesSivKey proto message (renamed): encoded and parsed by Tink's own message.
package ab;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Keeps a builder of Tink's AesSivKey message: C starts an empty one, z sets the key bytes, f
 * encodes them and D parses them.
 */
public final class f0_2 {
    private final AesSivKey.Builder proto;

    private f0_2(AesSivKey.Builder proto) {
        this.proto = proto;
    }

    public static t_2 C() {
        return new t_2(new f0_2(AesSivKey.newBuilder()));
    }

    public static void z(f0_2 key, ByteString keyValue) {
        key.proto.setKeyValue(keyValue);
    }

    public static f0_2 D(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new f0_2(AesSivKey.parseFrom(bytes, registry).toBuilder());
    }

    public ByteString A() {
        return proto.getKeyValue();
    }

    public int B() {
        return proto.getVersion();
    }

    public ByteString f() {
        return proto.build().toByteString();
    }
}
