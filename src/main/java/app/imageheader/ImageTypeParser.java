/*
 * Sniffs the first bytes of a stream and maps them to an integer type code. getType fills a buffer
 * of MAX_HEADER_SIZE bytes, restoring the stream position when mark is supported. It then tests
 * the WebP variants through WebpSupportStatus, followed by the GIF, PNG, RIFF/WEBP and MP4
 * prefixes via startsWith, and returns 10 when nothing matches. The static block builds the prefix
 * arrays before it derives MAX_HEADER_SIZE from their lengths.
 */
package app.imageheader;

import com.facebook.common.internal.ByteStreams;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.webp.WebpSupportStatus;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import D4.D_2;

public abstract class ImageTypeParser {
   public static final byte[] GIF_HEADER;
   public static final byte[] PNG_HEADER;
   /**
    * Set in the static block to 21, the largest of 21, 20, 3, 8, 6 and 8.
    */
   public static final int MAX_HEADER_SIZE;
   public static final byte[] RIFF_HEADER;
   public static final byte[] WEBP_HEADER;
   public static final byte[] MP4_HEADER;

   public static byte[] asciiBytes(String value) {
      try {
         return value.getBytes("ASCII");
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException("ASCII not found!", e);
      }
   }

   /**
    * A prefix longer than header returns false before any indexing, and an empty prefix matches.
    * The buffer in getType is zero-filled past the bytes read, so callers also check the read
    * count.
    */
   public static boolean startsWith(byte[] header, byte[] prefix) {
      if (prefix.length > header.length) {
         return false;
      }
      for (int i = 0; i < prefix.length; i++) {
         if (header[i] != prefix[i]) {
            return false;
         }
      }
      return true;
   }

   public static int getType(InputStream stream) {
      try {
         int maxSize = MAX_HEADER_SIZE;
         byte[] header = new byte[maxSize];
         int read;
         // reset sits in finally, so the mark is restored even if the read throws. Streams without
         // mark support keep the bytes consumed.
         if (stream.markSupported()) {
            try {
               stream.mark(maxSize);
               read = ByteStreams.read(stream, header, 0, maxSize);
            } finally {
               stream.reset();
            }
         } else {
            read = ByteStreams.read(stream, header, 0, maxSize);
         }

         if (WebpSupportStatus.isWebpHeader(header, 0, read)) {
            Preconditions.checkArgument(WebpSupportStatus.isWebpHeader(header, 0, read));
            if (WebpSupportStatus.isSimpleWebpHeader(header, 0)) {
               return 1;
            } else if (WebpSupportStatus.isLosslessWebpHeader(header, 0)) {
               return 2;
            } else if (read >= 21 && WebpSupportStatus.isExtendedWebpHeader(header, 0, read)) {
               if (WebpSupportStatus.isExtendedWebpHeader(header, 0, read) && (header[20] & 2) == 2) {
                  return 5;
               } else if (WebpSupportStatus.isExtendedWebpHeader(header, 0, read) && (header[20] & 16) == 16) {
                  return 4;
               } else {
                  return 3;
               }
            } else {
               return 10;
            }
         } else if (read >= 3 && startsWith(header, GIF_HEADER)) {
            return 6;
         } else if (read >= 8 && startsWith(header, PNG_HEADER)) {
            return 7;
         } else if (read >= 6 && (startsWith(header, RIFF_HEADER) || startsWith(header, WEBP_HEADER))) {
            return 8;
         } else {
            return read >= MP4_HEADER.length && startsWith(header, MP4_HEADER) ? 9 : 10;
         }
      } catch (Throwable thrown) {
         // Checked exceptions from reading or reset propagate unchanged without being declared.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      GIF_HEADER = asciiBytes("GIF");
      PNG_HEADER = new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A};
      RIFF_HEADER = asciiBytes("RIFF");
      WEBP_HEADER = asciiBytes("WEBP");
      MP4_HEADER = new byte[]{0, 0, 0, 0x20, 'f', 't', 'y', 'p'};
      int[] sizes = new int[]{21, 20, GIF_HEADER.length, PNG_HEADER.length, 6, MP4_HEADER.length};
      int max = sizes[0];

      for (int i = 1; i < 6; ++i) {
         int size = sizes[i];
         if (size > max) {
            max = size;
         }
      }

      MAX_HEADER_SIZE = max;
   }
}
