// Stand-in for a renamed throw helper: o throws the message as a GeneralSecurityException.
package lh;

import java.security.GeneralSecurityException;

public final class c_2 {
    public static void o(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
