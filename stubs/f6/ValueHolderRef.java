// Stand-in for a library's lazily found reflection handles (renamed).
package f6;

import app.provider.IndexedProvider;
import kotlin.LazyKt;

public final class ValueHolderRef {
    /** SQLiteDatabase's hidden getThreadSession method, found on first use, or null. */
    public static Object threadSessionMethod = LazyKt.lazy(new IndexedProvider(8));
}
