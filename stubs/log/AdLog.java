// Stand-in for the maker's ad module log helper under its other name: logs through util.AdLog.
package log;

public final class AdLog {
    public static void debug(String tag, String message) {
        util.AdLog.debug(tag, message);
    }
}
