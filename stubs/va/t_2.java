// Stand-in for one of Tink's serialization or primitive constructor interfaces (renamed): a key template to parameters.
package va;

import java.security.GeneralSecurityException;

public interface t_2 {
    ma.j c(c0 serialization) throws GeneralSecurityException;
}
