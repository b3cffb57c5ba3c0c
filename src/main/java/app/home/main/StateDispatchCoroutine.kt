/*
 * Collects every event on the shared FlowHolder.collectFlow with a FragmentEventCollector bound to
 * this fragment. dispatchState suspends for as long as that collection runs, so
 * StateDispatchCoroutine wraps it as a block to launch.
 */
package app.home.main

import app.login.FragmentEventCollector
import com.ralterix.android.humming.ui.main.MusicFragment
import helper.FlowHolder

suspend fun MusicFragment.dispatchState() {
    // collect returns only when the flow completes or the coroutine is cancelled.
    FlowHolder.collectFlow.collect(FragmentEventCollector(this, 2))
}

class StateDispatchCoroutine(private val fragment: MusicFragment, completion: Any?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.dispatchState()
}
