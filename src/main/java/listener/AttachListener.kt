package listener

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

// Once the decor view is attached, lets a window with a display cutout draw into it (kind 1)
class AttachListener(private val window: Window, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        if (kind == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && v.rootWindowInsets?.displayCutout != null) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
