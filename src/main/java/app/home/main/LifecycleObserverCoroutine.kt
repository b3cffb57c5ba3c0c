package app.home.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.ralterix.android.humming.ui.main.TabSwitchInsertAdViewModel

suspend fun TabSwitchInsertAdViewModel.observeLifecycle() {
    // The process-wide lifecycle state, not a fragment's, is handed to TabSwitchAdResetTask.
    ProcessLifecycleOwner.get().lifecycle.currentStateFlow().collect {
        (TabSwitchAdResetTask(this, null) as suspend (Lifecycle.State) -> Unit)(it)
    }
}

/** The lifecycle's state, then each state it moves to. */
private fun Lifecycle.currentStateFlow(): Flow<Lifecycle.State> = callbackFlow {
    val observer = LifecycleEventObserver { _, _ -> trySend(currentState) }
    addObserver(observer)
    awaitClose { removeObserver(observer) }
}

/** [observeLifecycle] as a block to launch. */
class LifecycleObserverCoroutine(private val viewModel: TabSwitchInsertAdViewModel, completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeLifecycle()
}
