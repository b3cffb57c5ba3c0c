/*
 * Shows a list in a RecyclerView inside a SmartRefreshLayout, with an edit toggle, a delete action
 * and a back button. onCreate binds the layout, sizes a status bar spacer and builds a
 * CollectListAdapter with its child-click ids. It then wires edit, delete, back, refresh and
 * load-more to listener objects that each receive this activity. Loading goes through
 * RecentlyViewModel: loadData launches RecentlyLoadContinuation in that view model's scope.
 * onResume restarts loading from page 1 each time the screen returns to the front, and both view
 * models are created lazily on first access.
 */
package com.ralterix.android.humming.ui.collect;

import collect.CollectClickListener;
import collect.CollectListener;
import app.collect.MultiCallback;
import app.collect.RecentlyLoadContinuation;
import app.collect.ViewModelFactory;

import app.loadmore.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.adapter.CollectListAdapter;
import com.ralterix.android.humming.databinding.ActivityCollectBinding;
import com.ralterix.android.humming.ui.BaseActivity;
import com.ralterix.android.humming.viewmodel.CollectionViewModel;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import java.util.ArrayList;

public final class CollectActivity extends BaseActivity {

    public ActivityCollectBinding binding;

    public CollectListAdapter adapter;

    public final ArrayList itemList = new ArrayList<>();

    public final ArrayList selectedList = new ArrayList<>();

    public final ArrayList checkedList = new ArrayList<>();

    public final ArrayList removedList = new ArrayList<>();

    /**
     * Resolves the RecentlyViewModel on its first getValue call, which getRecentlyViewModel and
     * loadData make.
     */
    public final Lazy recentlyViewModel$delegate;

    /**
     * Handed out unresolved by getCollectionViewModel, so nothing is created until a caller calls
     * getValue on it.
     */
    public final Lazy collectionViewModel$delegate;

    /**
     * Starts at 1 and is reset to 1 on every onResume before a fresh, non-load-more request.
     */
    public int pageIndex = 1;

    public CollectActivity() {
        // NONE mode means the lazies take no lock, so their first access has to happen on a single
        // thread.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.recentlyViewModel$delegate = LazyKt.lazy(lazyMode, new ViewModelFactory(this, 0));
        this.collectionViewModel$delegate = LazyKt.lazy(lazyMode, new ViewModelFactory(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached with no parent; the root becomes the content view only after every
        // required child is found.
        View root = getLayoutInflater().inflate(2131427356, null, false);
        // Binds the layout by hand; the id of the first missing child is reported below.
        int missingId = 2131231105;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(root, 2131231105);
        if (backView != null) {
            missingId = 2131231964;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, 2131231964);
            if (listView != null) {
                missingId = 2131231970;
                // Only its presence is checked; this layout is not kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131231970) != null) {
                    missingId = 2131232039;
                    SmartRefreshLayout refresh = (SmartRefreshLayout) ViewBindings.findChildViewById(root, 2131232039);
                    if (refresh != null) {
                        missingId = 2131232173;
                        TextView tvEdit = (TextView) ViewBindings.findChildViewById(root, 2131232173);
                        if (tvEdit != null) {
                            missingId = 2131232203;
                            TextView tvDelete = (TextView) ViewBindings.findChildViewById(root, 2131232203);
                            if (tvDelete != null) {
                                missingId = 2131232234;
                                // Only checked, not stored; the same id is passed to ImmersionBar
                                // below as the status bar view.
                                if (ViewBindings.findChildViewById(root, 2131232234) != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    this.binding = new ActivityCollectBinding(rootLayout, backView, listView, refresh,
                                            tvEdit, tvDelete);
                                    setContentView(rootLayout);
                                    ImmersionBar immersionBar = ImmersionBar.with(this);
                                    // ImmersionBar gives this view the status bar's height, and
                                    // init applies the settings to the window.
                                    immersionBar.statusBarView(2131232234);
                                    immersionBar.init();
                                    ActivityCollectBinding activityCollectBinding = this.binding;
                                    if (activityCollectBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    CollectListAdapter collectListAdapter = this.adapter = new CollectListAdapter();
                                    // Registers each id, so taps on those child views inside a row
                                    // go to the child-click listener set below.
                                    int[] childClickIds = {2131231112, 2131231120, 2131231109, 2131231025};
                                    for (int childClickId : childClickIds) {
                                        collectListAdapter.addChildClickViewIds(childClickId);
                                    }
                                    BaseQuickAdapter collectListAdapter2 = this.adapter;
                                    if (collectListAdapter2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                        throw null;
                                    }
                                    collectListAdapter2.setOnItemChildClickListener(new CollectListener(this));
                                    activityCollectBinding.tvEdit.setOnClickListener(
                                            new CollectClickListener(this, activityCollectBinding, 0));
                                    activityCollectBinding.tvDelete.setOnClickListener(
                                            new CollectClickListener(this, activityCollectBinding, 1));
                                    // Starts as GONE, so the delete action takes no space until
                                    // something makes it visible again.
                                    activityCollectBinding.tvDelete.setVisibility(View.GONE);
                                    // A separate CollectListener instance from the child-click
                                    // one, used here as the load-more callback.
                                    CollectListener refreshListener = new CollectListener(this);
                                    SmartRefreshLayout refreshLayout = activityCollectBinding.refreshLayout;
                                    refreshLayout.setOnLoadMoreListener(refreshListener);
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setOnRefreshListener(new MultiCallback(this, 0));
                                    activityCollectBinding.backImage.setOnClickListener(new ClickHandler(this, 5));
                                    CollectListAdapter collectListAdapter3 = this.adapter;
                                    if (collectListAdapter3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                        throw null;
                                    }
                                    // Set last, after all listeners are in place; data only
                                    // arrives from loadData, which onResume calls.
                                    activityCollectBinding.recyclerView.setAdapter(collectListAdapter3);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting the page before loading means a return from another screen always shows the
        // list from its first page.
        this.pageIndex = 1;
        loadData(false);
    }

    public final void loadData(boolean isLoadMore) {
        // Launched in viewModelScope, so the load outlives the activity's pause and stops only
        // when the view model is cleared. The empty context keeps the scope's main dispatcher, and
        // isLoadMore is passed on to the continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope((RecentlyViewModel) this.recentlyViewModel$delegate.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RecentlyLoadContinuation(this, isLoadMore, null));
    }

    /**
     * Calling this creates the view model on first use, through the factory given to the lazy.
     */
    public final RecentlyViewModel getRecentlyViewModel() {
        return (RecentlyViewModel) this.recentlyViewModel$delegate.getValue();
    }

    /**
     * Returns the Lazy wrapper itself; callers must call getValue to get the view model.
     */
    public final Lazy<CollectionViewModel> getCollectionViewModel() {
        return this.collectionViewModel$delegate;
    }
}
