// Stand-in for Tink's AesSivKey (renamed): parameters (a), secret key bytes (b), output prefix (c), id requirement (d).
package sa;

import com.google.crypto.tink.util.Bytes;

import k8.i_2;

import p9.tb_2;

public final class a_2 extends tb_2 {
    public final d_2 a;
    public final i_2 b;
    public final Bytes c;
    public final Integer d;

    public a_2(d_2 parameters, i_2 keyBytes, Bytes outputPrefix, Integer idRequirement) {
        a = parameters;
        b = keyBytes;
        c = outputPrefix;
        d = idRequirement;
    }
}
