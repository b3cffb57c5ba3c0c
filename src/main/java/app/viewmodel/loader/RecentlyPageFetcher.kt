package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import recently.RecentlyListFallback
import app.network.request.RecentlyListFetch
import app.network.request.ResponseMapper

class RecentlyPageFetcher(
    private val vm: RecentlyViewModel,
    private val page: String?,
    private val pageSize: String?
) {
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)

        val params = HashMap<String, String?>()
        // As in the collect list loader, a null page stays as a null "page" entry and is not
        // dropped.
        params["page"] = page
        // pageSize falls back to "10" only when pageSize is null.
        params["pageSize"] = pageSize ?: "10"

        return repo.requestRunner().request(
            action = RecentlyListFetch(repo, params),
            fallback = RecentlyListFallback(),
            dispatcher = ResponseMapper.recentlyMapper
        )
    }
}
