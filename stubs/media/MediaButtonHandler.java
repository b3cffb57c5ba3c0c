// Stand-in for the music-player library's (snow.player) headset-button handler: counts clicks, acted on once they stop.
package media;

import playback.PlayerServiceHolder;

public final class MediaButtonHandler {
    public final PlayerServiceHolder playerHolder;
    public int clickCount;

    public MediaButtonHandler(PlayerServiceHolder playerHolder) {
        this.playerHolder = playerHolder;
    }
}
