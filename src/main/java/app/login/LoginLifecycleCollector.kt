/*
 * A suspending block that restarts login-result collection each time the activity reaches CREATED
 * and cancels it when the activity drops below that state.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.humming.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/** 在 CREATED 状态下重复收集登录结果。 */
class LoginLifecycleCollector(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LoginStateCollector(activity).run()
        }
    }
}
