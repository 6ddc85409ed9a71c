// Stand-in for an immutable byte string (renamed): a copy of the bytes it was made from.
package bytes;

import java.util.Arrays;

public final class ByteBlob {
    public final byte[] bytes;

    private ByteBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlob copyFrom(byte[] bytes, int length) {
        return new ByteBlob(Arrays.copyOf(bytes, length));
    }
}
