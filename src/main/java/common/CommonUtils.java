package common;

import android.content.Context;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CommonUtils {
    /** Hands a throwable to the context's coroutine exception handler. */
    public static void handleException(CoroutineContext context, Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, th);
    }

    /** Sends one stored report. There is no report server here, so it counts as sent and leaves the store. */
    public static boolean tryHandle(Context context, String data) {
        synchronized (SdkState.class) {
            Map<String, String> entries = SdkState.getStore(context).entries;
            entries.values().remove(data);
        }
        return true;
    }
}
