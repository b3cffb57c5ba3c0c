// Stand-in for the maker's ad module: a loaded reward ad.
package app.ad

class RewardAd {
    fun release() {}
}
