// Stand-in for one of Tink's serialization or primitive constructor interfaces (renamed): a key to its primitive.
package va;

import java.security.GeneralSecurityException;

public interface e {
    Object h(p9.tb_2 key) throws GeneralSecurityException;
}
