/*
 * Supplies one shared two-argument fold function for coroutine contexts: given the running Boolean
 * and a context element, it hands back that running Boolean as a boxed Boolean.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ActiveFlagFolder extends Lambda implements Function2 {
    public static final ActiveFlagFolder INSTANCE = new ActiveFlagFolder();

    ActiveFlagFolder() {
        super(2);
    }

    public final Boolean foldBoolean(boolean flag, CoroutineContext.Element element) {
        return Boolean.valueOf(flag);
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        // Fold calls this with untyped arguments; it unboxes the accumulator and casts the
        // element, so a non-Boolean accumulator throws ClassCastException.
        return foldBoolean(((Boolean) accumulated).booleanValue(), (CoroutineContext.Element) element);
    }
}
