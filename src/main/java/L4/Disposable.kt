package L4

/** The coroutines library's DisposableHandle, under the name ActionHandler uses. */
typealias Disposable = kotlinx.coroutines.DisposableHandle
