package app.home.main;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MusicRefreshListener implements Y3.e_2, Y3.d {
    public final MusicFragment fragment;

    @Override
    public final void b(W3.d refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        MusicFragment musicFragment = this.fragment;
        // Advances to the next page and loads with true. g instead resets page to 1 and loads with
        // false.
        musicFragment.page++;
        com.bumptech.glide.e_2.s(ViewModelKt.getViewModelScope((RecentlyViewModel) musicFragment.recentlyViewModel.getValue()), null, 0, new RecentlyLoadCoroutine(this.fragment, true, null), 3);
        ((SmartRefreshLayout) refreshLayout).h();
    }

    @Override
    public final void g(SmartRefreshLayout smartRefreshLayout) {
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshLayout");
        MusicFragment musicFragment = this.fragment;
        musicFragment.page = 1;
        com.bumptech.glide.e_2.s(ViewModelKt.getViewModelScope((RecentlyViewModel) musicFragment.recentlyViewModel.getValue()), null, 0, new RecentlyLoadCoroutine(this.fragment, false, null), 3);
        // Like h() above, this does not wait for the reload to finish.
        smartRefreshLayout.j();
    }

    public MusicRefreshListener(MusicFragment musicFragment) {
        this.fragment = musicFragment;
    }
}
