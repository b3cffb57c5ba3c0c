/*
 * Reacts to values collected from a flow for a fragment, with the constructor's kind choosing how
 * each value is read and which fragment type is updated. Kind 0 expects login events and
 * re-enables the phone login screen's send-code button once a code is sent. Every other kind
 * expects CollectMusic values and copies their collect flag into the matching song row of a home
 * or music list, then refreshes that row. The fragment is cast on each use, so kind and fragment
 * type must agree or a ClassCastException is thrown.
 */
package app.login

import androidx.fragment.app.Fragment
import com.ralterix.android.humming.R
import com.ralterix.android.humming.bean.CollectMusic
import com.ralterix.android.humming.bean.HomeItemBean
import com.ralterix.android.humming.bean.HomeItemType
import com.ralterix.android.humming.ui.login.PhoneLoginFragment
import com.ralterix.android.humming.ui.main.HomePageFragment
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.SongDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles login events (kind 0) or collect-state changes of a song list (other kinds).
 */
class FragmentEventCollector(
    private val fragment: Fragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * An empty or null id can match no row, so it is ignored. Matching compares the row's numeric
     * id as a string: id 42 matches musicId "42" but not "042".
     */
    private fun updateCollectState(music: CollectMusic) {
        if (music.musicId.isNullOrEmpty()) return
        when (kind) {
            1 -> {
                val self = fragment as HomePageFragment
                        (self.mAdapter.data as List<HomeItemBean>).forEachIndexed { index, homeItemBean ->
                            if (homeItemBean.type.value == 0) {
                                val musicData = homeItemBean.data as SongDetail
                                if (musicData.id.toString() == music.musicId) {
                                    // The SongDetail is mutated in place and wrapped in a fresh
                                    // ITEM_MUSIC bean that replaces the old row.
                                    val updated = HomeItemBean(
                                        HomeItemType.ITEM_MUSIC,
                                        musicData.apply { collect = music.collect }
                                    )
                                    val items = self.mAdapter.data
                                    if (index < items.size) {
                                        items[index] = updated
                                        self.mAdapter.notifyItemChanged(index)
                                    }
                                    self.mAdapter.notifyItemChanged(index)
                                }
                            }
                        }
            }
            else -> {
                val self = fragment as MusicFragment
                // The matching RecentlySongBean is mutated directly; writing it back and notifying
                // makes the adapter redraw that position.
                self.adapter.displayItems.forEachIndexed { index, item ->
                    if (item is RecentlySongBean && item.song_id.toString() == music.musicId) {
                        item.collect = music.collect
                        self.adapter.displayItems[index] = item
                        self.adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only CodeSent changes the button; other login events are ignored. The fragment must
            // be attached, since its context is forced non-null.
            0 -> {
                if ((value as LoginEvent) is LoginEvent.CodeSent) {
                            val self = fragment as PhoneLoginFragment
                            self.binding.btnSendCode.isEnabled = true
                            self.binding.btnSendCode.text = self.context!!.resources.getText(R.string.send_verification_code_2)
                        }
            }
            // Kind 1 and every other kind take the same path; the kind check inside
            // updateCollectState picks the home or the music list.
            1 -> {
                updateCollectState(value as CollectMusic)
            }
            else -> {
                updateCollectState(value as CollectMusic)
            }
        }
    }
}
