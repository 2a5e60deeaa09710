package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * The context element of a coroutine started undispatched; getCallerFrame looks for its KEY.
 */
public final class UndispatchedMarker extends AbstractCoroutineContextElement {
    /**
     * One shared key, so any marker instance is found when getCallerFrame looks up KEY.
     */
    public static final CoroutineContext.Key<UndispatchedMarker> KEY = new CoroutineContext.Key<UndispatchedMarker>() {
    };

    public UndispatchedMarker() {
        super(KEY);
    }
}
