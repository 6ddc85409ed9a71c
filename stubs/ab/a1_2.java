// Stand-in for Tink's KeyTemplate proto message (renamed), held as Tink's own message.
package ab;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

public final class a1_2 {
    final KeyTemplate.Builder proto = KeyTemplate.newBuilder();

    public static z0_2 G() {
        return new z0_2(new a1_2());
    }

    public String E() {
        return proto.getTypeUrl();
    }

    public ByteString F() {
        return proto.getValue();
    }

    public s1_2 D() {
        return s1_2.values()[proto.getOutputPrefixTypeValue()];
    }
}
