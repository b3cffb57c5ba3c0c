// Stand-in for the maker's ad module: the reward screen's video player.
package app.media

class VideoPlayer {
    fun release() {}
}
