package app.ui;

import action.ActionRunner;

import ads.AdHelper;

import android.view.View;

import app.collect.MultiCallback;
import app.wrapper.ActionWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.humming.adapter.VipAdapter;
import com.ralterix.android.humming.databinding.ActivityVipBinding;
import com.ralterix.android.humming.ui.vip.VipActivity;
import com.ralterix.android.repository.network.api.model.VipBean;

import java.util.List;

public final class VipItemClickListener implements View.OnClickListener {
    public final int caseId;
    public final BaseViewHolder viewHolder;
    public final BaseQuickAdapter adapter;

    /**
     * caseId comes last here, unlike the other listeners' constructors.
     */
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
        // adapter's listener f.
        switch (this.caseId) {
            case 0:
                a0.a_2.k(vh, "$viewHolder");
                a0.a_2.k(quickAdapter, "this$0");
                int adapterPosition = vh.getBindingAdapterPosition();
                // -1 means the holder has no bound position, so the click is ignored.
                if (adapterPosition != -1) {
                    a0.a_2.j(view, "v");
                    MultiCallback callback = quickAdapter.e;
                    // Without a registered callback, the click has no effect.
                    if (callback != null) {
                        VipActivity vipActivity = (VipActivity) callback.target;
                        int defaultFlag = VipActivity.DEFAULT_FLAG;
                        a0.a_2.k(vipActivity, "this$0");
                        VipAdapter vipAdapter = vipActivity.vipAdapter;
                        // Clicking the plan that is already selected does nothing.
                        if (vipAdapter.findSelectedIndex() != adapterPosition) {
                            List<VipBean> currentList = vipAdapter.d;
                            // Only pay_type 1 plans are selected here; any other type calls
                            // AdHelper.show instead.
                            if (currentList.get(adapterPosition).getPay_type() == 1) {
                                for (VipBean vipBean : currentList) {
                                    // indexOf returns the first equal bean, so equal duplicates
                                    // share the earlier index and may both end unselected.
                                    vipBean.setSelect(currentList.indexOf(vipBean) == adapterPosition);
                                    // Every row is notified so the previous selection redraws too.
                                    vipAdapter.notifyItemChanged(currentList.indexOf(vipBean));
                                }
                                ActivityVipBinding activityVipBinding = vipActivity.binding;
                                if (activityVipBinding != null) {
                                    // The button text ends with the chosen plan's amount.
                                    activityVipBinding.buyText.setText("\u7acb\u5373\u8d2d\u4e70\uffe5" + currentList.get(adapterPosition).getAmount());
                                    return;
                                } else {
                                    a0.a_2.z("mBinding");
                                    throw null;
                                }
                            }
                            AdHelper.show(2, vipActivity, new ActionWrapper(vipActivity, 6), new ActionRunner(vipActivity, 11));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                a0.a_2.k(vh, "$viewHolder");
                a0.a_2.k(quickAdapter, "this$0");
                int itemPosition = vh.getBindingAdapterPosition();
                if (itemPosition != -1) {
                    a0.a_2.j(view, "v");
                    o1.a_2 listener = quickAdapter.f;
                    if (listener != null) {
                        listener.a(quickAdapter, view, itemPosition);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
