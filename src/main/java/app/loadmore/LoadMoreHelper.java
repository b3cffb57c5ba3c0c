/*
 * Drives a load-more footer row for a BaseQuickAdapter. updateLoadMore marks the helper attached
 * and inserts or removes the footer when canLoadMore changes. onScrolled and ClickHandler kind 0
 * then start loads through loadMore, which sets state 2 and calls the OnLoadMoreListener.
 * ScrollCheckTask writes scrollChecked, which gates loads triggered by scrolling.
 */
package app.loadmore;

import app.home.main.LoadMoreSearchCoroutine;
import app.home.main.LoadRecentListCoroutine;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.humming.ui.main.HomePageFragment;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class LoadMoreHelper {
    public final BaseQuickAdapter adapter;
    public final boolean autoLoad;
    public final boolean checkFilled;
    public boolean noMoreData;
    public OnLoadMoreListener listener;
    public final SimpleLoadMoreView loadStateHolder;
    public final int preloadCount;
    public boolean scrollChecked;
    /**
     * Starts at 1. loadMore sets it to 2, onScrolled loads only at 1, and ClickHandler retries
     * only from 1 or 3.
     */
    public int state;
    /**
     * Stays false until updateLoadMore runs, so canLoadMore returns false before then.
     */
    public boolean attached;

    public LoadMoreHelper(BaseQuickAdapter baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        this.adapter = baseQuickAdapter;
        this.scrollChecked = true;
        this.state = 1;
        this.loadStateHolder = Defaults.instance;
        this.autoLoad = true;
        this.checkFilled = true;
        this.preloadCount = 1;
    }

    public final void onScrolled(int dy) {
        if (!this.autoLoad) {
            return;
        }
        if (!canLoadMore()) {
            return;
        }
        // Treats dy as an adapter position: with 20 items and preloadCount 1, only values of 19 or
        // more get past here.
        if (dy < this.adapter.getItemCount() - this.preloadCount) {
            return;
        }
        int state = this.state;
        if (state != 1) {
            return;
        }
        if (state == 2) {
            return;
        }
        // scrollChecked starts true. checkContentFilled clears it, and ScrollCheckTask sets it
        // again only when the list overflows the screen.
        if (this.scrollChecked) {
            loadMore();
        }
    }

    // Schedules a check whether the list content fills the screen.
    public final void checkContentFilled() {
        // When checkFilled is true, as the constructor sets it, the method returns here and
        // scrollChecked is left unchanged.
        if (this.checkFilled) {
            return;
        }
        this.scrollChecked = false;
        RecyclerView it = this.adapter.getRecyclerViewOrNull();
        if (it == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = it.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The constructor's argument order picks ScrollCheckTask's mode: helper first for linear
        // layouts, manager first for staggered grids. Either check runs 50 ms later on the view's
        // queue.
        if (layoutManager instanceof LinearLayoutManager) {
            it.postDelayed(new ScrollCheckTask(this, layoutManager), 50L);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            it.postDelayed(new ScrollCheckTask(layoutManager, this), 50L);
        }
    }

    public final int getDataCount() {
        BaseQuickAdapter adapter = this.adapter;
        return adapter.getData().size();
    }

    /**
     * All four must hold: a listener is set, the helper is attached, state 4 and noMoreData are
     * not both true, and there is at least one data item.
     */
    public final boolean canLoadMore() {
        return this.listener != null && this.attached && (!(this.state == 4 && this.noMoreData) && !this.adapter.getData().isEmpty());
    }

    public final void loadMore() {
        // State 2 is set before the listener runs, so scroll and click triggers ignore further
        // events until the state changes again.
        this.state = 2;
        View it = this.adapter.getRecyclerViewOrNull();
        if (it != null) {
            // With a RecyclerView, the listener call is posted to the view's queue rather than run
            // inline, and the listener field is read again when the post runs.
            it.post(() -> { if (this.listener != null) this.listener.onLoadMore(); });
        } else {
            OnLoadMoreListener loadMoreListener = this.listener;
            if (loadMoreListener != null) {
                // Without a RecyclerView the listener is cast to HomePageFragment; any other
                // listener throws ClassCastException.
                HomePageFragment homePageFragment = (HomePageFragment) loadMoreListener;
                if (homePageFragment.isRecentListened()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homePageFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRecentListCoroutine(homePageFragment, null));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homePageFragment.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreSearchCoroutine(homePageFragment, null));
                }
            }
        }
    }

    public final void updateLoadMore() {
        // Compares loadability before and after attaching, so the footer at position
        // getDataCount() is removed or inserted only on a change. For 8 data items that is
        // position 8.
        boolean oldLoadable = canLoadMore();
        this.attached = true;
        boolean newLoadable = canLoadMore();
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (oldLoadable) {
            if (!newLoadable) {
                adapter.notifyItemRemoved(getDataCount());
            }
        } else if (newLoadable) {
            // A newly shown footer starts in state 1 so that the next scroll can load.
            this.state = 1;
            int dataCount = getDataCount();
            adapter.notifyItemInserted(dataCount);
        }
    }
}
