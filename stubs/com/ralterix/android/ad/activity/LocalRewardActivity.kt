// Stand-in for the maker's ad module: the reward ad screen. The stand-in's reward is granted at once, so the
// screen is never shown; it holds the names its callers read.
package com.ralterix.android.ad.activity

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

class LocalRewardActivity : FragmentActivity() {
    @JvmField var bottomImageView: ImageView? = null

    companion object {
        const val INIT_MARKER = 0
        const val DEFAULT_FLAG = 0
    }
}
