// Stand-in for the music-player library's (snow.player) holder of its running service.
package playback;

import snow.player.PlayerService;

public final class PlayerServiceHolder {
    public PlayerService service = PlayerService.INSTANCE;
}
