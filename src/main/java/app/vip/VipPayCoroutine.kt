/*
 * Handles a plan purchase end to end. It creates an order for vipId and payType, then fetches
 * payment info using the returned order_no. Next it runs AlipayPaymentTask on Dispatchers.IO and
 * reads resultStatus and memo from the map that task returns. A loader that does not return
 * SuccessState stops the flow without a message. A status other than "9000" shows memo as a toast
 * when it is non-empty. Otherwise it refreshes user assets, posts VipEvent(true) and finishes the
 * activity.
 */
package app.vip

import android.text.TextUtils
import android.widget.Toast
import app.network.SuccessState
import app.viewmodel.loader.VipPayLoader
import app.viewmodel.loader.PaymentLoader
import app.viewmodel.loader.UserAssetLoader
import com.ralterix.android.humming.ui.vip.VipActivity
import com.ralterix.android.repository.network.api.model.VipPayResponse
import events.VipEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

/**
 * 用户点击支付按钮后的异步链路：
 *  1. 创建订单
 *  2. 按 order_no + payType 拉取支付信息
 *  3. 后台线程发起支付并获取支付结果
 *  4. 失败时 Toast 提示；成功时刷新用户信息并关闭页面
 */
suspend fun VipActivity.vipPayCoroutine(vipId: String, payType: String) {
    // 1. 创建订单
    val detailResult = withContext(Dispatchers.IO) {
        VipPayLoader(recentlyViewModel, vipId, payType)()
    }
    // A failed order creation returns silently, so no payment info is requested.
    if (detailResult !is SuccessState) return

    // 2. 拉取支付信息（按 order_no + payType）
    val itemResult = withContext(Dispatchers.IO) {
        PaymentLoader(
            recentlyViewModel,
            (detailResult.data as VipPayResponse).order_no,
            payType,
        )()
    }
    if (itemResult !is SuccessState) return

    // 3. 在后台线程发起支付，等待结果
    val payMap = coroutineScope {
        // Calling async and then await at once inside coroutineScope suspends this coroutine until
        // the task finishes on IO; the map it yields may be null.
        @Suppress("UNCHECKED_CAST")
        async(Dispatchers.IO, block = AlipayPaymentTask(this@vipPayCoroutine, itemResult, null) as suspend CoroutineScope.() -> Map<String, String>?).await()
    }
    // 9000=支付成功
    val payResult = if (payMap != null) (payMap["resultStatus"] ?: "") as String else null

    // A null map gives a null payResult, and a missing key gives an empty string; both are treated
    // as failure.
    if (payResult != "9000") {
        // memo falls back to an empty string when the map or the key is absent, and an empty memo
        // skips the toast, so such failures end silently.
        val memo = (if (payMap != null) (payMap["memo"] ?: "") as String else null) ?: ""
        // 提示失败原因
        if (!TextUtils.isEmpty(memo)) {
            Toast.makeText(this, memo, Toast.LENGTH_SHORT).show()
        }
        return
    }

    // 4. 支付成功：刷新用户信息 + 关闭页
    withContext(Dispatchers.IO) { UserAssetLoader(userInfoViewModel)() }
    // The refresh result is not checked, so the event is posted and the page closes even if the
    // asset reload fails.
    EventBus.getDefault().post(VipEvent(true))
    finish()
}

/** Coroutine block form of [vipPayCoroutine] for launch callers. */
class VipPayCoroutine(private val activity: VipActivity, private val vipId: String, private val payType: String, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; vipId and payType are kept from construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.vipPayCoroutine(vipId, payType)
}
