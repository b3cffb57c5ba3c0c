package collect

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collect.collectLoad
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.repository.network.api.model.CollectBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch
import repository.SearchRepository

/** Row clicks of the favourites list (open, collect flag, select, remove) and its load-more. */
class CollectListener(private val activity: CollectActivity) : OnItemChildClickListener, OnLoadMoreListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as CollectBean
        when (view.id) {
            // fl_item: plays the list from this row.
            2131231025 -> SearchRepository.navigateToPlaySongActivity(adapter.data, activity, position)
            // iv_collect_flag: flips the favourite; the server answers with the new state.
            2131231109 -> {
                bean.collect = !bean.collect
                val collect = bean.collect
                activity.lifecycleScope.launch { collectLoad(position, activity, bean.song_id.toString(), collect) }
            }
            // iv_select: marks the row for the delete button.
            2131231120 -> {
                if (!activity.selectedList.remove(bean)) activity.selectedList.add(bean)
                view.isSelected = activity.selectedList.contains(bean)
            }
            // iv_delete: removes this favourite at once.
            2131231112 -> {
                activity.adapter.removeAt(position)
                activity.selectedList.remove(bean)
                bean.collect = false
                activity.lifecycleScope.launch { collectLoad(0, activity, bean.song_id.toString(), false) }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.pageIndex++
        activity.loadData(true)
    }
}
