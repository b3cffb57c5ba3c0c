// Stand-in for the ACRCloud SDK's native engine: only the frame diff the visualizer source calls.
package com.acrcloud.rec.engine;

import java.util.Arrays;

public class ACRCloudUniversalEngine {
    /** Returns the part of cur that follows the longest overlap (at least minOverlap bytes) with prev's end. */
    public static byte[] native_get_available_data(byte[] prev, int prevLen, byte[] cur, int curLen, int minOverlap) {
        for (int n = Math.min(prevLen, curLen); n >= minOverlap; n--) {
            boolean same = true;
            for (int i = 0; i < n && same; i++) {
                same = prev[prevLen - n + i] == cur[i];
            }
            if (same) {
                return Arrays.copyOfRange(cur, n, curLen);
            }
        }
        return Arrays.copyOf(cur, curLen);
    }
}
