/*
 * Asks the collection view model to load the named collection and, only when the result is a
 * SuccessState, switches to the main dispatcher to run collectSave for that position.
 */
package app.collect

import com.ralterix.android.humming.ui.collect.CollectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState

suspend fun collectLoad(position:Int,activity:CollectActivity,
                        collectName:String,collect:Boolean
){
    val result = activity.collectionViewModel.value.loadCollections(collectName)
    if (result is SuccessState){
        withContext(Dispatchers.Main) {
          collectSave(position,activity, collectName, collect)
        }
    }
}
