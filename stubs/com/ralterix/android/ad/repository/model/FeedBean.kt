// Stand-in for the maker's ad module: the config of a feed ad.
package com.ralterix.android.ad.repository.model

class FeedBean(var buttonColor: String? = null, var buttonBorderColor: String? = null, var jumpUrl: String? = null, var jumpType: String? = null)
