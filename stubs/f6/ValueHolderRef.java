// Stand-in for a library's lazily found reflection handles (renamed).
package f6;

import app.provider.IndexedProvider;
import pg.ValueHolder;

public final class ValueHolderRef {
    /** SQLiteDatabase's hidden getThreadSession method, found on first use, or null. */
    public static Object threadSessionMethod = new ValueHolder(new IndexedProvider(8));
}
