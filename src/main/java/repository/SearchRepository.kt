package repository

import android.content.Context
import android.content.Intent
import com.ralterix.android.humming.ui.player.PlayMusicActivity
import com.ralterix.android.repository.network.api.model.CollectBean
import com.ralterix.android.repository.network.api.model.RecentlySongBean
import com.ralterix.android.repository.network.api.model.Song
import com.ralterix.android.repository.network.api.model.SongDetail
import snow.player.MusicItem
import snow.player.PlayerService
import snow.player.lifecycle.PlayerViewModel

/** Opens the player on a list of songs (search results, history, favourites or home rows). */
object SearchRepository {
    /** The player's state and controls, shared by the player screen and the bottom bar. */
    @JvmStatic
    val playerViewModel by lazy { PlayerViewModel() }

    @JvmStatic
    fun getInstance() = this


    /** Stops playback before a recognition listens (its callers' name for it). */
    fun cancelGetAccessToken() = PlayerService.pause()

    @JvmStatic
    @JvmOverloads
    fun navigateToPlaySongActivity(list: List<Any?>, context: Context, start: Int = 0) {
        val items = list.mapNotNull {
            when (it) {
                is SongDetail -> MusicItem(it.title, it.singer, it.img, it.song_url, it.lyric_content)
                is Song -> MusicItem(it.title, it.singer, it.img, it.song_url, it.lyric_content)
                is RecentlySongBean -> it.song.let { s -> MusicItem(s.title, s.singer, s.img, s.song_url, s.lyric_content) }
                is CollectBean -> it.song.let { s -> MusicItem(s.title, s.singer, s.img, s.song_url, s.lyric_content) }
                else -> null
            }
        }
        if (items.isEmpty()) return
        PlayerService.setPlaylist(items, start.coerceAtLeast(0))
        context.startActivity(Intent(context, PlayMusicActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
