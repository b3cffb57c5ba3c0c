package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import recently.CollectListFallback
import app.network.request.CollectListFetch
import app.network.request.ResponseMapper

class CollectListLoader(
    private val vm: RecentlyViewModel,
    private val page: String?,
    private val pageSize: String?
) {
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        val params = HashMap<String, String?>()
        // The "page" key takes page as-is, so a null page still adds the key with a null value.
        params["page"] = page
        // Defaults to "10" only when pageSize is null; an empty string passes through.
        params["pageSize"] = pageSize ?: "10"

        return repo.requestRunner().request(
            action = CollectListFetch(repo, params),
            fallback = CollectListFallback(),
            dispatcher = ResponseMapper.collectMapper
        )
    }
}
