// Stand-in for Tink's AesSivKey proto message (renamed): encoded and parsed by Tink's own message.
package ab;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.InvalidProtocolBufferException;

public final class f0_2 {
    private final AesSivKey.Builder proto;

    private f0_2(AesSivKey.Builder proto) {
        this.proto = proto;
    }

    public static t_2 C() {
        return new t_2(new f0_2(AesSivKey.newBuilder()));
    }

    public static void z(f0_2 key, g_2 keyValue) {
        key.proto.setKeyValue(keyValue.value);
    }

    public static f0_2 D(g_2 bytes, n_2 registry) throws b0_2 {
        try {
            return new f0_2(AesSivKey.parseFrom(bytes.value, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new b0_2(e);
        }
    }

    public g_2 A() {
        return new g_2(proto.getKeyValue());
    }

    public int B() {
        return proto.getVersion();
    }

    public g_2 f() {
        return new g_2(proto.build().toByteString());
    }
}
