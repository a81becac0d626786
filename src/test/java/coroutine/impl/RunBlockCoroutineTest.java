/*
 * Checks RunBlockCoroutine and RunBlockWithContextCoroutine by calling invokeSuspend directly: the
 * first call runs the block on its receiver and returns its result, the next returns the resume
 * value unchanged, and a third throws IllegalStateException. A failed resume is rethrown before
 * the block runs.
 */
package coroutine.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Java, in the coroutines' package: invokeSuspend is protected. */
public class RunBlockCoroutineTest {

    /**
     * A continuation with an empty context that ignores its result, passed wherever the
     * constructors take one.
     */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    /**
     * JUnit builds a new instance for each test, so this count starts at 0 in both.
     */
    private int runs;

    /** The block: the receiver's length, counting its runs. */
    private final Function2<String, Continuation<? super Integer>, Object> block = (receiver, continuation) -> {
        runs++;
        return receiver.length();
    };

    @Test
    public void blockRunsOnceOnItsReceiverThenTheResumeValueThenItThrows() {
        RunBlockCoroutine<String, Integer> plain = new RunBlockCoroutine<>(DONE, DONE, block, "abc");
        RunBlockWithContextCoroutine<String, Integer> withContext =
                new RunBlockWithContextCoroutine<>(DONE, EmptyCoroutineContext.INSTANCE, DONE, EmptyCoroutineContext.INSTANCE, block, "abcd");
        assertEquals(3, plain.invokeSuspend(Unit.INSTANCE));
        assertEquals(4, withContext.invokeSuspend(Unit.INSTANCE));
        assertEquals("later", plain.invokeSuspend("later"));
        assertEquals("later", withContext.invokeSuspend("later"));
        assertThrows(IllegalStateException.class, () -> plain.invokeSuspend(Unit.INSTANCE));
        assertThrows(IllegalStateException.class, () -> withContext.invokeSuspend(Unit.INSTANCE));
        // One run each: 3 for abc and 4 for abcd, none on the later calls.
        assertEquals(2, runs);
    }

    @Test
    public void aFailedResumeIsRethrownWithoutRunningTheBlock() {
        RunBlockCoroutine<String, Integer> plain = new RunBlockCoroutine<>(DONE, DONE, block, "abc");
        // createFailure wraps the exception as a failed Result, the form a failed resume takes.
        assertThrows(ArithmeticException.class, () -> plain.invokeSuspend(ResultKt.createFailure(new ArithmeticException())));
        assertEquals(0, runs);
    }
}
