package app.network.request

/**
 * Each call to invoke passes this same params map to getRecentlyList.
 */
class RecentlyListFetch(
    private val repository: RecentlyRepository,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.getService().getRecentlyList(params)
}
