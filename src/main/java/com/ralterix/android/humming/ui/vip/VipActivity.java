/*
 * Builds the VIP membership screen. onCreate inflates the layout, checks that every required child
 * exists and builds ActivityVipBinding, sets up the status bar, the horizontal plan list, click
 * handlers and the linked agreement text, then launches VipDataLoadCoroutine once in the
 * RecentlyViewModel's scope. Each onResume launches VipLoginCoroutine on the IO dispatcher in the
 * activity's lifecycle scope, passing the binding. Services and view models are held in lazies and
 * resolved on first read.
 */
package com.ralterix.android.humming.ui.vip;

import app.collect.ViewModelFactory;

import channel.AppChannel;

import app.home.main.ServiceResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import listeners.SimpleClickListener;

import app.vip.VipClickListener;
import app.vip.VipDataLoadCoroutine;
import app.vip.VipLoginCoroutine;

import text.LinkSpan;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.humming.adapter.VipAdapter;
import com.ralterix.android.humming.databinding.ActivityVipBinding;
import com.ralterix.android.humming.ui.BaseActivity;
import com.ralterix.android.humming.viewmodel.RecentlyViewModel;
import com.ralterix.android.humming.viewmodel.UserInfoViewModel;

import app.ui.ClickHandler;
import app.collect.MultiCallback;

public final class VipActivity extends BaseActivity {
    /**
     * Synchronized lazy; its first read is in onCreate, where it supplies the code appended to the
     * agreement link.
     */
    public final Lazy appChannel;
    /**
     * Assigned in onCreate only after every lookup succeeds; onResume throws an
     * uninitialized-property exception if it is still null.
     */
    public ActivityVipBinding binding;
    /**
     * Lazy with mode NONE, so there is no locking; its viewModelScope runs the data-load coroutine
     * started in onCreate.
     */
    public final Lazy recentlyViewModelLazy;
    public final Lazy userInfoViewModelLazy;
    public final Lazy userDataStore;
    /**
     * Created eagerly in the constructor, so it exists before onCreate, where it is attached to
     * the plan list.
     */
    public final VipAdapter vipAdapter;
    public final Lazy appDataStore;

    /**
     * No lazy is resolved here; ServiceResolver and ViewModelFactory run only on the first
     * getValue of each.
     */
    public VipActivity() {
        this.appChannel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 11));
        this.userInfoViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 7));
        this.recentlyViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, 8));
        this.userDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 12));
        this.vipAdapter = new VipAdapter();
        this.appDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, 13));
    }

    public final RecentlyViewModel getRecentlyViewModel() {
        return (RecentlyViewModel) this.recentlyViewModelLazy.getValue();
    }

    public final UserInfoViewModel getUserInfoViewModel() {
        return (UserInfoViewModel) this.userInfoViewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, because setContentView attaches it below.
        View view = getLayoutInflater().inflate(2131427367, null, false);
        // The labelled block allows any failed lookup to break out to the throw, with id still
        // holding the view that failed. The success path returns before the throw.
        int id = 2131230890;
        missingId:
        {
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backImage == null) {
                break missingId;
            }
            id = 2131230904;
            // These views are only checked for presence; the layout must contain them, but the
            // binding does not receive them.
            if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131230906;
            if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231097;
            ImageFilterView headerImage = (ImageFilterView) ViewBindings.findChildViewById(view, id);
            if (headerImage == null) {
                break missingId;
            }
            id = 2131231105;
            ImageView leftActionImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (leftActionImage == null) {
                break missingId;
            }
            id = 2131231114;
            ImageView rightActionImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (rightActionImage == null) {
                break missingId;
            }
            id = 2131231122;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231763;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231770;
            LinearLayout selectedLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (selectedLayout == null) {
                break missingId;
            }
            id = 2131231771;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231773;
            ShapeLinearLayout actionButton = (ShapeLinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            id = 2131231776;
            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (titleBar == null) {
                break missingId;
            }
            id = 2131231777;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231778;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131231967;
            RecyclerView vipList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (vipList == null) {
                break missingId;
            }
            id = 2131232122;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131232167;
            AppCompatTextView agreementText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (agreementText == null) {
                break missingId;
            }
            id = 2131232165;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131232194;
            TextView descText = (TextView) ViewBindings.findChildViewById(view, id);
            if (descText == null) {
                break missingId;
            }
            id = 2131232206;
            TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tipText == null) {
                break missingId;
            }
            id = 2131232212;
            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }
            id = 2131232245;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bannerImage == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other type fails with a ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // Arguments are matched to the binding constructor by position, so they must follow
            // its parameter order.
            this.binding = new ActivityVipBinding(root, backImage, headerImage, leftActionImage, rightActionImage,
                    selectedLayout, actionButton, titleBar, vipList, agreementText, titleText, descText, tipText,
                    hintText, bannerImage);
            setContentView(root);
            ActivityVipBinding vipBinding = this.binding;
            ImmersionBar immersionBar = ImmersionBar.with(this);
            // ImmersionBar adjusts the title bar for the status bar height; nothing is applied
            // until init is called.
            immersionBar.titleBar(vipBinding.titleBar);
            immersionBar.init();
            // Puts the layout in the selected state from the start, so drawables that react to
            // state_selected show their selected form.
            vipBinding.selectedLayout.setSelected(true);
            RecyclerView recyclerView = vipBinding.vipList;
            // Horizontal and not reversed, so the plans run left to right.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter vipAdapter = this.vipAdapter;
            // Both images share VipClickListener, and the selectors 0 and 1 tell the left and
            // right handlers apart.
            vipBinding.leftActionImage.setOnClickListener(new VipClickListener(this, 0));
            vipBinding.rightActionImage.setOnClickListener(new VipClickListener(this, 1));
            // ClickHandler receives the binding as well as the activity, so it can reach the
            // screen's views.
            vipBinding.actionButton.setOnClickListener(new ClickHandler(7, this, vipBinding));
            vipBinding.agreeView.setOnClickListener(new SimpleClickListener(4));
            // The agreement text is a fixed prefix followed by a bracketed title that carries the
            // LinkSpan.
            SpannableStringBuilder append = new SpannableStringBuilder().append("已阅读并同意");
            // appChannel is resolved here; aliasCode is appended as-is as the last query value.
            LinkSpan linkSpan = new LinkSpan("https://dashboard.provider.example/member?appId=YOUR_APP_ID&aliasCode=".concat(((AppChannel) this.appChannel.getValue()).getCode()), getColor(2131034919), "会员服务协议");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("《会员服务协议》");
            // The span covers the whole bracketed title, from 0 to its length.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            spannableStringBuilder.setSpan(linkSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder append2 = append.append((CharSequence) spannableStringBuilder);
            // A SpannedString is an immutable copy, so the TextView keeps the text as built here.
            SpannedString spannedString = new SpannedString(append2);
            TextView textView2 = vipBinding.agreementText;
            textView2.setText(spannedString);
            // LinkMovementMethod is what passes taps on clickable spans in the text to those
            // spans; without it the link text does not respond.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            // The adapter is attached after the layout manager and listeners are in place.
            recyclerView.setAdapter(vipAdapter);
            // Launched once per onCreate, in the view model's scope rather than the activity's
            // lifecycle scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getRecentlyViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipDataLoadCoroutine(this, null));
            return;
        }
        // Reached only when a lookup in the block failed, and it reports that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the normal path onCreate has already set the binding or thrown, so this check only
        // fails if onResume runs without a successful onCreate.
        ActivityVipBinding vipBinding = this.binding;
        if (vipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Runs on every resume, in the activity's lifecycle scope, so it ends with the screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VipLoginCoroutine(this, vipBinding, null));
    }
}
