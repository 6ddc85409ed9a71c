package app.healthconnect;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import q1.StepFourContinuation;
import q1.StepOneContinuation;
import q1.StepThreeContinuation;
import q1.StepTwoContinuation;

/**
 * Suspend calls of the Health Connect channel in their compiled form, each keeping its state in
 * its own continuation class in q1. A call with its own continuation flagged by the sign bit of
 * its label is a resume and finishes with the value resumed with; any other call suspends with a
 * new continuation, which nothing here resumes.
 */
public final class HealthChannelHandler {
    public Object h(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof StepOneContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepOneContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object j(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof StepTwoContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepTwoContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object g(Object argument, ContinuationImpl continuation) {
        if (continuation instanceof StepFourContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepFourContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public Object k(ContinuationImpl continuation) {
        if (continuation instanceof StepThreeContinuation c && (c.label & Integer.MIN_VALUE) != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.result;
        }
        new StepThreeContinuation(this, continuation);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
