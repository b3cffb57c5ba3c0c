package bottomtab

import android.view.View

/** Selects tab [index] of [container] when the tab is tapped. */
class TabClickListener(private val container: TabContainer, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) = container.select(index)
}
