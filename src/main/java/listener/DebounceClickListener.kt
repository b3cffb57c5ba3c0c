package listener

import android.view.View

/**
 * Runs [block] on a click unless the previous accepted click was less than [interval] ms ago.
 */
class DebounceClickListener(private val interval: Long, private val block: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = android.os.SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            block(v)
        }
    }
}
