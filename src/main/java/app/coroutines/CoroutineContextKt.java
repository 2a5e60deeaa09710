/*
 * Builds the context for a new coroutine from a scope's context plus an added context, and looks
 * up a caller frame for undispatched resumption. newCoroutineContext merges the two sides through
 * mergeContexts, which asks each side through ActiveFlagFolder whether it reports a thread-local
 * element and, if either does, rebuilds them element by element with ContextPlusElement before
 * joining them. The merged result gains the default dispatcher when it carries no continuation
 * interceptor. getCallerFrame returns null unless the continuation is a stack frame and the
 * context holds the UndispatchedMarker key, and only then walks the frame chain.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineContextKt {

    private static final boolean hasThreadLocalElement(CoroutineContext context) {
        // Folds from FALSE through ActiveFlagFolder, so the answer is whatever that folder carries
        // through every element of the context.
        return ((Boolean) context.fold(Boolean.FALSE, ActiveFlagFolder.INSTANCE)).booleanValue();
    }

    /**
     * The flag isNewCoroutine is not read here. When neither side reports a thread-local element
     * this is a plain plus.
     */
    private static final CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext addedContext, boolean isNewCoroutine) {
        boolean contextHasThreadLocal = hasThreadLocalElement(context);
        boolean addedHasThreadLocal = hasThreadLocalElement(addedContext);
        if (!contextHasThreadLocal && !addedHasThreadLocal) {
            // With plus, elements of addedContext replace those in context that share a key.
            return context.plus(addedContext);
        }
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Once this branch is reached the left side is always rebuilt, while the added side is
        // rebuilt only when it reports a thread-local element itself.
        CoroutineContext folded = (CoroutineContext) context.fold(emptyContext, ContextPlusElement.INSTANCE);
        if (addedHasThreadLocal) {
            addedContext = (CoroutineContext) addedContext.fold(emptyContext, ContextPlusElement.INSTANCE);
        }
        return folded.plus(addedContext);
    }

    public static final String getCoroutineName(CoroutineContext context) {
        return null;
    }

    public static final CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext merged = mergeContexts(scope.getCoroutineContext(), context, true);
        // The identity check against the default dispatcher skips the key lookup; otherwise a
        // context that already has an interceptor keeps it, and one without gains
        // Dispatchers.Default.
        return (merged == Dispatchers.getDefault() || merged.get(ContinuationInterceptor.Key) != null) ? merged : merged.plus(Dispatchers.getDefault());
    }

    public static final UndispatchedCompletion walkFrames(CoroutineStackFrame frame) {
        do {
            frame = frame.getCallerFrame();
        } while (frame != null);
        return null;
    }

    public static final UndispatchedCompletion getCallerFrame(Continuation continuation, CoroutineContext context, Object obj) {
        if (!(continuation instanceof CoroutineStackFrame) || (context.get(UndispatchedMarker.KEY) == null)) {
            return null;
        }
        return walkFrames((CoroutineStackFrame) continuation);
    }
}
