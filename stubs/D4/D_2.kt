// Stand-in for the maker's ad module: its colour parser ("#RRGGBB" / "#AARRGGBB"; anything else gives null).
package D4

import android.graphics.Color

object D_2 {
    @JvmStatic fun r(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
