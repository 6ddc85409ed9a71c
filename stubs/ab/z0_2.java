// Stand-in for the builder of Tink's KeyTemplate proto message (renamed): type URL, value, output prefix type.
package ab;

import com.google.crypto.tink.shaded.protobuf.t_2;
import com.google.protobuf.ByteString;

public final class z0_2 extends t_2 {
    z0_2(a1_2 template) {
        super(template);
    }

    public void i(String typeUrl) {
        e();
        ((a1_2) b).proto.setTypeUrl(typeUrl);
    }

    public void j(ByteString value) {
        e();
        ((a1_2) b).proto.setValue(value);
    }

    public void h(s1_2 outputPrefixType) {
        e();
        ((a1_2) b).proto.setOutputPrefixTypeValue(outputPrefixType.b());
    }
}
