package q1;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended call of the owner's h; savedObject and savedSet carry its locals
 * across the suspension point.
 */
public final class SetStepContinuation extends ContinuationImpl {

    public final SuspendableHandler owner;

    public int label;

    public Object result;

    public Object savedObject;

    public Set savedSet;

    public SetStepContinuation(SuspendableHandler owner, ContinuationImpl continuation) {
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
