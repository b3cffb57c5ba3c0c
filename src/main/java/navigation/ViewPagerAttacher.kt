package navigation

import androidx.viewpager2.widget.ViewPager2

/** Ties a tab bar to a pager. */
interface ViewPagerAttacher {
    fun attachViewPager(viewPager2: ViewPager2?)
}
