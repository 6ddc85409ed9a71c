// Stand-in for one of Tink's serialization or primitive constructor interfaces (renamed): a key to its serialization.
package va;

import java.security.GeneralSecurityException;

public interface c_2 {
    b0_2 i(p9.tb_2 key) throws GeneralSecurityException;
}
