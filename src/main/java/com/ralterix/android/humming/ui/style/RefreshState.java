/*
 * Mirrors the library's refresh states by name. Each constant's constructor looks up the library
 * constant with the same name and copies its header, footer and two-level flags. A name that is
 * missing from the library would make valueOf throw while this enum initialises.
 */
package com.ralterix.android.humming.ui.style;

/**
 * SmartRefreshLayout's RefreshState, same constants in the same order; the flags come from it.
 */
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad,
    ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel,
    RefreshFinish, LoadFinish, TwoLevelFinish;

    public final boolean isHeaderState;
    public final boolean isFooterState;
    public final boolean isTransitional;

    RefreshState() {
        com.scwang.smart.refresh.layout.constant.RefreshState state =
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(name());
        this.isHeaderState = state.isHeader;
        this.isFooterState = state.isFooter;
        this.isTransitional = state.isTwoLevel;
    }
}
