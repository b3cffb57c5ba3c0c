/*
 * Builds a page request from keyword, page and page size, then runs it through the view model's
 * repository request runner with a search fallback and mapper, returning the untyped result.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import app.network.request.ResponseMapper
import recently.SearchListFallback
import app.network.request.SearchListFetch

class RecentlySearchLoader(
    private val vm: RecentlyViewModel,
    private val keyword: String?,
    private val page: String?,
    private val pageSize: String?
) {
    suspend operator fun invoke(): Any? {
        val repo = RecentlyViewModel.getRepository(vm)
        // Unlike the list loaders, a null page becomes page "1" rather than a null entry.
        val pageNo = page ?: "1"

        val params = HashMap<String, String?>()
        params["page"] = pageNo
        params["pageSize"] = pageSize ?: "10"
        // A null or empty keyword leaves the "keyword" key out entirely, so the request carries
        // only the paging parameters.
        if (!keyword.isNullOrEmpty()) {
            params["keyword"] = keyword
        }

        // The parameter map is built in full before the call and is passed into the fetch action.
        return repo.requestRunner().request(
            action = SearchListFetch(repo, params),
            fallback = SearchListFallback(),
            dispatcher = ResponseMapper.searchMapper
        )
    }
}
