/*
 * Creates the WeChat API lazily from the Koin context and the wechatAppId property. Login input is
 * kept in a state flow that starts as Idle.
 */
package wechat

import android.content.Context
import app.login.LoginInput
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** 微信 SDK 接口（app id 取自 Koin 属性 wechatAppId）与最近一次微信登录状态，登录页与 WXEntryActivity 共用。 */
class WxLoginHolder : KoinComponent {
    private val context: Context by inject()
    @JvmField
    val api: Lazy<IWXAPI> = lazy {
        val appId = getKoin().getProperty("wechatAppId", "")
        // The app is registered once, when api is first read.
        WXAPIFactory.createWXAPI(context, appId, true).also { it.registerApp(appId) }
    }
    @JvmField
    val flow = MutableStateFlow<LoginInput>(LoginInput.Idle)
}
