// Stand-in for the Kotlin stdlib's Pair (renamed): holds the served kotlin.Pair it stands for.
package pg;

import kotlin.Pair;

public final class g_2 {
    public final Pair pair;

    public g_2(Object first, Object second) {
        this.pair = new Pair(first, second);
    }
}
