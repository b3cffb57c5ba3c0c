/*
 * Handles the favourites screen's edit and delete buttons, with the kind set at construction.
 * Leaving edit mode stores 1-based orders on the adapter rows and starts an upload in the
 * activity's lifecycle scope. Delete takes the selected beans out of the adapter and then tells
 * the server about each one.
 */
package collect

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.collect.CollectSyncCoroutine
import app.collect.collectLoad
import com.ralterix.android.humming.databinding.ActivityCollectBinding
import com.ralterix.android.humming.ui.collect.CollectActivity
import com.ralterix.android.repository.network.api.model.CollectBean
import kotlinx.coroutines.launch

/**
 * The favourites screen's two text buttons. Kind 0 ("编辑"/"完成") switches edit mode; leaving it
 * numbers the rows in their shown order and uploads that order. Kind 1 ("删除") removes the selected rows.
 */
class CollectClickListener(
    private val activity: CollectActivity,
    private val binding: ActivityCollectBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter = activity.adapter
        when (kind) {
            0 -> {
                // The flag is flipped first, so the label, the delete button and the upload below
                // all read the new mode.
                adapter.editMode = !adapter.editMode
                binding.tvEdit.text = if (adapter.editMode) "完成" else "编辑"
                binding.tvDelete.visibility = if (adapter.editMode) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
                if (!adapter.editMode) {
                    // Orders follow the adapter's current row order, so rows A, B, C get 1, 2, 3
                    // before the upload runs.
                    adapter.data.forEachIndexed { index, bean -> bean.order = index + 1 }
                    activity.lifecycleScope.launch { CollectSyncCoroutine(activity).run() }
                }
            }
            else -> {
                // A copy is taken before selectedList is cleared, so the removal and the coroutine
                // work on a fixed list; entries that are not CollectBean are dropped.
                val removed = ArrayList(activity.selectedList.filterIsInstance<CollectBean>())
                activity.selectedList.clear()
                removed.forEach { adapter.remove(it) }
                activity.lifecycleScope.launch {
                    // The calls run one after another inside a single coroutine, in selection
                    // order.
                    removed.forEach { collectLoad(0, activity, it.song_id.toString(), false) }
                }
            }
        }
    }
}
