/*
 * Parses a small fingerprint response and checks the status code, the fp_time and ekey fields, and
 * the image path in the result JSON.
 */
package app.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FingerprintResponseTest {
    @Test
    public void parsesStatusFieldsAndImages() throws Exception {
        FingerprintResponse response = new FingerprintResponse();
        response.parseResponse("{\"status\":{\"code\":0,\"msg\":\"Success\",\"version\":\"1.0\"},\"fp_time\":12,"
                + "\"ekey\":\"k\",\"metadata\":{\"music\":[{\"album\":{\"image\":\"ab\"}}]}}");
        assertEquals(0, response.statusCode);
        assertEquals(12, response.fpTime);
        assertEquals("k", response.encryptionKey);
        // The album image "ab" must appear as image/ab.jpg, with the slash escaped as in JSON
        // text.
        assertTrue(response.resultJson.contains("image\\/ab.jpg"));
    }
}
