package D4

/** The coroutines library's CancellableContinuation, under the name ActionHandler uses. */
typealias j_2<T> = kotlinx.coroutines.CancellableContinuation<T>
