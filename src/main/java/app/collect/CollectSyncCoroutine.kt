package app.collect

import app.network.SuccessState
import com.google.gson.Gson
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.repository.network.api.model.SortBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the current order of the collection list as JSON and,
 * on success, runs the follow-up on the main thread.
 */
class CollectSyncCoroutine(
    private val activity: CollectActivity
) {
    suspend fun run() {
        // removedList is cleared first so each run sends only the adapter's current order, with no
        // entries left from an earlier sync.
        activity.removedList.clear()
        val gson = Gson()
        val data = activity.adapter.data
        for (item in data) {
            activity.removedList.add(SortBean(item.id, item.order.toString()))
        }
        val result = activity.collectionViewModel.value
            .updateOrder(gson.toJson(activity.removedList))
        // On failure nothing follows; refreshAfterSync runs only on Success, and it is switched to
        // Main.
        if (result is SuccessState) {
            withContext(Dispatchers.Main) {
                refreshAfterSync(activity)
            }
        }
    }
}
