// Stand-in for the maker's ad module: the ad config it would fetch; the business id comes from the
// `businessId` property (ad.properties), and no device is black-listed.
package com.ralterix.android.ad.repository.localcache

import org.koin.core.context.GlobalContext

object AdConfigCache {
    fun getBusinessId(): String = GlobalContext.getOrNull()?.getProperty<String>("businessId") ?: ""

    @JvmStatic fun isBlack(): Boolean = false
}
