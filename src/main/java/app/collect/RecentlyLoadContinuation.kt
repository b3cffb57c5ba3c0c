/*
 * Requests the collectPage of the recently view model for the activity's current pageIndex, passed
 * as a string, and on a SuccessState hands params and the result to recentlyView on the main
 * thread.
 */
package app.collect

import com.ralterix.android.humming.ui.collect.CollectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.SuccessState

suspend fun recentlyLoad(activity:CollectActivity,params:Boolean){
    val result = activity.recentlyViewModel.collectPage(activity.pageIndex.toString())
    if (result is SuccessState){
        withContext(Dispatchers.Main){
            recentlyView(params, activity, result)
        }
    }
}
