/*
 * Serves as both the refresh listener and the load-more listener of the music fragment, and drives
 * paging through the fragment's page field. Each gesture adjusts page, then launches a
 * RecentlyLoadCoroutine in the recently view model's scope. Both handlers end the layout's
 * indicator right after the launch call returns.
 */
package app.home.main;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MusicRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final MusicFragment fragment;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        MusicFragment musicFragment = this.fragment;
        // Advances to the next page and loads with true. onRefresh instead resets page to 1 and
        // loads with false.
        musicFragment.page++;
        BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) musicFragment.recentlyViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentlyLoadCoroutine(this.fragment, true, null));
        refreshLayout.finishLoadMore();
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
        MusicFragment musicFragment = this.fragment;
        // Page is reset before the launch, so the reload and any later load-more gestures count
        // from 1 again.
        musicFragment.page = 1;
        BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) musicFragment.recentlyViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentlyLoadCoroutine(this.fragment, false, null));
        // Like onLoadMore above, this does not wait for the reload to finish.
        smartRefreshLayout.finishRefresh();
    }

    public MusicRefreshListener(MusicFragment musicFragment) {
        this.fragment = musicFragment;
    }
}
