// Stand-in for the Kotlin stdlib's `to` (renamed): makes a pair of its two arguments.
package r9;

import pg.g_2;

public final class f0_2 {
    public static g_2 a(Object first, Object second) {
        return new g_2(first, second);
    }
}
