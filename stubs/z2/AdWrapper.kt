// Stand-in for the maker's ad module: wraps a loaded ad for its listeners.
package z2

import u2.NativeAd

class AdWrapper(@JvmField val ad: NativeAd)
