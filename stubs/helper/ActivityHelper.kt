// Stand-in for the maker's ad module: opens the reward ad page for an ad code. Plain: does nothing.
package helper

import android.app.Activity

object ActivityHelper {
    @JvmStatic
    fun open(activity: Activity, adCode: String, adMediaCode: String) {
    }
}
