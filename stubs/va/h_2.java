// Stand-in for Tink's LegacyProtoKey (renamed): a key known only by its proto serialization (a).
package va;

import ab.s1_2;

import java.security.GeneralSecurityException;

import p9.tb_2;

public final class h_2 extends tb_2 {
    public final b0_2 a;

    public h_2(b0_2 serialization) {
        a = serialization;
    }

    // Only RAW keys go without an id requirement.
    public static void d(b0_2 serialization) throws GeneralSecurityException {
        if ((serialization.e == s1_2.RAW) != (serialization.f == null)) {
            throw new GeneralSecurityException("Id requirement does not match output prefix type " + serialization.e);
        }
    }
}
