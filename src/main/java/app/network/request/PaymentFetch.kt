/*
 * Runs the payment call as a suspend function, sending orderNo and payType in one map; either may
 * be null.
 */
package app.network.request

import com.ralterix.android.repository.network.api.ApiResponse

class PaymentFetch(
    private val repository: RecentlyRepository,
    private val orderNo: String?,
    private val payType: String?
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke() = repository.getService()
        .payment(hashMapOf("orderNo" to orderNo, "payType" to payType))
}
