// Stand-in for the maker's ad module: the end of one list-ad load; clears the row's and the adapter's loading flags.
package adsdk

import android.view.ViewGroup
import com.ralterix.android.humming.adapter.HomePageAdapter
import com.ralterix.android.humming.bean.AdBean

class AdLoadFinishCallback(val kind: Int, val item: AdBean, val container: ViewGroup, val adapter: HomePageAdapter) : () -> Unit {
    override fun invoke() {
        item.requesting = false
        adapter.adRequesting = false
    }
}
