/*
 * Links a bottom tab bar to a ViewPager2 in both directions. Setting mNavigationController
 * registers tabListener on the controller's item layout, so a tab tap jumps the pager without
 * animation and then notifies selectedCallback. Once ViewPagerPageChangeCallback is registered on
 * the pager, it moves the tab selection to follow swipes.
 */
package com.ralterix.android.humming.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import bottomtab.OnTabItemSelectedListener
import navigation.NavigationController

/** The bottom tab bar: holds the tabs' controller and keeps the tabs and the pager in step. */
class PageBottomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var selectedCallback: OnTabItemSelectedListener? = null
    var tabPaddingTop = 0
    var tabPaddingBottom = 0
    var defaultIndex = 0
    var mViewPager: ViewPager2? = null
    var mPageChangeCallback: ViewPagerPageChangeCallback? = null
    var mNavigationController: NavigationController? = null
        set(value) {
            field = value
            value?.itemLayout?.listeners?.add(tabListener)
        }

    private val tabListener = object : OnTabItemSelectedListener {
        override fun onSelected(index: Int, old: Int) {
            // While mViewPager is still null, only the callback runs.
            mViewPager?.setCurrentItem(index, false)
            selectedCallback?.onSelected(index, old)
        }

        override fun onRepeat(index: Int) {
            selectedCallback?.onRepeat(index)
        }
    }

    /** Follows the pager's page with the checked tab. */
    inner class ViewPagerPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // While no controller is set, page changes leave the tabs as they are.
            mNavigationController?.setSelect(position)
        }
    }
}
