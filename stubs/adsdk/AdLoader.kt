// Stand-in for the maker's ad module: a feed-ad loader and the host it runs its work on.
package adsdk

class AdLoader(@JvmField val host: Any?)
