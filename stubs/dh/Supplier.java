// Stand-in for the Kotlin stdlib's Function0 (renamed): a served kotlin.jvm.functions.Function0.
package dh;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    @Override
    Object invoke();
}
