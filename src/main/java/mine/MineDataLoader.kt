package mine

import app.datastore.UserDataStore
import com.ralterix.android.humming.ui.mine.MineFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ui.mine.MineUserInfoLoader
import kotlin.coroutines.Continuation

/** Reads the stored login once and fills the mine page with it on the main thread. */
class MineDataLoader(private val fragment: MineFragment, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val login = (fragment.userDataStore.value as UserDataStore).userDataFlow.first()
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, MineUserInfoLoader(fragment, login, null) as suspend CoroutineScope.() -> Any?)
    }
}
