package app.network.request

/**
 * Each call to invoke passes this same params map to getCollectList.
 */
class CollectListFetch(
    private val repository: RecentlyRepository,
    private val params: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.getService().getCollectList(params)
}
