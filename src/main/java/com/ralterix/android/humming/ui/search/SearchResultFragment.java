/*
 * Shows search results for a keyword passed in the fragment arguments, using two RecyclerViews
 * (ringtone list and recently list) inside a SmartRefreshLayout. loadData launches
 * LoadSearchPageCoroutine, and loadResults chooses between LoadResultsCoroutine and
 * LoadMoreResultsCoroutine by searchType. All three launches run in the RecentlyViewModel's
 * viewModelScope and receive the fragment, whose public fields they can reach. onCreateView must
 * run before loadResults or onViewCreated, since both read the binding. Between onCreate and
 * onDestroy the fragment is registered on the default EventBus, and VipEvent toggles the ad
 * placeholder flag on both adapters.
 */
package com.ralterix.android.humming.ui.search;

import ids.ViewIdList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.ralterix.android.humming.viewmodel.CollectionViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public final class SearchResultFragment extends BaseFragment {
    /**
     * Set in onCreateView; every read below checks for null and throws an uninitialized-property
     * exception instead of a plain NullPointerException.
     */
    public FragmentSearchResultBinding binding;
    /**
     * Starts as an empty string; onViewCreated replaces it with the "keyword" argument, or "" if
     * there is no argument.
     */
    public String keyword;
    /**
     * Lazy with mode NONE, so it has no locking and must only be first read from one thread; its
     * viewModelScope hosts every coroutine this class launches.
     */
    public final Lazy<RecentlyViewModel> recentlyViewModelLazy;
    public final ArrayList results;
    public final Lazy<CollectionViewModel> collectionViewModel;
    /**
     * The next search page, from 1.
     */
    public int pageIndex = 1;
    /**
     * The value 1 selects the branch in loadResults that switches to the recently list; any other
     * value goes straight to LoadMoreResultsCoroutine.
     */
    public int searchType = 1;
    /**
     * Null until onViewCreated; vipEvent checks for null, so an event arriving before the view
     * exists changes nothing.
     */
    public HomeRingtoneAdapter ringtoneAdapter = null;
    public RecentlyListAdapter recentlyAdapter = null;

    /**
     * Only creates the lazy holders; no service or view model is resolved until a getValue call.
     */
    public SearchResultFragment() {
        // The result of this lazy is not kept
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 10));
        // The two view-model lazies use the same initializer classes and differ only in their
        // selector argument.
        this.collectionViewModel = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 8), 8));
        this.keyword = "";
        this.recentlyViewModelLazy = (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 9), 9));
        this.results = new ArrayList();
    }

    /**
     * The first call creates the view model through the lazy, and later calls return that same
     * instance.
     */
    public final RecentlyViewModel getRecentlyViewModel() {
        return this.recentlyViewModelLazy.getValue();
    }

    /**
     * The no-argument load is a first-page load, so it passes loadMore as false.
     */
    @Override
    public final void loadData() {
        loadData(false);
    }

    /**
     * The job belongs to the view model's scope, not the view's lifecycle, so it is cancelled only
     * when that view model is cleared.
     */
    public final void loadData(boolean loadMore) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(getRecentlyViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSearchPageCoroutine(this, loadMore));
    }

    /**
     * Example: with searchType 1 and append false, the title, empty message and recently list are
     * shown, the subtitle and ringtone list are hidden, and LoadResultsCoroutine(this, false)
     * starts. With searchType 2 and append true, visibility is left as it was and
     * LoadMoreResultsCoroutine(this, true) starts. The binding is only needed in the first case.
     */
    public final void loadResults(boolean append) {
        if (this.searchType == 1) {
            FragmentSearchResultBinding fragmentSearchResultBinding2 = this.binding;
            if (fragmentSearchResultBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            // Title shown, subtitle hidden, empty layout shown, ringtone list hidden, recently list
            // shown.
            fragmentSearchResultBinding2.titleText.setVisibility(View.VISIBLE);
            FragmentSearchResultBinding fragmentSearchResultBinding3 = this.binding;
            if (fragmentSearchResultBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding3.subtitleText.setVisibility(View.GONE);
            FragmentSearchResultBinding fragmentSearchResultBinding4 = this.binding;
            if (fragmentSearchResultBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding4.searchEmpty.messageLayout.setVisibility(View.VISIBLE);
            FragmentSearchResultBinding fragmentSearchResultBinding5 = this.binding;
            if (fragmentSearchResultBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding5.ringtoneList.setVisibility(View.GONE);
            FragmentSearchResultBinding fragmentSearchResultBinding6 = this.binding;
            if (fragmentSearchResultBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentSearchResultBinding6.recentlyList.setVisibility(View.VISIBLE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(getRecentlyViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadResultsCoroutine(this, append, null));
            // Without this return, the type-1 path would also launch LoadMoreResultsCoroutine.
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(getRecentlyViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreResultsCoroutine(this, append, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus throws on register if the class has no
        // @Subscribe method, and vipEvent provides one.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131427408, container, false);
        // As each lookup succeeds, id moves on to the next view, so the throw below reports the
        // first missing one.
        int id = 2131231035;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (refreshLayout != null) {
            id = 2131231767;
            View emptyView = ViewBindings.findChildViewById(view, id);
            if (emptyView != null) {
                LinearLayout emptyLayout = (LinearLayout) emptyView;
                // The same LinearLayout is passed for both arguments, so both views the nested
                // binding exposes are that one view; loadResults reaches it as messageLayout.
                ItemSearchEmptyBinding emptyBinding = new ItemSearchEmptyBinding(emptyLayout, emptyLayout);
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
        // Reached only when one of the six lookups returned null, and it names that view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so the bus stops delivering
        // events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Both a missing arguments bundle and a missing or null "keyword" entry produce "".
        String string2 = (arguments == null || (string = arguments.getString("keyword")) == null) ? "" : string;
        this.keyword = string2;
        FragmentSearchResultBinding fragmentSearchResultBinding = this.binding;
        if (fragmentSearchResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The ringtone list is wired in this order: layout manager, initRecyclerView, clickable
        // child id, item handler and child handler, then setAdapter last. Handlers with selector 0
        // belong to this list, and the recently list below uses selector 1 with the same child id.
        HomeRingtoneAdapter homeRingtoneAdapter = new HomeRingtoneAdapter(requireActivity());
        this.ringtoneAdapter = homeRingtoneAdapter;
        RecyclerView recyclerView = fragmentSearchResultBinding.ringtoneList;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.initRecyclerView(fragmentSearchResultBinding.ringtoneList);
        }
        if (homeRingtoneAdapter != null) {
            // Only the view with this id inside each row reports child clicks, and those clicks go
            // to the CollectClickHandler set below.
            homeRingtoneAdapter.setChildClickViewIds(new ViewIdList(new int[]{2131231115}));
        }
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.setItemClickListener((kotlin.jvm.functions.Function2) new SearchResultHandler(0, this));
        }
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.setChildClickListener((kotlin.jvm.functions.Function3) new CollectClickHandler(0, this));
        }
        // The adapter is attached only after its listeners are set, so rows are never bound
        // without them.
        recyclerView.setAdapter(homeRingtoneAdapter);
        FragmentSearchResultBinding fragmentSearchResultBinding2 = this.binding;
        if (fragmentSearchResultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Same wiring as the ringtone list, but with RecentlyListAdapter and selector 1 for both
        // handlers.
        RecentlyListAdapter recentlyListAdapter = new RecentlyListAdapter(requireActivity());
        this.recentlyAdapter = recentlyListAdapter;
        RecyclerView recyclerView2 = fragmentSearchResultBinding2.recentlyList;
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        if (recentlyListAdapter != null) {
            recentlyListAdapter.initRecyclerView(fragmentSearchResultBinding2.recentlyList);
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.setChildClickViewIds(new ViewIdList(new int[]{2131231115}));
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.setItemClickListener((kotlin.jvm.functions.Function2) new SearchResultHandler(1, this));
        }
        if (recentlyListAdapter != null) {
            recentlyListAdapter.setChildClickListener((kotlin.jvm.functions.Function3) new CollectClickHandler(1, this));
        }
        recyclerView2.setAdapter(recentlyListAdapter);
        FragmentSearchResultBinding fragmentSearchResultBinding3 = this.binding;
        if (fragmentSearchResultBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        SmartRefreshLayout smartRefreshLayout = fragmentSearchResultBinding3.refreshLayout;
        // Pull-to-refresh and load-more are both enabled; each gesture goes to a MultiCallback
        // bound to this fragment, told apart by selectors 1 and 14.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new MultiCallback(this, 1));
        smartRefreshLayout.setOnLoadMoreListener(new MultiCallback(this, 14));
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so adapter fields are only written
     * from there. When isVip is true, adPlaceholderDisabled becomes true on each adapter that
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void vipEvent(VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        HomeRingtoneAdapter homeRingtoneAdapter = this.ringtoneAdapter;
        boolean vip = event.isVip;
        if (homeRingtoneAdapter != null) {
            homeRingtoneAdapter.adPlaceholderDisabled = vip;
        }
        RecentlyListAdapter recentlyListAdapter = this.recentlyAdapter;
        if (recentlyListAdapter != null) {
            recentlyListAdapter.adPlaceholderDisabled = vip;
        }
    }
}
