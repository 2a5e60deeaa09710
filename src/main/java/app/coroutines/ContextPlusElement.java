/*
 * Shared fold step that rebuilds a coroutine context one element at a time: each call adds a
 * single element to the accumulated context with plus, so folding from the empty context yields a
 * context with the same keyed elements.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContextPlusElement extends Lambda implements Function2 {
    public static final ContextPlusElement INSTANCE = new ContextPlusElement();

    ContextPlusElement() {
        super(2);
    }

    public final CoroutineContext foldElement(CoroutineContext context, CoroutineContext.Element element) {
        return context.plus(element);
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        // Fold calls this with untyped arguments; it casts both and hands them to foldElement.
        return foldElement((CoroutineContext) accumulated, (CoroutineContext.Element) element);
    }
}
