// Stand-in for the maker's ad module: the data of a list ad row.
package u2

class a_2(@JvmField val ad: NativeAd)
