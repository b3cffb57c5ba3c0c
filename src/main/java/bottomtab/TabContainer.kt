/*
 * Keeps a horizontal row of tab views in which select() checks one chosen item and tells the
 * listeners. A tap arrives through select(index), which ignores the call until items is set or
 * when the index is out of range. Selecting the tab that is already current fires onRepeat and
 * changes nothing. Any other index unchecks every other item, checks the chosen one, and passes
 * the new and previous index to onSelected.
 */
package bottomtab

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/** The row of tabs; it keeps one tab checked and tells [listeners] of each selection. */
class TabContainer(context: Context) : LinearLayout(context) {
    var items: MutableList<TabItemView>? = null
    /**
     * -1 means no tab is selected yet, so the first select(2) reports onSelected(2, -1).
     */
    var selectedIndex = -1
    val listeners = mutableListOf<OnTabItemSelectedListener>()

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View) {
        // Only the one-argument addView is replaced; it gives each child width 0 and weight 1 so
        // tabs share the row equally.
        super.addView(child, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun select(index: Int) {
        val tabs = items ?: return
        if (index !in tabs.indices) return
        val old = selectedIndex
        if (index == old) {
            listeners.forEach { it.onRepeat(index) }
            return
        }
        // The index is stored before listeners run, so a listener that reads selectedIndex already
        // sees the new tab.
        selectedIndex = index
        tabs.forEachIndexed { i, item -> item.setChecked(i == index) }
        listeners.forEach { it.onSelected(index, old) }
    }
}
