/*
 * collectLatest cancels handling of an earlier auth result when a newer one arrives, including any
 * pending delay.
 */
package app.login

import com.ralterix.android.humming.ui.login.LoginActivity
import kotlinx.coroutines.flow.collectLatest

/** 收集授权结果流。 */
class LoginStateCollector(
    private val activity: LoginActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel.value
        viewModel.authResult.collectLatest { action ->
            LoginResultCoroutine(activity).run(action)
        }
    }
}
