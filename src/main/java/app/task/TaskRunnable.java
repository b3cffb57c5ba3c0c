/*
 * Runnable that either runs one continuation against a finished Task and settles a
 * TaskCompletionSource with the outcome, or, in mode 2, starts a native ad load. Mode 0 stores the
 * continuation's return value. Mode 1 expects a Task back and mirrors its final state through
 * CompletionForwarder, so the outer task completes only when the inner one does.
 */
package app.task;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.util.concurrent.CancellationException;

import app.ads.AdTaskLog;
import app.ads.KsNativeAdLoader;

public final class TaskRunnable implements Runnable {
    public final int mode;
    /**
     * Holds the finished Task in modes 0 and 1 and the ad loader in mode 2.
     */
    public final Object continuation;
    public final Object context;
    public final Object completion;
    /**
     * Holds the Continuation in modes 0 and 1 and the native loader in mode 2.
     */
    public final Object executorArg;

    /**
     * The mode comes from the caller: 0 for value-returning continuations, 1 for Task-returning
     * ones.
     */
    public TaskRunnable(TaskCompletionSource taskCompletionSource, Continuation continuation, Task task, int i) {
        this.mode = i;
        this.context = null;
        this.completion = taskCompletionSource;
        this.executorArg = continuation;
        this.continuation = task;
    }

    /**
     * Always mode 2; the continuation field carries the ad loader.
     */
    public TaskRunnable(Context context, KsNativeAdLoader adLoader, KsNativeLoader ksNativeLoader, MediationAdSlotValueSet adSlotValueSet) {
        this.mode = 2;
        this.continuation = adLoader;
        this.context = context;
        this.completion = adSlotValueSet;
        this.executorArg = ksNativeLoader;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // A CancellationException cancels the outer task; any other Exception becomes
                    // its error.
                    Object apply = ((Continuation) this.executorArg).apply((Task) this.continuation);
                    TaskCompletionSource source = (TaskCompletionSource) this.completion;
                    source.setResult(apply);
                } catch (CancellationException unused) {
                    TaskCompletionSource source2 = (TaskCompletionSource) this.completion;
                    source2.cancel();
                } catch (Exception e) {
                    TaskCompletionSource source3 = (TaskCompletionSource) this.completion;
                    source3.setError(e);
                }
                return;
            case 1:

                try {
                    Task task = (Task) ((Continuation) this.executorArg).apply((Task) this.continuation);
                    // A null returned task completes the outer one with a null result instead of
                    // waiting.
                    if (task == null) {
                        TaskCompletionSource source4 = (TaskCompletionSource) this.completion;
                        source4.setResult((Object) null);

                    } else {
                        // The outer source is settled later, when the returned task finishes, by
                        // the forwarder, which reads this runnable's completion.
                        task.continueWith(new CompletionForwarder(this));
                    }
                } catch (CancellationException unused2) {
                    TaskCompletionSource source5 = (TaskCompletionSource) this.completion;
                    source5.cancel();
                } catch (Exception e2) {
                    TaskCompletionSource source6 = (TaskCompletionSource) this.completion;
                    source6.setError(e2);
                }
                return;
            default:
                ((KsNativeAdLoader) this.continuation).load(((Context) this.context).getApplicationContext(), (MediationAdSlotValueSet) this.completion, (KsNativeLoader) this.executorArg);

                AdTaskLog.onRunComplete(((Context) this.context).getApplicationContext(), TaskRunnable.class.getName());
                return;
        }
    }

}
