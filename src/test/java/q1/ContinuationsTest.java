package q1;

import static org.junit.Assert.*;

import app.healthconnect.HealthChannelHandler;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class ContinuationsTest {
    /** The calling suspend function's state: it finishes with what its callee finishes with. */
    static final class Caller extends vg.c_2 {
        Object outcome;

        Caller() {
            super(new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            });
        }

        @Override
        protected Object invokeSuspend(Object result) {
            outcome = result;
            return result;
        }
    }

    final SuspendableHandler handler = new SuspendableHandler();
    final HealthChannelHandler health = new HealthChannelHandler();
    final List<Function<vg.c_2, vg.c_2>> states = Arrays.asList(
            c -> new ListStepContinuation(handler, c), c -> new SetStepContinuation(handler, c),
            c -> new StepSevenContinuation(handler, c), c -> new StepEightContinuation(handler, c),
            c -> new StepOneContinuation(health, c), c -> new StepTwoContinuation(health, c),
            c -> new StepThreeContinuation(health, c), c -> new StepFourContinuation(health, c));

    @Test
    public void resumingHandsTheValueBackThroughTheOwnersCall() {
        for (Function<vg.c_2, vg.c_2> state : states) {
            Caller caller = new Caller();
            state.apply(caller).resumeWith("steps");
            assertEquals("steps", caller.outcome);
        }
    }

    @Test
    public void resumingWithAFailureFinishesWithThatFailure() {
        IllegalStateException failure = new IllegalStateException("denied");
        for (Function<vg.c_2, vg.c_2> state : states) {
            Caller caller = new Caller();
            state.apply(caller).resumeWith(ResultKt.createFailure(failure));
            assertSame(failure, ((Result.Failure) caller.outcome).exception);
        }
    }

    @Test
    public void aCallWithoutItsOwnFlaggedStateSuspends() {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Caller caller = new Caller();
        assertSame(suspended, handler.j(null, caller));
        assertSame(suspended, handler.h(null, caller));
        assertSame(suspended, handler.g(null, caller));
        assertSame(suspended, handler.a(null, caller));
        assertSame(suspended, health.h(null, caller));
        assertSame(suspended, health.j(null, caller));
        assertSame(suspended, health.g(null, caller));
        assertSame(suspended, health.k(caller));
        // Its own state, not flagged: a new call, not a resume.
        assertSame(suspended, handler.j(null, new ListStepContinuation(handler, caller)));
        // Another call's flagged state is not its own.
        SetStepContinuation other = new SetStepContinuation(handler, caller);
        other.label |= Integer.MIN_VALUE;
        assertSame(suspended, handler.j(null, other));
        assertNull(caller.outcome);
    }
}
