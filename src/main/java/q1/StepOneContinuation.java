package q1;

import app.healthconnect.HealthChannelHandler;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended call of the owner's h; result keeps the value handed back when that
 * call resumes.
 */
public final class StepOneContinuation extends ContinuationImpl {

    public final HealthChannelHandler owner;

    public int label;

    public Object result;

    public StepOneContinuation(HealthChannelHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the owner resumes this call instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
