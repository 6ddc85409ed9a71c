// Stand-in for the Kotlin stdlib's mapOf and mapCapacity (renamed): hands on to kotlin.collections.MapsKt.
package qg;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import pg.g_2;

public final class v_2 {
    /** An ordered map of the pairs; where two share a key, the later pair wins. */
    public static Map c(g_2[] pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = pairs[i].pair;
        }
        return MapsKt.mapOf(kotlinPairs);
    }

    /** A HashMap capacity that holds n entries without rehashing. */
    public static int b(int n) {
        return MapsKt.mapCapacity(n);
    }
}
