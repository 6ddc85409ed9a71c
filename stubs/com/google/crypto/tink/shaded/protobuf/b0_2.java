// Stand-in for the shaded protobuf InvalidProtocolBufferException (renamed): a message failed to parse.
package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

public class b0_2 extends IOException {
    public b0_2(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
