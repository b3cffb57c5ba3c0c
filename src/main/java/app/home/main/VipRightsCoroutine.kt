/*
 * Loads today's free-use numbers through the user info view model. On success it opens
 * VipRightsDialog with a flag for whether free use is still available and a VipRightsAction for
 * its use button. Any other result shows nothing.
 */
package app.home.main

import app.datastore.AppDataStore
import app.network.SuccessState
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.humming.ui.main.HomeNewFragment
import com.ralterix.android.humming.ui.song.VipRightsDialog
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.viewmodel.loader.TodayFreeNumLoader
import kotlinx.coroutines.Dispatchers

/**
 * 获取今日次数后弹出会员权益弹窗
 */
suspend fun vipRightsCoroutine(fragment:HomeNewFragment) {


	// The continuation is handed to loadTodayFreeNum, which either returns the result at once or
	// suspends until it resumes with one.
	when (val result = suspendCoroutineUninterceptedOrReturn<Any?> { fragment.getUserInfoViewModel().loadTodayFreeNum(it) }){
		is SuccessState -> {

			val userData = (fragment.appDataStore.value as AppDataStore).vipFreeCount.firstOrNull()
			val ad = AdConfigCache
			// Under isBlack the flag also needs the stored vipFreeCount below 1, with a missing
			// count read as 0: count 0, not given today and wait_num 3 gives true.
			VipRightsDialog(fragment.requireActivity(), if (ad.isBlack()){
				(userData ?: 0) < 1 && !(result.data as TodayNumResponse).is_today_give && (result.data as TodayNumResponse).wait_num > 0
			}  else {
				!(result.data as TodayNumResponse).is_today_give && (result.data as TodayNumResponse).wait_num > 0
			}, VipRightsAction(fragment,result.data as TodayNumResponse,userData?:0)).show()
		}
		else -> {}
	}

}
