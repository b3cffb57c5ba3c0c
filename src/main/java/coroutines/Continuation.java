package coroutines;

/** kotlin.coroutines.Continuation under the name the dispatch code casts to. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
