// Stand-in for the maker's ad module: gives access to its splash ad manager.
package u2

import sdk.AdSdk
import sdk.SplashAdManager

object SplashAdProvider {
    @JvmStatic fun splashAdManager(): SplashAdManager = AdSdk.splashAdManager()
}
