/*
 * Runs when the VIP rights dialog is used and receives its dismiss callback. If
 * AdConfigCache.isBlack() is true, FreeTrialCheckTask decides with the stored free count.
 * Otherwise an ad is shown only when today's gift is unclaimed and wait_num is positive, and a
 * toast is shown in every other case.
 */
package app.home.main

import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.humming.ui.main.HomeNewFragment
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import kotlinx.coroutines.launch
import ad.AdHelper
import android.widget.Toast
import androidx.lifecycle.lifecycleScope

/**
 * 会员权益弹窗的使用回调，参数为关闭弹窗的回调
 */
class VipRightsAction(private val fragment:HomeNewFragment,private val response:TodayNumResponse,private val freeCount:Int):(()->Unit)->Unit{
    override fun invoke(dismiss: () -> Unit) {
		val ad = AdConfigCache

		if (ad.isBlack()){
			fragment.lifecycleScope.launch { FreeTrialCheckTask(freeCount, fragment, response, dismiss, null).invokeSuspend(Unit) }
		}else{
			if (!response.is_today_give&&response.wait_num>0){
				// The ad gets two callbacks: one refreshes user info and then dismisses, and a
				// HomeCallbackAction in mode 0 does the same only for event -100.
				AdHelper.showAd(
					2,
					fragment.requireActivity(),
					{ HomeNewFragment.refreshUserInfo(fragment); dismiss() },
					HomeCallbackAction(0, fragment, dismiss)
				)
			}else{
				// Reaching here with wait_num > 0 means today's gift was already given, which
				// shows the daily message; wait_num 0 shows the overall message.
				if (response.wait_num>0){
					Toast.makeText(fragment.requireContext(), "今日免费次数已用完！", Toast.LENGTH_SHORT).show()
				}else{
					Toast.makeText(fragment.requireContext(), "您的免费次数已用完！", Toast.LENGTH_SHORT).show()
				}
			}
		}


	}
}
