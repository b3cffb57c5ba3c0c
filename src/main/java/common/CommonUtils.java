package common;

import android.content.Context;

import security.ReportUploader;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class CommonUtils {
    /** Hands a throwable to the context's coroutine exception handler. */
    public static void handleException(CoroutineContext context, Throwable th) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, th);
    }

    /** Sends one stored report through the payment SDK's uploader; true when it was sent. */
    public static boolean tryHandle(Context context, String data) {
        return ReportUploader.upload(context, data);
    }
}
