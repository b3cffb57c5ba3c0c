/*
 * One object serving four single-method callback interfaces: a Guava Function, an OkHttp logging
 * sink, a Guava Supplier and a track-selection invalidation listener. Each method forwards to a
 * static helper in the nested classes, except log, which writes to AdLog under the CJAdSdk.AdHttp
 * tag.
 */
package app.network;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import log.AdLog;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ExoPlaybackCallbacks implements Function<Object, Object>, HttpLoggingInterceptor.Logger, Supplier<Object>, TrackSelector.InvalidationListener {
    @Override
    public Object apply(Object obj) {
        // Returns its argument, cast to Track; a non-Track argument throws ClassCastException.
        return Mp4Extractor.a((Track) obj);
    }

    @Override
    public void log(String str) {
        AdLog.debug("CJAdSdk.AdHttp", str);
    }

    @Override
    public Object get() {
        // Each call draws the next id from the library's default session id generator.
        return DefaultPlaybackSessionManager.a();
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }

    // The library's lambda bodies these callbacks stand for; the nested names take the place of the imports here.
    static final class Mp4Extractor {
        static Track a(Track track) {
            return track;
        }
    }

    static final class DefaultPlaybackSessionManager {
        static String a() {
            return com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
        }
    }

    static final class DownloadHelper {
        static void b() {
        }
    }
}
