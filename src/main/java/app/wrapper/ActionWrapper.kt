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

/**
 * Result depends on kind. Target is cast to the type each branch expects, so a target of the wrong
 * type throws ClassCastException.
 */
class ActionWrapper(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> with(target as C0.a_2) {
            BitmapFactory.Options()
            javaClass
            throw NullPointerException()
        }
        // These kinds run dispatch only for its side effect and always return Unit.
        1, 3, 4, 5, 6 -> {
            dispatch()
            kotlin.Unit
        }
        2 -> with(target as z2.l) { a.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        7 -> with(target as Iterable<*>) { iterator() }
        8 -> with(target) { this }
        // Throws NullPointerException when e is null. Otherwise each peer certificate is cast to
        // X509Certificate.
        9 -> with(target as R4.l) { e!!.peerCertificates.map { it as X509Certificate } }
        10 -> with(target as j5.a_2) { this }
        11 -> {
            dispatch()
            kotlin.Unit
        }

        else -> with(target as s5.a_2) { "| >> parameters $this " }
    }

    /**
     * Side effects only. Invoke routes kinds 1, 3 to 6 and 11 here, and kind 11 falls to the else
     * branch.
     */
    private fun dispatch() {
        when (kind) {
            1 -> (target as LocalInsertAdActivity).finish()
            3 -> (target as H2.f_2).javaClass

            4 -> (target as LoginActivity).run {
                viewModel.value.let { (it as LoginViewModel).wxLoginHolder.value as f3.f_2 }.b_3.i(f3.b.a)
            }

            5 -> (target as com.ralterix.android.humming.ui.login.LoginMainFragment).apply {
                binding.d.isChecked = true
                (viewModel.value as LoginViewModel).requestWechatLogin()
            }

            6 -> (target as VipActivity).run {
                // Z2.c 即协程体
                userInfoViewModel.viewModelScope.launch(
                    block = Z2.c(this, null) as suspend CoroutineScope.() -> Unit
                )
            }

            // 关闭作用域并释放其中的实例
            else -> (target as v5.a_2).run {
                // Order matters here. The scope's instances are cleared and the scope flagged
                // before its id is dropped from every factory and from c.
                val scopeId = b_3
                d.d.a("|- (-) Scope - id:'$scopeId'")
                g.forEach {
                    it.javaClass
                    it.a as g5.a_2
                }
                g.clear()
                f = null
                i = true
                d.a.run {
                    javaClass
                    a.b_3.run {
                        javaClass
                        (c_3 as Map<*, *>).values.filterIsInstance<p5.c>().forEach { factory ->
                            val callback = factory.a.g.a
                            val value = factory.b
                            callback?.invoke(value[scopeId])
                            value.remove(scopeId)
                        }
                    }
                    // Runs after every factory has released its value for this scope.
                    c.remove(scopeId)
                }
            }
        }
    }
}
