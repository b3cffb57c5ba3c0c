package app.sync

/** Releases the values handed to it. */
fun interface Disposer {
    fun dispose(value: Any?)
}
