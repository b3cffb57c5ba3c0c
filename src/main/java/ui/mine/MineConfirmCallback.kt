package ui.mine

import androidx.lifecycle.viewModelScope
import app.login.logout
import com.ralterix.android.humming.ui.login.LoginViewModel
import com.ralterix.android.humming.ui.mine.MineFragment
import events.VipEvent
import kotlinx.coroutines.launch
import mine.MineDataLoader
import org.greenrobot.eventbus.EventBus

/**
 * Confirmed row of the mine menu: mode 0 logs out, mode 1 cancels the account. The server has no
 * cancel call, so both end the session and clear the stored login, then the page reloads.
 */
class MineConfirmCallback(private val fragment: MineFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.userViewModel.value as LoginViewModel
        viewModel.viewModelScope.launch {
            viewModel.logout()
            EventBus.getDefault().post(VipEvent(false))
            MineDataLoader(fragment, null).invoke(this)
        }
    }
}
