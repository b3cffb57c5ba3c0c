package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import recently.CollectListFallback
import app.network.request.CollectListFetch
import app.network.request.ResponseMapper

class RecentlyPageLoader(
    private val vm: RecentlyViewModel,
    private val type: String?,
    private val orderNo: String?
) {
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        val params = HashMap<String, String?>()
        // The "page" key takes type as-is, so a null type still adds the key with a null value.
        params["page"] = type
        // Defaults to "10" only when orderNo is null; an empty string passes through.
        params["pageSize"] = orderNo ?: "10"

        return repo.requestRunner().request(
            action = CollectListFetch(repo, params),
            fallback = CollectListFallback(),
            dispatcher = ResponseMapper.collectMapper
        )
    }
}
