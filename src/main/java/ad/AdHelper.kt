package ad

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import sdk.AdSdk
import userstate.UserState

/** The app's ad calls, on the ad module. */
object AdHelper {
    /** A feed ad in [container]; VIP users get none. */
    @JvmStatic
    fun showAd(activity: Activity, container: FrameLayout) {
        container.removeAllViews()
        if (UserState.isVip) return
        container.addView(AdSdk.feedAdView(activity), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * A reward ad of [type]. The ad module's state (-100 when rewarded) goes to [onState] when a state callback
     * is given, otherwise [onClose] runs.
     */
    @JvmStatic
    fun showAd(type: Int, activity: Activity, onClose: (() -> Any?)?, onState: ((Int) -> Any?)?) {
        AdSdk.showRewardAd(activity, type) { state -> if (onState != null) onState(state) else onClose?.invoke() }
    }

    /** The interstitial shown on a tab switch. */
    @JvmStatic
    fun showInsertAd(activity: Activity) {
        if (!UserState.isVip) activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java))
    }
}
