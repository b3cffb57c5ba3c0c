package app.collect

import android.widget.Toast
import app.network.SuccessState
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.repository.network.api.model.CollectResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The favourites load started by CollectActivity.loadData. */
class RecentlyLoadContinuation(
    private val activity: CollectActivity,
    private val more: Boolean,
    completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recentlyLoad(activity, more)
}

/** Shows one page of favourites: page 1 replaces the list, later pages append. */
fun recentlyView(more: Boolean, activity: CollectActivity, result: SuccessState) {
    val response = result.data as CollectResponse
    // Every row of this list is a favourite.
    response.list.forEach { it.collect = true }
    val refreshLayout = activity.binding.refreshLayout
    if (more) activity.adapter.addData(response.list) else activity.adapter.setList(response.list)
    refreshLayout.finishRefresh()
    if (activity.adapter.data.size >= response.total || response.list.isEmpty()) {
        refreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        refreshLayout.finishLoadMore()
        refreshLayout.setNoMoreData(false)
    }
}

/** After the order upload: leaves edit mode's selection and reloads from page 1. */
fun refreshAfterSync(activity: CollectActivity) {
    activity.selectedList.clear()
    Toast.makeText(activity, "操作成功", Toast.LENGTH_SHORT).show()
    activity.pageIndex = 1
    activity.loadData(false)
}

// The view models' request methods are Java (result or COROUTINE_SUSPENDED); these call them as suspend functions.
suspend fun CollectionViewModel.loadCollections(id: String): Any? =
    suspendCoroutineUninterceptedOrReturn { loadCollections(id, it) }

suspend fun CollectionViewModel.updateOrder(orderData: String): Any? =
    suspendCoroutineUninterceptedOrReturn { updateOrder(orderData, it) }

suspend fun RecentlyViewModel.collectPage(page: String): Any? =
    suspendCoroutineUninterceptedOrReturn { collectPage(page, it) }

suspend fun RecentlyViewModel.searchSongs(keyword: String, page: String, pageSize: String): Any? =
    suspendCoroutineUninterceptedOrReturn { searchSongs(keyword, page, pageSize, it) }
