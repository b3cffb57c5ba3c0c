/*
 * Holds the application and, through lifecycle callbacks, a list of live activities ordered by
 * when each was last created or resumed. Destroyed activities leave the list.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

// The application and its live activities, newest last
object ActivityTracker {
    @JvmField
    var application: Application? = null

    @JvmField
    val callbacks = Callbacks()

    class Callbacks : Application.ActivityLifecycleCallbacks {
        val activities = LinkedList<Activity>()

        // Removing before adding moves a known activity to the end without duplicating it: with
        // [A, B], resuming A gives [B, A].
        fun setTopActivity(activity: Activity) {
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityCreated(activity: Activity, state: Bundle?) = setTopActivity(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) = setTopActivity(activity)
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }
}
