package q1;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend calls in their compiled form, each keeping its state in its own continuation class. A
 * call with its own continuation flagged by the sign bit of its label is a resume and finishes
 * with the value resumed with; any other call suspends with a new continuation, which nothing here
 * resumes.
 */
public final class SuspendableHandler {
    public Object j(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof ListStepContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new ListStepContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object h(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof SetStepContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new SetStepContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object g(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof StepSevenContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepSevenContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object a(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof StepEightContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepEightContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
