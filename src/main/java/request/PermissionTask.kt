/*
 * Runs a permission request as a chain of steps linked through next: a kind 1 step asks the system
 * for the permissions not yet held through a headless fragment, and the step that ends the chain
 * passes the result to onGranted or onDenied and then to the callback.
 */
package request

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

// One step of a permission request: kind 1 asks the system for the missing permissions, kind 0 reports the result
class PermissionTask(val request: PermissionRequest, val kind: Int) {
    var next: PermissionTask? = null

    fun start() {
        if (kind != 1) {
            finish()
            return
        }
        // Permissions already held go straight into granted; e.g. asking for A and B with A held
        // puts A in granted and asks only for B.
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(request.activity, it) != PackageManager.PERMISSION_GRANTED
        }
        request.granted.addAll(request.permissions - missing.toSet())
        if (missing.isEmpty()) {
            proceed()
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = { result ->
            result.forEach { (name, ok) -> if (ok) request.granted.add(name) else request.denied.add(name) }
            request.activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            proceed()
        }
        // commitNow attaches the fragment at once, which its launcher needs before launch is
        // called; the fragment removes itself when the result arrives.
        request.activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitNow()
        fragment.launcher.launch(missing.toTypedArray())
    }

    private fun proceed() = next?.start() ?: finish()

    private fun finish() {
        // Counts as all granted when no denial was recorded, so a request with nothing missing is
        // granted.
        val allGranted = request.denied.isEmpty()
        if (allGranted) request.onGranted() else request.onDenied()
        request.callback?.invoke(allGranted, request.granted, request.denied)
    }

    class RequestFragment : Fragment() {
        var onResult: (Map<String, Boolean>) -> Unit = {}
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onResult(it) }
    }
}
