package app.coroutines;

/**
 * The completion of a coroutine started undispatched, as getCallerFrame and walkFrames return it.
 */
public final class UndispatchedCompletion {
}
