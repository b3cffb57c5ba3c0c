package com.ralterix.android.humming.ui.search;

import arrays.IntArrayWrapper;

import bus.EventHub;
import bus.Subscriber;

import app.collect.MultiCallback;

import events.VipEvent;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import app.home.main.ServiceResolver;

import app.search.CollectClickHandler;
import search.LoadMoreResultsCoroutine;
import search.LoadResultsCoroutine;
import app.search.LoadSearchPageCoroutine;
import app.search.SearchResultHandler;

import app.util.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.humming.adapter.HomeRingtoneAdapter;
import com.ralterix.android.humming.adapter.RecentlyListAdapter;
import com.ralterix.android.humming.databinding.FragmentSearchResultBinding;
import com.ralterix.android.humming.databinding.ItemSearchEmptyBinding;
import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ktx.LazyFactory;

import lazyinit.LazyMode;
import lazyinit.LazyValue;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows results for the "keyword" argument in one of two lists and listens for VipEvent while the
 * fragment exists.
 */
public final class SearchResultFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    public FragmentSearchResultBinding binding;
    public String keyword;
    public final LazyValue recentlyViewModelLazy;
    public final ArrayList results;
    public final LazyValue searchDataLazy;
    /**
     * Starts at 1; loadResults always sets it to 2.
     */
    public int pageIndex = 1;
    /**
     * 1 selects the recently-list layout in loadResults; any other value runs
     * LoadMoreResultsCoroutine and leaves visibility unchanged.
     */
    public int searchType = 1;
    public HomeRingtoneAdapter ringtoneAdapter = null;
    public RecentlyListAdapter recentlyAdapter = null;

    /**
     * Created eagerly so getRecentlyViewModel can be called from any later lifecycle step.
     */
    public SearchResultFragment() {
        // The result of this lazy is not kept
        LazyFactory.create(LazyMode.SYNCHRONIZED, new ServiceResolver(this, 10));
        this.searchDataLazy = LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 8), 8));
        // Stays empty until onViewCreated reads the argument.
        this.keyword = "";
        this.recentlyViewModelLazy = LazyFactory.create(LazyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 9), 9));
        this.results = new ArrayList();
    }

    /**
     * Used as the coroutine scope owner for every load in this fragment.
     */
    public final RecentlyViewModel getRecentlyViewModel() {
        return (RecentlyViewModel) this.recentlyViewModelLazy.getValue();
    }

    @Override
    public final void initData() {
        // The first load never appends.
        loadData(false);
    }

    /**
     * The coroutine gets the view model's scope, which androidx cancels when that view model is
     * cleared.
     */
    public final void loadData(boolean loadMore) {
        com.bumptech.glide.e_2.s(ViewModelKt.getViewModelScope(getRecentlyViewModel()), null, 0, new LoadSearchPageCoroutine(this, loadMore, null), 3);
    }

    /**
     * Must run after onCreateView when searchType is 1, since the binding is read; otherwise the
     * binding is not touched here.
     */
    public final void loadResults(boolean append) {
        this.pageIndex = 2;
        if (this.searchType == 1) {
            FragmentSearchResultBinding fragmentSearchResultBinding2 = this.binding;
            if (fragmentSearchResultBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: title shown, subtitle hidden, empty layout
            // shown, ringtone list hidden, recently list shown.
            fragmentSearchResultBinding2.titleText.setVisibility(0);
            FragmentSearchResultBinding fragmentSearchResultBinding3 = this.binding;
            if (fragmentSearchResultBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding3.subtitleText.setVisibility(8);
            FragmentSearchResultBinding fragmentSearchResultBinding4 = this.binding;
            if (fragmentSearchResultBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding4.searchEmpty.emptyLayout.setVisibility(0);
            FragmentSearchResultBinding fragmentSearchResultBinding5 = this.binding;
            if (fragmentSearchResultBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding5.ringtoneList.setVisibility(8);
            FragmentSearchResultBinding fragmentSearchResultBinding6 = this.binding;
            if (fragmentSearchResultBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding6.recentlyList.setVisibility(0);
            // Visibility is switched before the coroutine is launched, so the layout change does
            // not wait for data.
            com.bumptech.glide.e_2.s(ViewModelKt.getViewModelScope(getRecentlyViewModel()), null, 0, new LoadResultsCoroutine(this, append, null), 3);
            return;
        }
        com.bumptech.glide.e_2.s(ViewModelKt.getViewModelScope(getRecentlyViewModel()), null, 0, new LoadMoreResultsCoroutine(this, append, null), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events keep arriving while the view is destroyed
        // and recreated.
        EventHub.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container for layout params, but not attached; the fragment manager
        // attaches it.
        View view = inflater.inflate(2131427408, container, false);
        int id = 2131231035;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (refreshLayout != null) {
            id = 2131231767;
            View emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                // The included empty view is its own root, so the same LinearLayout fills both
                // slots of ItemSearchEmptyBinding.
                LinearLayout emptyLayout = (LinearLayout) emptyView;
                ItemSearchEmptyBinding emptyBinding = new ItemSearchEmptyBinding(emptyLayout, emptyLayout);
                // Each id is assigned before its lookup, so the exception names the first missing
                // view.
                id = 2131231968;
                RecyclerView ringtoneList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (ringtoneList != null) {
                    id = 2131231969;
                    RecyclerView recentlyList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recentlyList != null) {
                        id = 2131232195;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = 2131232198;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new FragmentSearchResultBinding(root, refreshLayout, emptyBinding,
                                        ringtoneList, recentlyList, titleText, subtitleText);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventHub.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing bundle, missing key or null value all give an empty keyword.
        String string2 = (arguments == null || (string = arguments.getString("keyword")) == null) ? "" : string;
        this.keyword = string2;
        FragmentSearchResultBinding fragmentSearchResultBinding = this.binding;
        if (fragmentSearchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // A new adapter replaces the stored one on each view creation, so vipEvent always targets
        // the current list.
        HomeRingtoneAdapter homeRingtoneAdapter = new HomeRingtoneAdapter(requireActivity());
        this.ringtoneAdapter = homeRingtoneAdapter;
        RecyclerView recyclerView = fragmentSearchResultBinding.ringtoneList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.initRecyclerView(fragmentSearchResultBinding.ringtoneList);
        }
        if (homeRingtoneAdapter != null) {
            // Both adapters get the same single-entry id array.
            homeRingtoneAdapter.adViewIds = new IntArrayWrapper(new int[]{2131231115});
        }
        if (homeRingtoneAdapter != null) {
            // The handler classes are shared between lists; 0 is passed here and 1 for the
            // recently list.
            homeRingtoneAdapter.onItemClickListener = new SearchResultHandler(this, 0);
        }
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.upFetchListener = new CollectClickHandler(this, 0);
        }
        // The adapter is attached only after its listeners are set.
        recyclerView.setAdapter(homeRingtoneAdapter);
        FragmentSearchResultBinding fragmentSearchResultBinding2 = this.binding;
        if (fragmentSearchResultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        RecentlyListAdapter recentlyListAdapter = new RecentlyListAdapter(requireActivity());
        this.recentlyAdapter = recentlyListAdapter;
        RecyclerView recyclerView2 = fragmentSearchResultBinding2.recentlyList;
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (recentlyListAdapter != null) {
            recentlyListAdapter.initRecyclerView(fragmentSearchResultBinding2.recentlyList);
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.adViewIds = new IntArrayWrapper(new int[]{2131231115});
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.onItemClickListener = new SearchResultHandler(this, 1);
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.upFetchListener = new CollectClickHandler(this, 1);
        }
        recyclerView2.setAdapter(recentlyListAdapter);
        FragmentSearchResultBinding fragmentSearchResultBinding3 = this.binding;
        if (fragmentSearchResultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        SmartRefreshLayout smartRefreshLayout = fragmentSearchResultBinding3.refreshLayout;
        smartRefreshLayout.V = true;
        smartRefreshLayout.C = true;
        smartRefreshLayout.B = true;
        smartRefreshLayout.W = new MultiCallback(this, 1);
        smartRefreshLayout.f0 = new MultiCallback(this, 14);
        smartRefreshLayout.C = true;
    }

    /**
     * Delivered on the main thread, so the adapter fields are written on the same thread that
     * builds them.
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    public final void vipEvent(VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Before onViewCreated both adapters are null and the flag is kept nowhere in this
        // fragment.
        HomeRingtoneAdapter homeRingtoneAdapter = this.ringtoneAdapter;
        boolean vip = event.vip;
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.vip = vip;
        }
        RecentlyListAdapter recentlyListAdapter = this.recentlyAdapter;
        if (recentlyListAdapter != null) {
            recentlyListAdapter.vip = vip;
        }
    }
}
