package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import app.network.request.ResponseMapper
import recently.VipPayFallback
import app.network.request.VipPayFetch

class VipPayLoader(
    private val vm: RecentlyViewModel,
    private val productId: String?,
    private val payType: String?
) {
    /**
     * productId and payType reach VipPayFetch unchecked, so null values pass through as they are.
     */
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        return repo.requestRunner().request(
            action = VipPayFetch(repo, productId, payType),
            fallback = VipPayFallback(),
            dispatcher = ResponseMapper.vipPayMapper
        )
    }
}
