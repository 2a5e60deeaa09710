package app.coroutines;

import kotlin.jvm.functions.Function1;

/**
 * A completion handler that a job calls with the cause of its cancellation, or null.
 */
abstract class CancellingNode implements Function1 {
    /**
     * Implementations must accept a null cause.
     */
    public abstract void handleCancel(Throwable cause);
}
