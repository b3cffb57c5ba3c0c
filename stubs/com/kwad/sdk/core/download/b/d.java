// Stand-in for the Kuaishou ad SDK's media helper: seeks a MediaPlayer to the closest frame (API 26+).
package com.kwad.sdk.core.download.b;

import android.media.MediaPlayer;

public final class d {
    public static void v(MediaPlayer player, long position) {
        player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
