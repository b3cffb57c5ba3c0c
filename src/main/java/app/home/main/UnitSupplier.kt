/*
 * A singleton () -> Unit for callers that need a callback doing nothing.
 */
package app.home.main

object UnitSupplier : () -> Unit {
    // No-op callback.
    override fun invoke() {
    }
}
