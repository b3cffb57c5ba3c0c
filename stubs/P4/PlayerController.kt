// Stand-in for the music-player service library (snow.player): its controller. A stop request pauses playback.
package P4

import snow.player.PlayerService

class PlayerController {
    var stopRequested = false
        set(value) {
            field = value
            if (value) PlayerService.pause()
        }
}
