// Stand-in for the maker's ad module: the home-list ad setup and load callback of HomePageAdapter. No network.
package adlist

import adsdk.AdViewLoader
import android.view.ViewGroup
import com.ralterix.android.humming.adapter.HomePageAdapter
import com.ralterix.android.humming.bean.AdBean

object HomeAdSetup

class HomeAdLoadedCallback(val item: AdBean, val container: ViewGroup, val adapter: HomePageAdapter) : (adsdk.AdItem) -> Unit {
    override fun invoke(ad: adsdk.AdItem) {
        item.ad = ad
        item.requested = true
        AdViewLoader.showAd(adapter.activity, container, ad)
    }
}
