/*
 * Shows a paged list through RecentlyListAdapter with pull-to-refresh and load-more, and keeps the
 * list's ad items in step with VIP status that arrives on EventBus. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy, so vipEvent can arrive whenever the fragment
 * exists. onCreateView builds the binding by hand and checks each required child view.
 * onViewCreated creates the adapter, wires item clicks, refresh, search and cancel, and starts a
 * state collector. Each onResume resets page to 1 and reloads both the list and VIP status in the
 * view model's scope.
 */
package com.ralterix.android.humming.ui.main;

import app.login.LoginHostProvider;
import app.login.ViewModelInitializer;

import app.home.main.VipStatusCoroutine;
import app.home.main.ItemActionHandler;
import app.home.main.MusicRefreshListener;
import app.home.main.StateDispatchCoroutine;
import app.home.main.RecentlyLoadCoroutine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.adapter.BaseListAdAdapter;
import com.ralterix.android.humming.adapter.RecentlyListAdapter;
import com.ralterix.android.humming.databinding.FragmentMusicBinding;
import com.ralterix.android.humming.databinding.ItemEmptyMusicBinding;
import com.ralterix.android.humming.ui.BaseFragment;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.ActionHandler;

import ids.ViewIdList;

import java.util.ArrayList;
import java.util.Iterator;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import ad.AdSwitch;

import listener.DebounceClickListener;

import events.VipEvent;

import app.home.main.ServiceResolver;

import app.loadmore.ClickHandler;

import adlist.AdItem;

public final class MusicFragment extends BaseFragment implements KoinComponent {
    public FragmentMusicBinding binding;
    public RecentlyListAdapter adapter;

    public final ArrayList songs = new ArrayList<>();
    /**
     * Page counter, starting at 1 and reset to 1 on every resume before the list is reloaded.
     */
    public int page = 1;

    @Override
    public final void loadData() {
    }

    /**
     * Both view models are created without locking on first getValue.
     */
    public final Lazy recentlyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 5), 5));

    public final Lazy userInfoViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new LoginHostProvider(this, 6), 6));

    /**
     * Resolved through ServiceResolver selector 1, the same selector HomeNewFragment uses for its
     * userDataStore.
     */
    public final Lazy userDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than onViewCreated keeps the subscription across view
        // recreation; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public final Koin getKoin() {
        // KoinComponent lookups in this fragment go to the globally started Koin instance.
        return GlobalContext.INSTANCE.get();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter and its list are
     * changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void vipEvent(VipEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Requires the adapter created in onViewCreated; an event that arrives before then throws.
        RecentlyListAdapter recentlyListAdapter = this.adapter;
        if (recentlyListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        boolean isVip = event.isVip;
        recentlyListAdapter.adPlaceholderDisabled = isVip;
        // The flag is set both on this adapter and on the global AdSwitch, so other readers of
        // AdSwitch see the same VIP state.
        AdSwitch.adPlaceholderDisabled = isVip;
        if (!isVip) {
            // Without VIP the list is reloaded as onResume does, with false, so the ad items
            // come back.
            BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) this.recentlyViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentlyLoadCoroutine(this, false, null));
            return;
        }
        // With VIP the ad items are removed from the list
        Iterator iterator = recentlyListAdapter.displayItems.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (next instanceof AdItem) {
                iterator.remove();
            }
        }
        // The whole list is refreshed because the removals shift item positions.
        recentlyListAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in turn. missingId is updated before every lookup, so
        // if one is absent the exception names the first missing view; for example, a missing
        // RecyclerView leaves missingId at 2131231963.
        View inflate = inflater.inflate(2131427405, container, false);
        int missingId = 2131230992;
        View emptyView = ViewBindings.findChildViewById(inflate, 2131230992);
        if (emptyView != null) {
            LinearLayout emptyLayout = (LinearLayout) emptyView;
            ItemEmptyMusicBinding emptyBinding = new ItemEmptyMusicBinding(emptyLayout, emptyLayout);
            missingId = 2131231963;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131231963);
            if (recyclerView != null) {
                missingId = 2131231970;
                // This view and the one with id 2131232234 are only checked for presence and are
                // not stored in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131231970) != null) {
                    missingId = 2131232028;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131232028);
                    if (linearLayout != null) {
                        missingId = 2131232039;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate,
                                2131232039);
                        if (refreshLayout != null) {
                            missingId = 2131232173;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131232173);
                            if (imageView != null) {
                                missingId = 2131232195;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131232195);
                                if (textView != null) {
                                    missingId = 2131232234;
                                    if (ViewBindings.findChildViewById(inflate, 2131232234) != null) {
                                        // The layout root must be a LinearLayout for this cast to
                                        // succeed.
                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                        this.binding = new FragmentMusicBinding(rootLayout, emptyBinding, recyclerView,
                                                linearLayout, refreshLayout, imageView, textView);
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the page first makes the reload below start from the first page.
        this.page = 1;
        // The list load and the VIP status check run as separate coroutines in the view model's
        // scope, so neither waits for the other.
        BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) this.recentlyViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentlyLoadCoroutine(this, false, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) this.recentlyViewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipStatusCoroutine(this, null));
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // A new adapter is created each time the view is created and replaces the one used by
        // vipEvent.
        RecentlyListAdapter recentlyListAdapter = this.adapter = new RecentlyListAdapter(requireActivity);
        FragmentMusicBinding fragmentMusicBinding = this.binding;
        if (fragmentMusicBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Attaches the adapter to the binding's RecyclerView; the click setup below goes to the
        // same adapter.
        recentlyListAdapter.initRecyclerView(fragmentMusicBinding.rvRecyclerView);
        BaseListAdAdapter recentlyListAdapter2 = this.adapter;
        if (recentlyListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // These ids are handed to the adapter as childClickViewIds; item layouts are expected to
        // contain them.
        int[] viewIds = {2131231115, 2131231025};
        recentlyListAdapter2.setChildClickViewIds(new ViewIdList(viewIds));
        BaseListAdAdapter recentlyListAdapter3 = this.adapter;
        if (recentlyListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // ItemActionHandler receives clicks on the child ids registered above.
        recentlyListAdapter3.setChildClickListener((kotlin.jvm.functions.Function3) new ItemActionHandler(this));
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Uses the same view id that onCreateView requires to be present.
        immersionBar.statusBarView(2131232234);
        immersionBar.init();
        FragmentMusicBinding fragmentMusicBinding2 = this.binding;
        if (fragmentMusicBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // One listener serves both refresh and load more
        MusicRefreshListener musicRefreshListener = new MusicRefreshListener(this);
        SmartRefreshLayout smartRefreshLayout = fragmentMusicBinding2.refreshLayout;
        smartRefreshLayout.setOnRefreshListener(musicRefreshListener);
        smartRefreshLayout.setOnLoadMoreListener(musicRefreshListener);
        smartRefreshLayout.setEnableLoadMore(true);
        ClickHandler clickHandler = new ClickHandler(this, 6);
        // The search icon's click is not debounced, unlike tvCancel below.
        fragmentMusicBinding2.ivHomeSearch.setOnClickListener(clickHandler);
        View tvCancel = fragmentMusicBinding2.tvCancel;
        Intrinsics.checkNotNullExpressionValue(tvCancel, "tvCancel");
        ActionHandler actionHandler = new ActionHandler(this, 8);
        // The lambda adapts ActionHandler to the function type DebounceClickListener takes,
        // returning Unit; clicks within 500 ms are dropped.
        tvCancel.setOnClickListener(new DebounceClickListener(500L, v -> { actionHandler.invoke(v); return kotlin.Unit.INSTANCE; }));
        // Uses the view's lifecycle scope, so the collector ends when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateDispatchCoroutine(this, null));
    }
}
