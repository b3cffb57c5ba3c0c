// Stand-in for the maker's ad module: its log tag helper and Timber tree.
package util

import timber.log.Timber

object AdLog {
    @JvmStatic val tree: Timber.Tree = Timber.DebugTree()

    @JvmStatic fun log(tag: String, message: String) = Timber.tag(tag).d(message)

    @JvmStatic fun debug(tag: String, message: String) = log(tag, message)
}
