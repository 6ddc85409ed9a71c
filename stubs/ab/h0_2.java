// Stand-in for Tink's AesSivKeyFormat proto message (renamed): encoded and parsed by Tink's own message.
package ab;

import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.n_2;
import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.InvalidProtocolBufferException;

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

    public static h0_2 D(g_2 bytes, n_2 registry) throws b0_2 {
        try {
            return new h0_2(AesSivKeyFormat.parseFrom(bytes.value, registry.registry).toBuilder());
        } catch (InvalidProtocolBufferException e) {
            throw new b0_2(e);
        }
    }

    public int A() {
        return proto.getKeySize();
    }

    public int B() {
        return proto.getVersion();
    }

    public g_2 f() {
        return new g_2(proto.build().toByteString());
    }
}
