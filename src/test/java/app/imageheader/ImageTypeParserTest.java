/*
 * Checks the type number ImageTypeParser returns for several file headers.
 */
package app.imageheader;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ImageTypeParserTest {
    private static int type(byte[] head) {
        // Arrays.copyOf zero-pads each header to 32 bytes.
        return ImageTypeParser.getType(new ByteArrayInputStream(Arrays.copyOf(head, 32)));
    }

    @Test
    public void tellsPngGifWebpApart() {
        // The expected numbers are 7 for the PNG signature, 6 for GIF89a, 1 for a RIFF WEBP VP8
        // header and 10 for plain text.
        assertEquals(7, type(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A}));
        assertEquals(6, type("GIF89a".getBytes()));
        assertEquals(1, type("RIFF\0\0\0\0WEBPVP8 ".getBytes()));
        assertEquals(10, type("hello".getBytes()));
    }
}
