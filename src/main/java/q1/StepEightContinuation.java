package q1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended call of the owner's a; result keeps the value handed back on resume.
 */
public final class StepEightContinuation extends ContinuationImpl {

    public final SuspendableHandler owner;

    public int label;

    public Object result;

    public StepEightContinuation(SuspendableHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the owner resumes this call instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
