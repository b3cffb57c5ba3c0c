/*
 * After a rewarded ad, claims today's free grant and then refreshes the VIP page from the result.
 * Every loader runs on Dispatchers.IO, and the flow stops at the first result that is not
 * SuccessState. On success it may write a local preference and posts a VipEvent. It then launches
 * loadVipPlans in recentlyViewModel's scope without waiting for it, and renders the asset card on
 * the main thread. VipInitCoroutine wraps the same flow as a block for launch callers.
 */
package app.vip

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.datastore.AppDataStore
import app.datastore.SetBlackListenCountPrefAction
import app.network.SuccessState
import app.viewmodel.loader.VipListLoader
import app.viewmodel.loader.TodayFreeNumLoader
import app.viewmodel.loader.UserAssetLoader
import app.viewmodel.loader.GiveTodayLoader
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.humming.ui.vip.VipActivity
import com.ralterix.android.repository.network.api.model.AssetInfo
import com.ralterix.android.repository.network.api.model.TodayNumResponse
import com.ralterix.android.repository.network.api.model.UserAssetResponse
import com.ralterix.android.repository.network.api.model.VipBean
import com.ralterix.android.repository.network.api.model.VipResponse
import events.VipEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

/**
 * 看完激励广告后的异步（进入页面时的加载见 VipDataLoadCoroutine）：
 *  1. 领取今日免费并拉取用户信息
 *  2. isBlack 时写入本地设置，并发送用户信息事件
 *  3. 判断是否可领取今日免费，拉取套餐列表并渲染
 *  4. 刷新用户信息并渲染用户资产卡片
 */
suspend fun VipActivity.vipInitCoroutine() {
    // 1. 领取今日免费（返回用户信息），成功后再继续
    val userInfoResult = withContext(Dispatchers.IO) {
        GiveTodayLoader(userInfoViewModel)()
    }
    // A failed claim ends everything here, so no preference write, event, plan list or asset
    // refresh follows.
    if (userInfoResult !is SuccessState) return

    // 2. isBlack 时写入本地设置
    if (AdConfigCache.isBlack()) {
        val store = appDataStore.value as AppDataStore
        @Suppress("UNCHECKED_CAST")
        store.dataStore.value.edit(SetBlackListenCountPrefAction(1, null) as suspend (MutablePreferences) -> Unit)
    }
    // The event carries true only when the data is a UserAssetResponse whose is_vip is true; any
    // other data type or flag value posts false, whether or not isBlack held.
    EventBus.getDefault().post(VipEvent((userInfoResult.data as? UserAssetResponse)?.is_vip == true))

    // 3. 判断免费资格并拉取套餐列表
    recentlyViewModel.viewModelScope.launch { loadVipPlans() }

    // 4. 渲染用户资产卡片
    val userInfo = withContext(Dispatchers.IO) { UserAssetLoader(userInfoViewModel)() }
    // Plan loading was launched in another scope and is not awaited, so the asset card and the
    // plan list can finish in either order.
    if (userInfo is SuccessState) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, VipAssetLoader(this@vipInitCoroutine, userInfo, null) as suspend CoroutineScope.() -> Any?)
    }
}

/** 判断是否可领取今日免费，拉取套餐列表并渲染（免费项在前）。 */
suspend fun VipActivity.loadVipPlans() {
    val userInfo = withContext(Dispatchers.IO) {
        TodayFreeNumLoader(userInfoViewModel)()
    }
    if (userInfo !is SuccessState) return

    // 判断是否可领今日免费
    var isFree = false
    // When isBlack is true the free item is never offered, whatever the server returns.
    if (!AdConfigCache.isBlack()) {
        val data = userInfo.data as TodayNumResponse
        // For example, is_today_give false with wait_num 2 offers the item, but is_today_give true
        // or wait_num 0 does not.
        if (!data.is_today_give && data.wait_num > 0) {
            isFree = true
        }
    }

    // 拉取套餐列表
    val listResult = withContext(Dispatchers.IO) {
        VipListLoader(recentlyViewModel)()
    }
    // A failed list fetch discards isFree as well, so the adapter keeps whatever list it already
    // had.
    if (listResult !is SuccessState) return

    // 在主线程组装「免费 + 套餐」列表并刷新适配器
    withContext(Dispatchers.Main) {
        val list = ArrayList<VipBean>()
        if (isFree) {
            // The synthetic free entry is added before addAll, so it always sits at index 0, ahead
            // of the server plans.
            list.add(VipBean("0", AssetInfo(1), "0", 0, "", 0, 0, "", 0, "", false))
        }
        list.addAll((listResult.data as VipResponse).list)
        vipAdapter.setList(list)
    }
}

/** Coroutine block form of [vipInitCoroutine] for launch callers. */
class VipInitCoroutine(private val activity: VipActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the activity extension does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.vipInitCoroutine()
}
