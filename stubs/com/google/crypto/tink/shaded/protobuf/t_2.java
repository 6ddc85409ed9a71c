// Stand-in for the shaded protobuf-lite message builder (renamed): b is the message being built.
package com.google.crypto.tink.shaded.protobuf;

public class t_2 {
    public Object b;

    public t_2(Object message) {
        b = message;
    }

    // Copy-on-write before a change in protobuf-lite; each builder here is used once, so the
    // message is never shared before it is built.
    public void e() {
    }

    public Object b() {
        return b;
    }
}
