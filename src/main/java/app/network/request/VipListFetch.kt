package app.network.request

class VipListFetch(
    private val repository: RecentlyRepository
) {
    /**
     * This request takes no caller input, so a fresh empty map is sent.
     */
    suspend operator fun invoke() = repository.getService().getVipList(HashMap())
}
