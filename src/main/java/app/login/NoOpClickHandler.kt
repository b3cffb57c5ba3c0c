package app.login

import android.view.View

/**
 * Every kind ignores the click. The companion holds shared instances for kinds 0 and 1.
 */
class NoOpClickHandler(
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = when (kind) {
        0 -> { }
        else -> { }
    }
    companion object {
        val zeroInstance = NoOpClickHandler(0)
        val oneInstance = NoOpClickHandler(1)
    }
}
