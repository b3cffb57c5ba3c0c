package app.vip

import androidx.lifecycle.viewModelScope
import app.network.SuccessState
import app.viewmodel.loader.UserAssetLoader
import com.ralterix.android.humming.ui.vip.VipActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 进入VIP页时的加载（不领取今日免费）：
 *  1. 拉取用户资产（同时存入本地）
 *  2. 判断是否可领取今日免费，拉取套餐列表并渲染
 *  3. 用刚存入的资产渲染用户资产卡片
 */
suspend fun VipActivity.vipDataLoadCoroutine() {
    val asset = withContext(Dispatchers.IO) { UserAssetLoader(userInfoViewModel)() }
    // On failure the page keeps what the local login info shows and no plan list is loaded.
    if (asset !is SuccessState) return
    recentlyViewModel.viewModelScope.launch { loadVipPlans() }
    vipLoginCoroutine(binding)
}

/** Coroutine block form of [vipDataLoadCoroutine] for launch callers. */
class VipDataLoadCoroutine(private val activity: VipActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.vipDataLoadCoroutine()
}
