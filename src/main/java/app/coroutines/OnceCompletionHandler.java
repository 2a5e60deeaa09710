/*
 * Wraps a one-argument callback as a cancellation node that fires it at most once. Both invoke and
 * handleCancel go through a compare-and-set of the _invoked flag from 0 to 1, so any call after
 * the first, including a concurrent one, does nothing.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OnceCompletionHandler extends CancellingNode {
    /**
     * The updater finds _invoked by its name as a string, so that field must stay a volatile int
     * named exactly this.
     */
    private static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked");
    private volatile int _invoked;
    private final Function1 handler;

    public OnceCompletionHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object cause) {
        handleCancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void handleCancel(Throwable cause) {
        // the handler runs at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
