// Stand-in for Tink's AesSivParameters (renamed): key size in bytes (a) and variant (b).
package sa;

import com.google.crypto.tink.daead.AesSivParameters;

import mc.c_2;

public final class d_2 extends ma.j {
    public final int a;
    public final AesSivParameters.Variant b;

    public d_2(int keySize, AesSivParameters.Variant variant) {
        a = keySize;
        b = variant;
    }

    public static c_2 b() {
        return new c_2();
    }
}
