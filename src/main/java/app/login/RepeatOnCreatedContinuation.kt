/*
 * Runs RepeatOnCreatedBlock for a phone login fragment each time its lifecycle reaches CREATED,
 * through repeatOnLifecycle, which cancels the block when the lifecycle drops below that state.
 * RepeatOnCreatedContinuation wraps this call as a coroutine launch body.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import kotlinx.coroutines.CoroutineScope

suspend fun repeatOnCreated(fragment: PhoneLoginFragment) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.CREATED,
        RepeatOnCreatedBlock(fragment, null)
    )
}

/** Launch body for PhoneLoginFragment: runs [repeatOnCreated]. */
class RepeatOnCreatedContinuation(private val fragment: PhoneLoginFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repeatOnCreated(fragment)
}
