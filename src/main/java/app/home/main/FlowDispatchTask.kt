package app.home.main

import helper.FlowHolder
import app.login.FragmentEventCollector
import com.ralterix.android.humming.ui.main.HomePageFragment
import kotlinx.coroutines.CoroutineScope

suspend fun HomePageFragment.observeCollectChanges() {
    // collect suspends until collectFlow completes, so run it in its own coroutine.
    FlowHolder.collectFlow.collect(FragmentEventCollector(this, 1))
}

/** [observeCollectChanges] as a block to launch. */
class FlowDispatchTask(private val fragment: HomePageFragment, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeCollectChanges()
}
