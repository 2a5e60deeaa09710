/*
 * Unit tests for three coroutine helpers: newCoroutineContext merging a scope's context with a
 * given one, getCallerFrame walking a chain of stack frames only when the undispatched marker is
 * present, and OnceCompletionHandler passing on only the first cause it receives. Frame builds a
 * chain of linked frames that records which of them were asked for their caller.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class CoroutineContextKtTest {
    /**
     * A suspended call in a chain of callers, noting when its caller is asked for.
     */
    private static class Frame implements Continuation<Object>, CoroutineStackFrame {
        private final Frame caller;
        /**
         * Set by getCallerFrame, so a test can tell whether a walk over the chain reached this
         * frame.
         */
        private boolean asked;

        Frame(Frame caller) {
            this.caller = caller;
        }

        @Override
        public CoroutineStackFrame getCallerFrame() {
            asked = true;
            // A null caller ends the chain.
            return caller;
        }

        @Override
        public StackTraceElement getStackTraceElement() {
            return null;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    /**
     * The scope carries only the name "scope". With a given name, the given one wins, and since
     * neither side has an interceptor the Default dispatcher is added; with IO given, the scope's
     * name stays and IO is kept instead of Default.
     */
    @Test
    public void newContextLetsTheGivenOneWinAndAddsTheDefaultDispatcherOnlyWhenMissing() {
        CoroutineScope scope = () -> new CoroutineName("scope");
        CoroutineContext merged = CoroutineContextKt.newCoroutineContext(scope, new CoroutineName("given"));
        assertEquals("given", merged.get(CoroutineName.Key).getName());
        assertSame(Dispatchers.getDefault(), merged.get(ContinuationInterceptor.Key));
        merged = CoroutineContextKt.newCoroutineContext(scope, Dispatchers.getIO());
        assertEquals("scope", merged.get(CoroutineName.Key).getName());
        assertSame(Dispatchers.getIO(), merged.get(ContinuationInterceptor.Key));
    }

    /**
     * A plain Continuation is no stack frame, so the result is null even with the marker. Without
     * the marker the walk never starts, so last is not asked. With it the walk goes last, then
     * first, then null, and returns null because neither frame is an UndispatchedCompletion.
     */
    @Test
    public void callerFrameNeedsAStackFrameAndTheUndispatchedMarker() {
        Frame first = new Frame(null);
        Frame last = new Frame(first);
        Continuation<Object> plain = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        assertNull(CoroutineContextKt.getCallerFrame(plain, new UndispatchedMarker(), null));
        assertNull(CoroutineContextKt.getCallerFrame(last, EmptyCoroutineContext.INSTANCE, null));
        assertEquals(false, last.asked);
        assertNull(CoroutineContextKt.getCallerFrame(last, new UndispatchedMarker(), null));
        assertTrue(last.asked && first.asked);
    }

    /**
     * Two calls through invoke and one through handleCancel reach the handler, yet the wrapped
     * lambda records just the first, the very exception passed.
     */
    @Test
    public void onceHandlerRunsOnceWithTheCause() {
        List<Object> causes = new ArrayList<>();
        OnceCompletionHandler handler = new OnceCompletionHandler(cause -> causes.add(cause));
        IllegalStateException cause = new IllegalStateException();
        handler.invoke(cause);
        handler.invoke(new RuntimeException());
        handler.handleCancel(null);
        assertEquals(1, causes.size());
        assertSame(cause, causes.get(0));
    }
}
