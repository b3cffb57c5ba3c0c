package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import recently.PaymentFallback
import app.network.request.PaymentFetch
import app.network.request.ResponseMapper

class RecentlyItemLoader(
    private val vm: RecentlyViewModel,
    private val keyword: String?,
    private val url: String?
) {
    /**
     * Same inputs as the detail loader, but routed to PaymentFetch with its own fallback and
     * mapper.
     */
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        return repo.requestRunner().request(
            action = PaymentFetch(repo, keyword, url),
            fallback = PaymentFallback(),
            dispatcher = ResponseMapper.payMapper
        )
    }
}
