package coroutines;

/** kotlin.coroutines.EmptyCoroutineContext under the name the dispatch code reads. */
public final class EmptyCoroutineContext {
    public static final kotlin.coroutines.EmptyCoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
