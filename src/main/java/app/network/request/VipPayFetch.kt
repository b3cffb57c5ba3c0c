/*
 * Runs the VIP payment call as a suspend function, sending productId and payType in one map;
 * either may be null.
 */
package app.network.request

import com.ralterix.android.repository.network.api.ApiResponse

class VipPayFetch(
    private val repository: RecentlyRepository,
    private val productId: String?,
    private val payType: String?
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke() = repository.getService()
        .getVipPay(hashMapOf("productId" to productId, "payType" to payType))
}
