// Stand-in for the shaded protobuf ByteString (renamed): immutable bytes, held as protobuf's own ByteString.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public class g_2 {
    public final ByteString value;

    public g_2(ByteString value) {
        this.value = value;
    }

    public int size() {
        return value.size();
    }

    // toByteArray
    public byte[] f() {
        return value.toByteArray();
    }
}
