// Stand-in for a renamed unchecked exception of Play services measurement: a message and a kind code.
package com.google.android.gms.internal.measurement;

public class d0_2 extends RuntimeException {
    public d0_2(String message, int kind) {
        super(message);
    }
}
