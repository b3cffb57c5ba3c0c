package common;

import app.intent.Holder;
import app.util.EventRecorder;
import kotlin.ResultKt;

public final class PlayerListener {
    /** Records a pay flow's event (same as app.util.EventRecorder.record). */
    public static void record(Holder holder, String type, String code, String message) {
        EventRecorder.record(holder, type, code, message);
    }

    /** A failed kotlin Result value, as a continuation is resumed with. */
    public static Object createFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }
}
