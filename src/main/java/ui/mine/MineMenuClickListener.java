/*
 * Handles taps on the mine screen's menu, with one listener per entry whose index picks the
 * action. Index 0 opens the login or VIP screen, 1 and 3 show confirmation prompts that hand back
 * to the fragment through a callback, 2 calls a shared UI action, and 4 and any other index open
 * the service agreement or privacy policy in a browser. Every branch needs the fragment to be
 * attached, since requireContext and requireActivity throw otherwise.
 */
package ui.mine;

import app.market.MarketUtils;

import app.privacy.PrivacyTextBuilder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.humming.ui.SimpleBrowserActivity;
import com.ralterix.android.humming.ui.login.LoginActivity;
import com.ralterix.android.humming.ui.mine.MineFragment;
import com.ralterix.android.humming.ui.vip.VipActivity;

import helper.UiActions;

import kotlin.jvm.internal.Intrinsics;

public final class MineMenuClickListener implements View.OnClickListener {
    /**
     * Set when the listener is built; values outside 0 to 4 fall through to the privacy policy
     * branch.
     */
    public final int menuIndex;
    public final MineFragment fragment;

    public MineMenuClickListener(MineFragment fragment, int menuIndex) {
        this.menuIndex = menuIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment fragment = this.fragment;
        switch (this.menuIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // MineUserInfoLoader sets adShown to true when the login type is 2; while it is
                // false, the tap leads to the login screen instead of the VIP screen.
                if (!fragment.adShown) {
                    fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The prompt asks whether to log out; the callback gets the fragment and index 0,
                // which sets it apart from the account deletion prompt's index 1.
                UiActions.showConfirm(requireContext, "是否退出登录", new MineConfirmCallback(fragment, 0));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                UiActions.openFor(requireActivity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                UiActions.showConfirm(requireContext2, "是否注销账号", new MineConfirmCallback(fragment, 1));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                // A new builder is made on each tap just to read its service agreement URL.
                String str5 = new PrivacyTextBuilder().serviceUrl;
                MarketUtils.openInBrowser(requireActivity2, str5, "服务协议");
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                String str7 = new PrivacyTextBuilder().policyUrl;
                MarketUtils.openInBrowser(requireActivity3, str7, "隐私协议");
                return;
        }
    }
}
