/*
 * Runs the VIP-list call as a suspend function, always sending a new empty parameter map.
 */
package app.network.request

import com.ralterix.android.repository.network.api.ApiResponse

class VipListFetch(
    private val repository: RecentlyRepository
) : suspend () -> ApiResponse<*> {
    override suspend fun invoke() = repository.getService().getVipList(HashMap())
}
