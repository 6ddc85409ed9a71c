// Stand-in for Tink's ProtoKeySerialization (renamed): type URL (a), encoded key (c), key material type (d), output prefix type (e), id requirement (f).
package va;

import ab.s1_2;
import ab.w0_2;

import com.google.protobuf.ByteString;

public final class b0_2 implements e0_2 {
    public final String a;
    public final ByteString c;
    public final w0_2 d;
    public final s1_2 e;
    public final Integer f;

    private b0_2(String typeUrl, ByteString value, w0_2 keyMaterialType, s1_2 outputPrefixType, Integer idRequirement) {
        a = typeUrl;
        c = value;
        d = keyMaterialType;
        e = outputPrefixType;
        f = idRequirement;
    }

    public static b0_2 a(String typeUrl, ByteString value, w0_2 keyMaterialType, s1_2 outputPrefixType, Integer idRequirement) {
        return new b0_2(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
