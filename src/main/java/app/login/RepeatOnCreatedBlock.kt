/*
 * Wraps observeLoginEvents as a suspend block taking a CoroutineScope, so it can be passed where
 * such a block is expected.
 */
package app.login

import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import kotlinx.coroutines.CoroutineScope

/** repeatOnCreated 的循环体：收集登录事件。 */
class RepeatOnCreatedBlock(private val fragment: PhoneLoginFragment, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeLoginEvents(fragment)
}
