// Stand-in for the music-player service library (snow.player): plays a list of songs on android.media.MediaPlayer.
// Like a streaming player it fetches a song given by an http(s) URL first, then plays the fetched file.
package snow.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

class MusicItem(val title: String, val artist: String, val iconUri: String, val uri: String, val lyric: String)

object PlayerService {
    /** The player that media-button clicks drive: this service itself. */
    @JvmField
    val e: PlayerService = this
    var playlist: List<MusicItem> = emptyList()
        private set
    var position = 0
        private set
    /** 0 = in order, 1 = repeat one, 2 = shuffle. */
    var playMode = 0
        private set
    /** Called on the main thread after each change of song, state or mode. */
    var onChange: (() -> Unit)? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var startWhenPrepared = true

    val current: MusicItem? get() = playlist.getOrNull(position)
    val isPlaying: Boolean get() = prepared && player?.isPlaying == true
    val progress: Int get() = if (prepared) player?.currentPosition ?: 0 else 0
    val duration: Int get() = if (prepared) player?.duration ?: 0 else 0

    fun setPlaylist(list: List<MusicItem>, start: Int) {
        playlist = list
        play(start)
    }

    fun play(index: Int) {
        if (playlist.isEmpty()) return
        position = Math.floorMod(index, playlist.size)
        player?.release()
        prepared = false
        startWhenPrepared = true
        val p = MediaPlayer().apply {
            setOnPreparedListener {
                prepared = true
                if (startWhenPrepared) it.start()
                changed()
            }
            setOnSeekCompleteListener { changed() }
            setOnCompletionListener { if (playMode == 1) play(position) else skipToNext() }
            setOnErrorListener { _, _, _ -> true }
        }
        player = p
        val uri = playlist[position].uri
        if (!uri.startsWith("http")) prepare(p, uri)
        else thread {
            val path = fetch(uri)
            Handler(Looper.getMainLooper()).post { if (player === p) prepare(p, path) }
        }
        changed()
    }

    private fun prepare(p: MediaPlayer, path: String) {
        try {
            p.setDataSource(path)
            p.prepareAsync()
        } catch (e: Exception) {
        }
    }

    /** The song fetched into a temporary file; an empty path when the fetch fails. */
    private fun fetch(uri: String): String = try {
        val file = File.createTempFile("song", ".wav").apply { deleteOnExit() }
        URL(uri).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        file.path
    } catch (e: Exception) {
        ""
    }

    fun playPause() {
        val p = player ?: return play(position)
        if (!prepared) startWhenPrepared = !startWhenPrepared
        else if (p.isPlaying) p.pause() else p.start()
        changed()
    }

    fun pause() {
        startWhenPrepared = false
        if (prepared && player?.isPlaying == true) player?.pause()
        changed()
    }

    fun skipToNext() = play(if (playMode == 2) (playlist.indices).random() else position + 1)

    fun skipToPrevious() = play(position - 1)

    fun switchPlayMode() {
        playMode = (playMode + 1) % 3
        changed()
    }

    fun seekTo(ms: Int) {
        if (prepared) player?.seekTo(ms)
        changed()
    }

    private fun changed() = onChange?.invoke()
}
