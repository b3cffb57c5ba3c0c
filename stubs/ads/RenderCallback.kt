// Stand-in for the maker's ad module: the render listener of a feed ad.
package ads

import adsdk.AdItem

interface RenderCallback {
    fun onAdClick(ad: AdItem)
}
