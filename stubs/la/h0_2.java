// Stand-in for a shared builder (renamed) used here as the builder of Tink's AesSivKey (kind 23): parameters (b), key bytes (c), id requirement (d).
package la;

import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;

import k8.i_2;
import sa.a_2;
import sa.d_2;

public final class h0_2 {
    public d_2 b;
    public i_2 c;
    public Integer d;

    public h0_2(int kind, boolean unused) {
    }

    public a_2 I() throws GeneralSecurityException {
        if ((b.b == AesSivParameters.Variant.NO_PREFIX) != (d == null)) {
            throw new GeneralSecurityException("Id requirement does not match the variant " + b.b);
        }
        Bytes prefix = b.b == AesSivParameters.Variant.TINK ? OutputPrefixUtil.getTinkOutputPrefix(d)
                : b.b == AesSivParameters.Variant.CRUNCHY ? OutputPrefixUtil.getLegacyOutputPrefix(d) : OutputPrefixUtil.EMPTY_PREFIX;
        return new a_2(b, c, prefix, d);
    }
}
