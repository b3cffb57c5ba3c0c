/*
 * Opens PlayMusicActivity on two generated WAV songs and checks the PlayerService singleton and
 * the title and artist text. Playback starts on open, the play button pauses, and next and
 * previous move through the list. SearchRepository.navigateToPlaySongActivity starts the activity
 * from the application, and the test builds it from the recorded Intent. Each file is registered
 * with ShadowMediaPlayer under its path before the activity opens.
 */
package com.ralterix.android.humming.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralterix.android.humming.databinding.ActivityPlayMusicBinding;
import com.ralterix.android.repository.network.api.model.Song;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;

import repository.SearchRepository;
import snow.player.PlayerService;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application.class)
public class PlayMusicActivityTest {
    /**
     * Gives each test its own folder for the WAV files, which is removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A one-second silent WAV. The shadow player doesn't decode it and is told a one-minute length: starting
     * the activity runs the cover's 12 s rotation, which moves the test clock on.
     */
    private Song song(String title) throws Exception {
        File file = tmp.newFile(title + ".wav");
        // Worked: mono at 8000 samples per second and 8 bits gives a byte rate of 8000, so 8000
        // data bytes after the 44-byte header last one second. The RIFF size, 36 + 8000, counts
        // everything after its own field.
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(8000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        // The second argument is the shadow player's preparation delay in ms, which one 100 ms
        // idle step covers.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 10));
        return new Song("", "", 0, "", 0, "", "", "", "歌手" + title, file.getPath(), title, "");
    }

    private static void idle() {
        // Advances the main looper clock 100 ms and runs whatever falls due in that time, such as
        // the player's preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void playsPausesAndSkipsTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SearchRepository.navigateToPlaySongActivity(Arrays.asList(song("one"), song("two")), app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PlayMusicActivity activity = Robolectric.buildActivity(PlayMusicActivity.class, intent).setup().get();
        ActivityPlayMusicBinding binding = activity.binding;
        idle();
        // Playback has started on open without any tap.
        assertTrue(PlayerService.INSTANCE.isPlaying());
        assertEquals("one", binding.titleText.getText().toString());
        assertEquals("歌手one", binding.artistText.getText().toString());

        binding.playButton.performClick();
        // The pause is asserted with no idle, so the click must take effect at once.
        assertFalse(PlayerService.INSTANCE.isPlaying());

        binding.nextButton.performClick();
        // The idle lets the second song prepare before the service reports playing.
        idle();
        assertTrue(PlayerService.INSTANCE.isPlaying());
        assertEquals("two", binding.titleText.getText().toString());

        binding.prevButton.performClick();
        idle();
        assertEquals("one", binding.titleText.getText().toString());
    }
}
