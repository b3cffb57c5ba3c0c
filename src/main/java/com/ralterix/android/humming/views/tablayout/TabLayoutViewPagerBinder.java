/*
 * Connects a bottom tab layout to a ViewPager2 so that the tab selection follows the pager. It
 * moves the layout's page-change callback from any previous pager to the new one and aligns the
 * selected tab with the pager's current page. All state lives on the tab layout; this class only
 * holds a reference to it.
 */
package com.ralterix.android.humming.views.tablayout;

import androidx.viewpager2.widget.ViewPager2;

import navigation.NavigationController;
import navigation.ViewPagerAttacher;

public final class TabLayoutViewPagerBinder implements ViewPagerAttacher {

    public final PageBottomTabLayout tabLayout;

    public TabLayoutViewPagerBinder(PageBottomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void attachViewPager(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            // A null pager leaves the existing binding untouched.
            return;
        }
        PageBottomTabLayout tabLayout = this.tabLayout;
        // Unregistering the existing callback from the pager it was on first keeps it from being
        // registered twice. One callback instance is created once and reused.
        if (tabLayout.getMPageChangeCallback() != null) {
            ViewPager2 viewPager = tabLayout.getMViewPager();
            viewPager.unregisterOnPageChangeCallback(tabLayout.getMPageChangeCallback());
        } else {
            tabLayout.setMPageChangeCallback(tabLayout.new ViewPagerPageChangeCallback());
        }
        tabLayout.setMViewPager(viewPager2);
        // Without a navigation controller the pager is stored but no callback is registered, so
        // the tabs do not follow it.
        if (tabLayout.getMNavigationController() != null) {
            int currentItem = tabLayout.getMViewPager().getCurrentItem();
            NavigationController navigationController = tabLayout.getMNavigationController();
            if (navigationController.itemLayout.getSelectedIndex() != currentItem) {
                tabLayout.getMNavigationController().setSelect(currentItem);
            }
            ViewPager2 viewPager = tabLayout.getMViewPager();
            viewPager.registerOnPageChangeCallback(tabLayout.getMPageChangeCallback());
        }
    }

}
