// Stand-in for the maker's ad module: the config of an interstitial ad.
package com.ralterix.android.ad.repository.model

class InsertBean(var buttonColor: String? = null, var buttonBorderColor: String? = null, var jumpUrl: String? = null, var jumpType: String? = null)
