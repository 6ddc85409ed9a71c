// Stand-in for the Play services RPC error helper (renamed): throws an IOException with the message.
package errors;

import java.io.IOException;

public final class RpcErrors {
    public static void throwIoException(String message) throws IOException {
        throw new IOException(message);
    }
}
