/*
 * Runs the collect-list call on the repository's service with the stored params, as a suspend
 * function.
 */
package app.network.request

import com.ralterix.android.repository.network.api.ApiResponse

class CollectListFetch(
    private val repository: RecentlyRepository,
    private val params: HashMap<String, String?>
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke() = repository.getService().getCollectList(params)
}
