package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import recently.PaymentFallback
import app.network.request.PaymentFetch
import app.network.request.ResponseMapper

class PaymentLoader(
    private val vm: RecentlyViewModel,
    private val orderNo: String?,
    private val payType: String?
) {
    /**
     * Same inputs as VipPayLoader, but routed to PaymentFetch with its own fallback and
     * mapper.
     */
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        return repo.requestRunner().request(
            action = PaymentFetch(repo, orderNo, payType),
            fallback = PaymentFallback(),
            dispatcher = ResponseMapper.payMapper
        )
    }
}
