// Stand-in for one of Tink's serialization or primitive constructor interfaces (renamed): a key serialization to a key.
package va;

import java.security.GeneralSecurityException;

public interface r {
    p9.tb_2 g(e0_2 serialization) throws GeneralSecurityException;
}
