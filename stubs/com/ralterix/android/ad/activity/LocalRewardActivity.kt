// Stand-in for the maker's ad module: the reward ad screen. The stand-in's reward is granted at once, so the
// screen is never shown; it holds the names its callers read.
package com.ralterix.android.ad.activity

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.media.VideoPlayer
import androidx.fragment.app.FragmentActivity

class LocalRewardActivity : FragmentActivity() {
    @JvmField var bottomImageView: ImageView? = null
    lateinit var videoView: VideoPlayer
    val viewModel = RewardViewModel()
}

// The reward screen's state: seconds left to watch, and whether the reward is still pending.
class RewardViewModel {
    @JvmField val countdown = MutableLiveData(0)
    @JvmField var pending = false
}
