// Stand-in for one of Tink's serialization or primitive constructor interfaces (renamed): parameters to a key template.
package va;

import java.security.GeneralSecurityException;

public interface x_2 {
    c0 b(ma.j parameters) throws GeneralSecurityException;
}
