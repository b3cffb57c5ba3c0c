// Stand-in for the music-player service library (snow.player): plays a list of songs on android.media.MediaPlayer.
package snow.player

import android.media.MediaPlayer

class MusicItem(val title: String, val artist: String, val iconUri: String, val uri: String, val lyric: String)

object PlayerService {
    var playlist: List<MusicItem> = emptyList()
        private set
    var position = 0
        private set
    /** 0 = in order, 1 = repeat one, 2 = shuffle. */
    var playMode = 0
    private var player: MediaPlayer? = null

    val current: MusicItem? get() = playlist.getOrNull(position)
    val isPlaying: Boolean get() = player?.isPlaying == true
    val progress: Int get() = player?.currentPosition ?: 0
    val duration: Int get() = player?.duration ?: 0

    fun setPlaylist(list: List<MusicItem>, start: Int) {
        playlist = list
        play(start)
    }

    fun play(index: Int) {
        if (playlist.isEmpty()) return
        position = Math.floorMod(index, playlist.size)
        player?.release()
        player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            setOnCompletionListener { if (playMode == 1) play(position) else skipToNext() }
            setOnErrorListener { _, _, _ -> true }
            try {
                setDataSource(playlist[position].uri)
                prepareAsync()
            } catch (e: Exception) {
            }
        }
    }

    fun playPause() {
        val p = player ?: return play(position)
        if (p.isPlaying) p.pause() else p.start()
    }

    fun skipToNext() = play(if (playMode == 2) (playlist.indices).random() else position + 1)

    fun skipToPrevious() = play(position - 1)

    fun seekTo(ms: Int) {
        player?.seekTo(ms)
    }
}
