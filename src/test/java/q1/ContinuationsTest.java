/*
 * Checks the state continuations of SuspendableHandler and HealthChannelHandler. Each is built
 * around a recording caller, and resuming it must deliver the value or the failure to that caller.
 * Calls handed a continuation that is not their flagged state must suspend.
 */
package q1;

import static org.junit.Assert.*;

import app.healthconnect.HealthChannelHandler;
import java.util.List;
import java.util.function.Function;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.junit.Test;

public class ContinuationsTest {
	/**
	 * A minimal ContinuationImpl whose invokeSuspend records whatever reaches it; its completion
	 * ignores the result.
	 */
	static final class Caller extends ContinuationImpl {
		Object outcome;

		Caller() {
			super(new Continuation<Object>() {
				public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
				public void resumeWith(Object result) {}
			});
		}

		@Override
		protected Object invokeSuspend(Object result) {
			return outcome = result;
		}
	}

	final SuspendableHandler q = new SuspendableHandler();
	final HealthChannelHandler h = new HealthChannelHandler();
	/**
	 * Each function wraps a caller in one state continuation bound to q or h.
	 */
	final List<Function<ContinuationImpl, ContinuationImpl>> states = List.of(
			c -> new ListStepContinuation(q, c), c -> new SetStepContinuation(q, c),
			c -> new StepSevenContinuation(q, c), c -> new StepEightContinuation(q, c),
			c -> new StepOneContinuation(h, c), c -> new StepTwoContinuation(h, c),
			c -> new StepThreeContinuation(h, c), c -> new StepFourContinuation(h, c));

	@Test
	public void resumeFinishesOwnersCallWithValue() {
		Exception failure = new IllegalStateException();
		for (Function<ContinuationImpl, ContinuationImpl> state : states) {
			Caller caller = new Caller(), failed = new Caller();
			// Kotlin's resumeWith runs the state's invokeSuspend and, once that returns a value,
			// continues into the caller's invokeSuspend, so outcome holds "steps" or the boxed
			// Result.Failure.
			state.apply(caller).resumeWith("steps");
			state.apply(failed).resumeWith(ResultKt.createFailure(failure));
			assertEquals("steps", caller.outcome);
			assertSame(failure, ((Result.Failure) failed.outcome).exception);
		}
	}

	@Test
	public void callWithoutOwnFlaggedStateSuspends() {
		Caller c = new Caller();
		SetStepContinuation other = new SetStepContinuation(q, c);
		// Only the sign bit is set on this SetStepContinuation. Every call below must return the
		// suspension marker, whether it is given the plain caller, an unflagged
		// ListStepContinuation or this flagged continuation of another type.
		other.label |= Integer.MIN_VALUE;
		for (Object r : List.of(q.j(null, c), q.h(null, c), q.g(null, c), q.a(null, c), h.h(null, c), h.j(null, c),
				h.g(null, c), h.k(c), q.j(null, new ListStepContinuation(q, c)), q.j(null, other))) {
			assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), r);
		}
	}
}
