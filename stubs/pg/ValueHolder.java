// Stand-in for the Kotlin stdlib's Lazy (renamed): hands on to kotlin.LazyKt.lazy.
package pg;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ValueHolder {
    private final Lazy lazy;

    public ValueHolder(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    /** The initializer's value, computed on the first call and kept. */
    public Object getValue() {
        return lazy.getValue();
    }
}
