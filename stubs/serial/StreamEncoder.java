// Stand-in for Firebase's data encoder interface (renamed): writes an object to a stream.
package serial;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(OutputStream out, Object value) throws IOException;
}
