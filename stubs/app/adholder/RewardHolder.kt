// Stand-in for the maker's ad module: holds the shared reward ad (none in the stand-in).
package app.adholder

import app.ad.RewardAd

object RewardHolder {
    @JvmField var instance: RewardAd? = null
}
