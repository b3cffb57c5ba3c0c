package recently

import com.ralterix.android.repository.network.api.ApiResponse

/** The RecentlyRepository requests keep nothing after success; one no-op hook per request. */
open class NoOpFallback : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(response: ApiResponse<*>) {}
}

class CollectListFallback : NoOpFallback()
class RecentlyListFallback : NoOpFallback()
class SearchListFallback : NoOpFallback()
class VipListFallback : NoOpFallback()
class VipPayFallback : NoOpFallback()
class PaymentFallback : NoOpFallback()
