// Stand-in for the maker's ad module: the list-ad setup and load callbacks of BaseListAdAdapter. No network.
package adlist

import adsdk.AdViewLoader
import android.view.ViewGroup
import com.ralterix.android.humming.adapter.BaseListAdAdapter

object ListAdSetup

class ListAdLoadedCallback(val item: AdItem, val container: ViewGroup, val adapter: BaseListAdAdapter<*>) : (adsdk.AdItem) -> Unit {
    override fun invoke(ad: adsdk.AdItem) {
        item.ad = ad
        item.requested = true
        AdViewLoader.showAd(adapter.activity, container, ad)
    }
}

class ListAdFinishCallback(val item: AdItem, val container: ViewGroup, val adapter: BaseListAdAdapter<*>) : () -> Unit {
    override fun invoke() {
        item.requesting = false
        adapter.adLoading = false
    }
}
