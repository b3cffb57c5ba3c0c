// Stand-in for the maker's ad module: its ad log.
package G2

import timber.log.Timber

object AdLogger {
    @JvmStatic fun log(tag: String, message: String) = Timber.tag(tag).d(message)
}
