package app.home.main

import app.event.FlowHolder
import app.login.LoginStateCollector2
import com.ralterix.android.humming.ui.main.HomePageFragment

suspend fun HomePageFragment.FlowDispatchTask() {
    // collect suspends until loginEvents completes, so run it in its own coroutine.
    FlowHolder.loginEvents.collect(LoginStateCollector2(this, 1))
}
