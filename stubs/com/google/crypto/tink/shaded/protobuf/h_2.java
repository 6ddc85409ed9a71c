// Stand-in for the shaded protobuf literal ByteString (renamed): d copies a slice of an array.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public final class h_2 extends g_2 {
    private h_2(ByteString value) {
        super(value);
    }

    public static h_2 d(byte[] bytes, int offset, int length) {
        return new h_2(ByteString.copyFrom(bytes, offset, length));
    }
}
