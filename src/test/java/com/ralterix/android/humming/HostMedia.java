package com.ralterix.android.humming;

import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of playing media under Robolectric: the shadow MediaPlayer plays nothing until told a
 * source's length, so each WAV file the player is given gets the length its header gives.
 */
public final class HostMedia {
    private HostMedia() {}

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field path = DataSource.class.getDeclaredField("dataSource");
                path.setAccessible(true);
                byte[] header = new byte[44];
                try (RandomAccessFile in = new RandomAccessFile((String) path.get(source), "r")) {
                    in.readFully(header);
                }
                ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                return new ShadowMediaPlayer.MediaInfo((int) (wav.getInt(40) * 1000L / wav.getInt(28)), 0);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
