package q1;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended call of the owner's j; savedList, savedSet and savedItem carry its
 * locals across the suspension point.
 */
public final class ListStepContinuation extends ContinuationImpl {

    public final SuspendableHandler owner;

    public int label;

    public Object result;

    public List savedList;

    public Set savedSet;

    public f2.b_2 savedItem;

    public ListStepContinuation(SuspendableHandler owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label so the owner resumes this call instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
