/*
 * Holds the search result page's views: a pull-to-refresh container, two RecyclerViews, a title
 * and a subtitle, and a nested empty-state binding. The constructor only stores references its
 * caller has already found, and getRoot returns the LinearLayout root.
 */
package com.ralterix.android.humming.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * This is a nested binding, so the empty state's views are reached through its own fields
     * rather than as a single view here.
     */
    public final ItemSearchEmptyBinding searchEmpty;
    public final RecyclerView ringtoneList;
    public final RecyclerView recentlyList;
    public final TextView titleText;
    public final TextView subtitleText;

    public FragmentSearchResultBinding(LinearLayout rootView, SmartRefreshLayout refreshLayout, ItemSearchEmptyBinding searchEmpty,
            RecyclerView ringtoneList, RecyclerView recentlyList, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.searchEmpty = searchEmpty;
        this.ringtoneList = ringtoneList;
        this.recentlyList = recentlyList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
