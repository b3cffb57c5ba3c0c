/*
 * Click handler for the VIP screen that chooses its action by the id given at construction: id 0
 * finishes the activity, and every other id hands the activity to ActivityNavigator.navigate.
 */
package app.vip;

import android.view.View;

import com.ralterix.android.humming.app.core.ActivityNavigator;
import com.ralterix.android.humming.ui.vip.VipActivity;

public final class VipClickListener implements View.OnClickListener {
    public final int actionId;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int i) {
        // Only compared against 0 in onClick, so any non-zero value behaves the same.
        this.actionId = i;
        this.activity = vipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        VipActivity activity = this.activity;
        switch (i) {
            case 0:
                // Close the page
                activity.finish();
                return;
            default:
                ActivityNavigator.navigate(activity);
                return;
        }
    }
}
