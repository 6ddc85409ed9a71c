// Stand-in for the Kotlin stdlib's ContinuationImpl (renamed): the base of compiled suspend calls' state.
package vg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
