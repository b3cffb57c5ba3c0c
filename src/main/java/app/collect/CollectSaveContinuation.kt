/*
 * Emits a CollectMusic event for the collection on FlowHolder.collectFlow, shows a long success
 * toast, then has the activity's adapter redraw the item at position.
 */
package app.collect

import android.widget.Toast
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.ui.collect.CollectActivity
import helper.FlowHolder

suspend fun collectSave(position:Int,activity:CollectActivity,
   collectName:String,collect:Boolean
){
    FlowHolder.collectFlow.emit(CollectMusic(collectName,collect))
    Toast.makeText(activity,"操作成功", Toast.LENGTH_LONG).show()
    activity.adapter.notifyItemChanged(position)
}
