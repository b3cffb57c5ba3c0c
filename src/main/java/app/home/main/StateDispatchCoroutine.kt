package app.home.main

import app.login.LoginStateCollector2
import com.ralterix.android.humming.ui.main.MusicFragment
import common.FlowHolder

suspend fun MusicFragment.dispatchState() {
    // A state flow's collect does not return on its own, so this suspends until the coroutine is
    // cancelled.
    FlowHolder.stateFlow.collect(LoginStateCollector2(this, 2))
}
