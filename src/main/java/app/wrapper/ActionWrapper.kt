/*
 * Runs one fixed action on target, chosen by kind, and returns the result as Any. Some kinds
 * return something derived from target, such as its SensorManager, an iterator, target itself or a
 * peer certificate list; kinds 1, 3, 4, 5, 6 and 11 run a side effect through dispatch and return
 * Unit.
 */
package app.wrapper

import android.content.Context
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import androidx.lifecycle.viewModelScope
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.humming.ui.login.LoginActivity
import com.ralterix.android.humming.ui.login.LoginMainFragment
import com.ralterix.android.humming.ui.login.LoginViewModel
import com.ralterix.android.humming.ui.vip.VipActivity
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login.LoginInput
import app.vip.VipInitCoroutine
import okhttp3.internal.connection.RealConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActionWrapper(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> with(target) {
            BitmapFactory.Options()
            javaClass
            throw NullPointerException()
        }
        // dispatch switches on the same kind, so a kind added here needs a branch there; kind 11
        // reaches its Scope-closing else branch.
        1, 3, 4, 5, 6 -> {
            dispatch()
            kotlin.Unit
        }
        2 -> with(target as Context) { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        7 -> with(target as Iterable<*>) { iterator() }
        // Kinds 8 and 10 return target unchanged.
        8 -> with(target) { this }
        // Throws NullPointerException when handshake() is null. Otherwise each peer certificate is cast to
        // X509Certificate.
        9 -> with(target as RealConnection) { handshake()!!.peerCertificates.map { it as X509Certificate } }
        10 -> with(target) { this }
        11 -> {
            dispatch()
            kotlin.Unit
        }

        else -> with(target as ParametersHolder) { "| >> parameters $this " }
    }

    private fun dispatch() {
        when (kind) {
            1 -> (target as LocalInsertAdActivity).finish()
            3 -> target.javaClass

            // Sets the wxLoginHolder flow of the LoginViewModel to LoginInput.Idle.
            4 -> (target as LoginActivity).run {
                (viewModel.value as LoginViewModel).wxLoginHolder.value.flow.value = LoginInput.Idle
            }

            // Ticks the agreement checkbox before calling requestWechatLogin, so the request runs
            // with the agreement already marked as accepted.
            5 -> (target as com.ralterix.android.humming.ui.login.LoginMainFragment).apply {
                binding.cbAgreement.isChecked = true
                (viewModel.value as LoginViewModel).requestWechatLogin()
            }

            // The coroutine runs in the view model's viewModelScope, so it is cancelled when that
            // ViewModel is cleared rather than with the activity.
            6 -> (target as VipActivity).run {
                userInfoViewModel.viewModelScope.launch(
                    block = VipInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit
                )
            }

            // 关闭作用域并释放其中的实例
            else -> (target as Scope).close()
        }
    }
}
