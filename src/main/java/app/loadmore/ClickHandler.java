/*
 * Sends clicks from several screens through one listener. The kind chosen at construction selects
 * a branch, and that branch casts target to the type it expects. Kind 0 retries paging on a
 * LoadMoreHelper. Kind 1 dismisses a date picker. Kind 2 handles leaving the local reward video.
 * Kind 3 calls a close callback with false. Kinds 4 and 5 finish the browser and collection
 * screens, kind 6 opens search from the music fragment, and any other kind finishes the search
 * screen.
 */
package app.loadmore;

import app.media.VideoPlayer;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.ralterix.android.humming.ui.BaseActivity;
import com.ralterix.android.humming.ui.SimpleBrowserActivity;
import com.ralterix.android.humming.ui.collect.CollectActivity;
import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.humming.ui.search.SearchActivity;

import app.reward.DialogClickListener;
import app.reward.RewardCallback;

import app.ad.RewardAd;

import kotlin.jvm.functions.Function1;

import app.adholder.RewardHolder;

// Shared click listener; kind selects which screen's action runs.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 each have their own branch, and every other
     * value, negatives included, finishes a SearchActivity.
     */
    public final int kind;
    /**
     * The object the branch acts on. It must be the type that kind's branch casts to, or onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoadMoreHelper helper = (LoadMoreHelper) target;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                int state = helper.state;
                RecyclerView.Adapter adapter = helper.adapter;
                // Only states 1 and 3 go on to load, and both are switched to 2 first. A second
                // click while the state is still 2 therefore returns early.
                if (state == 3) {
                    if (state == 2) {
                        return;
                    } else {
                        helper.state = 2;
                    }
                } else if (state != 1) {
                    return;
                } else {
                    if (state == 2) {
                        return;
                    } else {
                        helper.state = 2;
                    }
                }
                // Refreshes the load-more row, which sits at position getDataCount() right after
                // the data items, for example position 10 for ten items.
                adapter.notifyItemChanged(helper.getDataCount());
                helper.loadMore();
                return;
            case 1:
                ((MaterialDatePicker) target).dismiss();
                return;
            case 2:
                LocalRewardActivity rewardActivity = (LocalRewardActivity) target;
                Intrinsics.checkNotNullParameter(rewardActivity, "this$0");
                // A countdown at or below zero lets the user leave at once: the shared reward ad
                // in RewardHolder is released if present and the activity finishes.
                if (((Number) rewardActivity.getViewModel().countdown.getValue()).intValue() <= 0) {
                    RewardAd rewardAd = RewardHolder.instance;
                    if (rewardAd != null) {
                        rewardAd.release();
                    }
                    rewardActivity.finish();
                    return;
                }
                // A videoView that was never assigned raises UninitializedPropertyAccessException
                // here rather than a plain NullPointerException.
                VideoPlayer videoPlayer = rewardActivity.videoView;
                if (videoPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // Otherwise playback is released and pending is cleared before the dialog opens,
                // and the remaining seconds are read once for its message.
                videoPlayer.release();
                rewardActivity.getViewModel().pending = false;
                final int remaining = ((Number) rewardActivity.getViewModel().countdown.getValue()).intValue();
                // The two RewardCallback instances wrap the same activity and differ only in kind:
                // 0 for the confirm view and 1 for the cancel view.
                RewardCallback okAction = new RewardCallback(rewardActivity, 0);
                RewardCallback cancelAction = new RewardCallback(rewardActivity, 1);
                final Dialog dialog = new Dialog(rewardActivity, 2131820896);
                Context context = rewardActivity;
                View inflate = LayoutInflater.from(context).inflate(2131427387, null);
                TextView textView = (TextView) inflate.findViewById(2131232207);
                View okView = inflate.findViewById(2131232178);
                View cancelView = inflate.findViewById(2131232175);
                textView.setText("观看视频" + remaining + "s后即可获得奖励");
                // Each button's listener receives the dialog as well as its callback.
                okView.setOnClickListener(new DialogClickListener(dialog, okAction, 0));
                cancelView.setOnClickListener(new DialogClickListener(dialog, cancelAction, 1));
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // The dialog window fills the screen.
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                }
                // Touching outside the dialog or pressing back also closes it without going
                // through either button listener.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                return;
            case 3:
                Function1 close = (Function1) target;
                Intrinsics.checkNotNullParameter(close, "$close");
                // Calls the captured close function with false as its only argument.
                close.invoke(Boolean.FALSE);
                return;
            case 4:
                BaseActivity browserActivity = (SimpleBrowserActivity) target;
                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                browserActivity.finish();
                return;
            case 5:
                BaseActivity collectActivity = (CollectActivity) target;
                Intrinsics.checkNotNullParameter(collectActivity, "this$0");
                collectActivity.finish();
                return;
            case 6:
                Fragment musicFragment = (MusicFragment) target;
                Intrinsics.checkNotNullParameter(musicFragment, "this$0");
                Context requireContext = musicFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent intent = new Intent(requireContext, SearchActivity.class);
                // Adds the searchKeyword extra with a null value, so SearchActivity receives the
                // key but no keyword.
                intent.putExtra("searchKeyword", (String) null);
                requireContext.startActivity(intent);
                return;
            // Catches every kind not handled above, not only 7.
            default:
                BaseActivity searchActivity = (SearchActivity) target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.finish();
                return;
        }
    }
}
