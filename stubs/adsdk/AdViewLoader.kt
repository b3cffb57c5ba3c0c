// Stand-in for the maker's ad module: the feed-ad loader of list rows. Shows a plain view, no network.
package adsdk

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

class AdItem(private val view: View) {
    fun getAdView(): View = view
}

object AdViewLoader {
    @JvmStatic
    fun showAd(activity: FragmentActivity, container: ViewGroup, ad: AdItem) {
        (ad.getAdView().parent as? ViewGroup)?.removeView(ad.getAdView())
        container.addView(ad.getAdView())
    }

    @JvmStatic
    fun loadAd(activity: FragmentActivity, container: ViewGroup, setup: Any, loaded: (AdItem) -> Unit, finish: () -> Unit) {
        loaded(AdItem(View(activity)))
        finish()
    }
}
