package common

import android.view.View
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object AppHelper {
    @JvmStatic
    fun koin(): Koin = GlobalContext.get()

    /** Sets [action] as the view's click listener. */
    @JvmStatic
    fun setClick(view: View, action: (View) -> Any?) = view.setOnClickListener { action(it) }
}
