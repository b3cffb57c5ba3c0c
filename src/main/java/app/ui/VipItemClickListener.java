/*
 * Handles clicks on rows of a quick adapter, choosing the behaviour by caseId. Case 0 drives plan
 * selection in the VIP screen: it reads the activity from the clicked view's context. For a newly
 * clicked plan it then either moves the selection and updates the buy label, or shows an ad
 * through AdHelper, depending on the plan's pay type. Other cases pass the click and its position
 * on to the adapter's own child-click listener, if one is set.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import ad.AdHelper;

import android.view.View;

import app.wrapper.ActionWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.humming.adapter.VipAdapter;
import com.ralterix.android.humming.databinding.ActivityVipBinding;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.VipBean;

import i.ActionHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.collect.MultiCallback;

public final class VipItemClickListener implements View.OnClickListener {
    public final int caseId;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    public VipItemClickListener(BaseViewHolder viewHolder, BaseQuickAdapter adapter, int caseId) {
        this.caseId = caseId;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseQuickAdapter quickAdapter = this.adapter;
        BaseViewHolder vh = this.viewHolder;
        // caseId 0 handles plan selection in VipActivity; any other value forwards to the
        // adapter's OnItemChildClickListener.
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(quickAdapter, "this$0");
                int adapterPosition = vh.getBindingAdapterPosition();
                // NO_POSITION means the holder has no bound position, so the click is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // Only rows shown in the VIP screen react.
                    if (view.getContext() instanceof VipActivity) {
                        VipActivity vipActivity = (VipActivity) view.getContext();
                        Intrinsics.checkNotNullParameter(vipActivity, "this$0");
                        VipAdapter vipAdapter = vipActivity.vipAdapter;
                        // Clicking the row that is already selected does nothing, so a repeat tap
                        // neither refreshes rows nor shows an ad.
                        if (vipAdapter.findSelectedIndex() != adapterPosition) {
                            List<VipBean> currentList = vipAdapter.getData();
                            // Only plans with pay type 1 are selected directly; any other pay type
                            // falls through to the ad below and leaves the current selection as it
                            // is.
                            if (currentList.get(adapterPosition).getPay_type() == 1) {
                                // Marks the clicked row selected and every other row unselected,
                                // notifying each row so it redraws: clicking row 2 of three sets
                                // rows 0 and 1 to false and row 2 to true, with three
                                // notifyItemChanged calls.
                                for (VipBean vipBean : currentList) {
                                    vipBean.setSelect(currentList.indexOf(vipBean) == adapterPosition);
                                    vipAdapter.notifyItemChanged(currentList.indexOf(vipBean));
                                }
                                ActivityVipBinding activityVipBinding = vipActivity.binding;
                                if (activityVipBinding != null) {
                                    // The label is a fixed prefix followed by the chosen plan's
                                    // amount.
                                    activityVipBinding.buyText.setText("\u7acb\u5373\u8d2d\u4e70\uffe5" + currentList.get(adapterPosition).getAmount());
                                    return;
                                } else {
                                    // A missing binding is reported as an uninitialized property
                                    // named mBinding; the throw after it is never reached because
                                    // this call always throws.
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                            AdHelper.showAd(2, vipActivity, new ActionWrapper(vipActivity, 6), new ActionHandler(vipActivity, 11));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(quickAdapter, "this$0");
                int itemPosition = vh.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // When no child-click listener is set, the click is dropped silently.
                    OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(quickAdapter, view, itemPosition);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
