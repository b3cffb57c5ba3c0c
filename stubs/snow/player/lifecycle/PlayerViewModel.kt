// Stand-in for the music-player library's snow.player.lifecycle.PlayerViewModel: the PlayerService stand-in's state
// as LiveData (progress refreshed twice a second while playing) and its controls.
package snow.player.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import snow.player.MusicItem
import snow.player.PlayerService

class PlayerViewModel {
    val playingMusicItem = MutableLiveData<MusicItem?>()
    val playing = MutableLiveData(false)
    val playMode = MutableLiveData(0)
    val duration = MutableLiveData(0)
    val playProgress = MutableLiveData(0)
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { update() }

    init {
        PlayerService.onChange = { update() }
        update()
    }

    private fun <T> MutableLiveData<T>.set(value: T) {
        if (this.value != value) this.value = value
    }

    private fun update() {
        playingMusicItem.set(PlayerService.current)
        playing.set(PlayerService.isPlaying)
        playMode.set(PlayerService.playMode)
        duration.set(PlayerService.duration)
        playProgress.set(PlayerService.progress)
        handler.removeCallbacks(tick)
        if (PlayerService.isPlaying) handler.postDelayed(tick, 500)
    }

    fun playPause() = PlayerService.playPause()

    fun skipToNext() = PlayerService.skipToNext()

    fun skipToPrevious() = PlayerService.skipToPrevious()

    fun switchPlayMode() = PlayerService.switchPlayMode()

    fun seekTo(ms: Int) = PlayerService.seekTo(ms)
}
