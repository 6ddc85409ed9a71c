// Stand-in for the Kotlin stdlib's collectionSizeOrDefault (renamed): hands on to kotlin.collections.CollectionsKt.
package qg;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static int g(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
