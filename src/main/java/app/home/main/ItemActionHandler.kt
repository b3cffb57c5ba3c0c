/*
 * Handles clicks on song list items by view id. The collect button flips the item's collected flag
 * and launches collectSong; the share button and the item body open the play screen at that item's
 * position. Any other id is ignored.
 */
package app.home.main

import androidx.lifecycle.viewModelScope
import com.ralterix.android.humming.R
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import repository.SearchRepository
import kotlinx.coroutines.launch

class ItemActionHandler(private val fragment: MusicFragment) : (Int, RecentlySongBean, Int) -> Unit {
    override fun invoke(actionType: Int, bean: RecentlySongBean, index: Int) {
        when (actionType) {
            R.id.iv_collect -> {
                // The flag is flipped on the bean itself before the request runs, so the item
                // shows the new state at once.
                bean.collect = !bean.collect
                // Both values are copied to locals so the launched coroutine keeps the state as it
                // was at the click, even if the bean changes later.
                val songId = bean.song_id.toString()
                val collect = bean.collect

                (fragment.userInfoViewModel.value as CollectionViewModel).viewModelScope.launch {
                    fragment.collectSong(songId, collect)
                }
            }

            R.id.iv_share, R.id.fl_item -> {
                // indexOf gives -1 if the bean is no longer among the adapter's items.
                SearchRepository.navigateToPlaySongActivity(fragment.songs, fragment.requireContext(), fragment.adapter.dataItems.indexOf(bean))
            }
        }
    }
}
