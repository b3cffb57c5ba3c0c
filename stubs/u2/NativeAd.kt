// Stand-in for the maker's ad module: a loaded ad. The stand-in's ads are plain views.
package u2

import android.content.Context
import android.view.View

interface NativeAd {
    fun view(context: Context): View
}
