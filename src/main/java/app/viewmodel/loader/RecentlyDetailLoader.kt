package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import app.network.request.ResponseMapper
import recently.VipPayFallback
import app.network.request.VipPayFetch

class RecentlyDetailLoader(
    private val vm: RecentlyViewModel,
    private val keyword: String?,
    private val url: String?
) {
    /**
     * keyword and url reach VipPayFetch unchecked, so null values pass through as they are.
     */
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        return repo.requestRunner().request(
            action = VipPayFetch(repo, keyword, url),
            fallback = VipPayFallback(),
            dispatcher = ResponseMapper.vipPayMapper
        )
    }
}
