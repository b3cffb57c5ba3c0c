package app.home.main

import androidx.lifecycle.ProcessLifecycleOwner
import com.ralterix.android.humming.ui.main.TabSwitchInsertAdViewModel

suspend fun TabSwitchInsertAdViewModel.observeLifecycle() {
    // The process-wide lifecycle state, not a fragment's, is handed to TabSwitchStateCollector.
    com.bumptech.glide.c.f(
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow,
        TabSwitchStateCollector(this)
    )
}
