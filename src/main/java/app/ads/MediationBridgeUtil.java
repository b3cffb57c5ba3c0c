/*
 * Static helpers for the mediation host's data. toViewBinder reads value 8071 of a bridge as a
 * MediationViewBinder. The map getters read bidding fields by key through number, which accepts
 * either a Number or a numeric string.
 */
package app.ads;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.Map;

/**
 * Reads the mediation host's view binder and bidding result maps.
 */
public final class MediationBridgeUtil {
    public static MediationViewBinder toViewBinder(Bridge bridge) {
        // A null bridge or null values gives null instead of throwing.
        if (bridge == null || bridge.values() == null) {
            return null;
        }
        return bridge.values().objectValue(8071, MediationViewBinder.class);
    }

    public static boolean isBiddingWin(Object ad) {
        return ad != null;
    }

    public static boolean isBiddingLose(Object ad) {
        return ad != null;
    }

    public static long getBidEcpm(Map<String, ?> map) {
        // Ecpm values stay as long; the int getters below cast the same long, so values outside
        // int range wrap.
        return number(map, "bid_ecpm");
    }

    public static long getLoseBidEcpm(Map<String, ?> map) {
        return number(map, "lose_bid_ecpm");
    }

    public static int getFailureCode(Map<String, ?> map) {
        return (int) number(map, "failure_code");
    }

    public static int getWinEcpm(Map<String, ?> map) {
        return (int) number(map, "win_ecpm");
    }

    public static int getAdnType(Map<String, ?> map) {
        return (int) number(map, "adn_type");
    }

    public static String getAdnName(Map<String, ?> map) {
        // A missing key gives null, and a value that is not a string is returned as its toString.
        Object value = map.get("adn_name");
        return value == null ? null : value.toString();
    }

    /**
     * Examples: an Integer 42 gives 42, and the string "42" gives 42. A missing key becomes the
     * string "null", which fails to parse, so the result is 0. A result of 0 therefore also stands
     * for an absent or unreadable value.
     */
    private static long number(Map<String, ?> map, String key) {
        Object value = map.get(key);
        try {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
