package navigation

import androidx.viewpager2.widget.ViewPager2
import bottomtab.TabContainer

/** Drives the bottom tab bar: selects tabs in [itemLayout] and binds it to a pager through [attacher]. */
class NavigationController(private val attacher: ViewPagerAttacher, @JvmField val itemLayout: TabContainer) {
    fun setSelect(index: Int) = itemLayout.select(index)

    fun bindViewPager(viewPager: ViewPager2) = attacher.attachViewPager(viewPager)
}
