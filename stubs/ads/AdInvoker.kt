// Stand-in for the maker's ad module: shows an ad into a container (kind 0) or forwards an ad click (kind 1). Plain.
package ads

import adsdk.AdItem

class AdInvoker(val kind: Int, val owner: Any?, val first: Any?, val second: Any?) : Runnable {
    fun invoke() = run()

    override fun run() {
        if (kind == 1) (first as RenderCallback).onAdClick(second as AdItem)
    }
}
