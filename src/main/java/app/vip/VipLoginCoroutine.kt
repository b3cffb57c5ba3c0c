/*
 * Binds login state on the VIP page by reading one value from the user data store's login flow.
 * That value may be null, and it is passed with the view binding and the activity to
 * LoginInfoBinder, which runs on the main thread. VipLoginCoroutine wraps this for launch callers.
 */
package app.vip

import app.datastore.UserDataStore
import com.ralterix.android.humming.databinding.ActivityVipBinding
import com.ralterix.android.humming.ui.vip.VipActivity
import com.ralterix.android.repository.network.api.model.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 对应 VIP 页面登录态绑定。
 *  1. 读取本地登录信息
 *  2. 主线程把结果写入视图
 */
suspend fun VipActivity.vipLoginCoroutine(binding: ActivityVipBinding) {
    // null when logged out: the header then shows "未登录".
    val loginInfo: LoginResponse? = (userDataStore.value as UserDataStore).userDataFlow.first()
    // first() takes a single emission, so later login changes are not rebound by this call.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, LoginInfoBinder(
            binding,
            loginInfo,
            this@vipLoginCoroutine,
            null,
        ) as suspend CoroutineScope.() -> Any?)
}

/** Coroutine block form of [vipLoginCoroutine] for launch callers. */
class VipLoginCoroutine(private val activity: VipActivity, private val binding: ActivityVipBinding, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the binding is kept from construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.vipLoginCoroutine(binding)
}
