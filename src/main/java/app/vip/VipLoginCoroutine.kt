package app.vip

import com.bumptech.glide.c
import com.ralterix.android.humming.databinding.ActivityVipBinding
import com.ralterix.android.humming.ui.vip.VipActivity
import com.ralterix.android.repository.network.api.model.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 对应 VIP 页面登录态绑定。
 *  1. 读取本地登录信息
 *  2. 主线程把结果写入视图
 */
suspend fun VipActivity.vipLoginCoroutine(binding: ActivityVipBinding) {
    // Hard cast: anything but a non-null LoginResponse throws here.
    val loginInfo = c.l(
        c.A(vipInfoLazy.value.observeData())
    ) as LoginResponse
    // View binding must be updated on the main thread.
    withContext(Dispatchers.Main) {
        LoginInfoBinder(
            binding = binding,
            loginInfo = loginInfo,
            vipActivity = this@vipLoginCoroutine,
        )
    }
}
