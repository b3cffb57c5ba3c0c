/*
 * Multiplexes many unrelated jobs behind one Runnable: the mode chosen at construction decides how
 * the three untyped fields are cast and used when run executes. Mode 0 runs a Callable and settles
 * a TaskCompletionSource, and modes 1 to 9 start ad loads and log completion. Mode 10 calls into
 * the payment SDK, 11 shows a warning dialog, 12 downloads a zip into the settings directory, 13
 * starts an activity from a scheme launcher, and any other mode writes a cache entry and discards
 * its staging copy. Callers must pass field types that match the mode, or run fails with a
 * ClassCastException.
 */
package app.task;

import app.cache.PendingEntries;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.ads.AdTaskLog;
import app.ads.KsFeedRequest;
import app.ads.KsDrawAdLoader;
import app.ads.KsRewardVideoRequest;
import app.ads.KsSplashRequest;
import app.ads.KsFullVideoRequest;
import app.ads.KsInterstitialRequest;

import app.cache.CacheCallable;
import app.cache.CacheWriter;
import app.cachedata.EntryData;
import app.cachekey.EntryKey;

import app.common.LaunchReporter;
import app.common.SchemeLauncher;

import app.config.AppSettings;

import app.core.DownloadCallback;

import app.dialog.DialogClickListener;
import app.dialog.DialogKeyListener;

import app.gdt.nativead.NativeAdLoader;
import app.gdt.nativead.NativeExpressCache;
import app.gdt.nativead.NativeLoadRequest;
import app.gdt.nativead.TaskRunner;

import app.intent.Holder;

import app.model.DownloadInfo;

import app.util.ErrorReporter;
import app.util.EventRecorder;
import app.util.FileHelper;

/**
 * 各种随意处理的Runnable。
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; every value above 13 falls through to the cache write.
     */
    public final int mode;
    /**
     * The main object acted on, which by mode is a Callable, an ad request, a PayTask,
     * AppSettings, a SchemeLauncher or a CacheWriter.
     */
    public final Object target;
    /**
     * The second argument: the Context in ad modes 1, 2, 8 and 9, and the ad slot in modes 3 to 7.
     */
    public final Object context;
    /**
     * The third argument: a TaskCompletionSource in mode 0, the monitor notified on launch failure
     * in mode 13, and the entry data in the default mode.
     */
    public final Object completion;

    public DispatchRunnable(int mode, Object target, Object context, Object completion) {
        this.mode = mode;
        this.target = target;
        this.context = context;
        this.completion = completion;
    }

    /**
     * Builds a mode 0 job with no cancellation context, so the check in run receives null.
     */
    public DispatchRunnable(TaskCompletionSource taskCompletionSource, CacheCallable callable) {
        this.mode = 0;
        this.context = null;
        this.completion = taskCompletionSource;
        this.target = callable;
    }


    @Override
    public final void run() {
        Object monitor;
        switch (this.mode) {
            case 0:
                // This runs outside the try, so anything it throws leaves run without settling the
                // completion source.
                CancellationChecks.throwIfCancellationRequested(this.context);
                try {
                    // The callable's return value becomes the task result. A CancellationException
                    // cancels the task, and any other Exception becomes its error; throwables that
                    // are not Exceptions propagate without settling the task.
                    Object call = ((Callable) this.target).call();
                    TaskCompletionSource source = (TaskCompletionSource) this.completion;
                    source.setResult(call);
                } catch (CancellationException unused) {
                    TaskCompletionSource source = (TaskCompletionSource) this.completion;
                    source.cancel();
                } catch (Exception e) {
                    TaskCompletionSource source = (TaskCompletionSource) this.completion;
                    source.setError(e);
                }
                return;
            // Modes 1 and 2 read the Context from context and the ad slot from completion, and log
            // with the application context.
            case 1:
                ((KsFeedRequest) this.target).load(((Context) this.context).getApplicationContext(), (MediationAdSlotValueSet) this.completion);
                AdTaskLog.onRunComplete(((Context) this.context).getApplicationContext(), DispatchRunnable.class.getName());
                return;
            case 2:
                ((KsDrawAdLoader) this.target).load(((Context) this.context).getApplicationContext(), (MediationAdSlotValueSet) this.completion);
                AdTaskLog.onRunComplete(((Context) this.context).getApplicationContext(), DispatchRunnable.class.getName());
                return;
            // Modes 3 to 6 swap the fields, putting the ad slot in context and the Context in
            // completion. Modes 3 and 4 log with that Context as given, while 5 and 6 log with its
            // application context.
            case 3:
                ((KsFullVideoRequest) this.target).load((MediationAdSlotValueSet) this.context);
                AdTaskLog.onRunComplete((Context) this.completion, DispatchRunnable.class.getName());
                return;
            case 4:
                ((KsInterstitialRequest) this.target).load((MediationAdSlotValueSet) this.context);
                AdTaskLog.onRunComplete((Context) this.completion, DispatchRunnable.class.getName());
                return;
            case 5:
                ((KsRewardVideoRequest) this.target).load((MediationAdSlotValueSet) this.context);
                AdTaskLog.onRunComplete(((Context) this.completion).getApplicationContext(), DispatchRunnable.class.getName());
                return;
            case 6:
                ((KsSplashRequest) this.target).load((MediationAdSlotValueSet) this.context);
                AdTaskLog.onRunComplete(((Context) this.completion).getApplicationContext(), DispatchRunnable.class.getName());
                return;
            // Mode 7 uses the same layout as modes 3 to 6 but logs through TaskRunner.
            case 7:
                ((NativeLoadRequest) this.target).load((MediationAdSlotValueSet) this.context, (Context) this.completion);
                TaskRunner.onRunComplete((Context) this.completion, DispatchRunnable.class.getName());
                return;
            case 8:
                ((NativeAdLoader) this.target).load(((Context) this.context).getApplicationContext(), (MediationAdSlotValueSet) this.completion);
                TaskRunner.onRunComplete(((Context) this.context).getApplicationContext(), DispatchRunnable.class.getName());
                return;
            // Mode 9 both loads and logs with the Context as given, not its application context.
            case 9:
                HashMap cache = NativeExpressCache.cache;
                ((NativeExpressCache) this.target).load(((Context) this.context), (MediationAdSlotValueSet) this.completion);
                TaskRunner.onRunComplete(((Context) this.context), DispatchRunnable.class.getName());
                return;
            case 10:
                PayTask.a((PayTask) this.target, (Holder) this.context, (String) this.completion);
                return;
            // Builds a security-warning dialog about an invalid certificate check, with a single
            // negative confirm button whose clicks go to a DialogClickListener built around this
            // runnable. Touches outside the dialog do not cancel it, and keys go to a
            // DialogKeyListener.
            case 11:
                Activity activity = (Activity) this.context;
                DialogClickListener listener = new DialogClickListener(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);

                if (!TextUtils.isEmpty("确定")) {
                    builder.setNegativeButton("确定", listener);
                }
                builder.setTitle("安全警告");
                builder.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogKeyListener());
                // Any Throwable from show is caught and rendered to a string, so run returns
                // normally instead of throwing.
                try {
                    dialog.show();
                    return;
                } catch (Throwable th) {
                    StringWriter stringWriter = new StringWriter();
                    th.printStackTrace(new PrintWriter(stringWriter));
                    stringWriter.toString();
                    return;
                }
            // Starts from an empty directory: an existing one is removed through
            // FileHelper.deletePath and then recreated, before the zip is fetched to
            // downloading.zip inside it.
            case 12:
                File file = new File(((AppSettings) this.target).directory);
                if (file.exists()) {
                    FileHelper.deletePath(((AppSettings) this.target).directory);
                }
                file.mkdir();
                String url = ((DownloadInfo) this.context).url;
                String zipPath = ((AppSettings) this.target).directory + "/downloading.zip";
                DownloadCallback callback = (DownloadCallback) this.completion;
                InputStream inputStream = null;
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.connect();
                    // Any status other than 200 becomes an IOException such as "Server returned
                    // HTTP 404", which the outer catch reports.
                    if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        StringBuilder sb = new StringBuilder("Server returned HTTP ");
                        sb.append(httpURLConnection.getResponseCode());
                        throw new IOException(sb.toString());
                    }
                    httpURLConnection.getContentLength();
                    File file2 = new File(zipPath);
                    // A file already at that path is removed before writing.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    inputStream = httpURLConnection.getInputStream();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            // Copies in 4096-byte chunks until read returns -1. onDownloaded fires
                            // after the last chunk is written but before the output stream is
                            // closed.
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            callback.onDownloaded();
                        } catch (Throwable th) {
                            try {
                                fileOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (Throwable th3) {
                        // 写入失败时关闭输入流后再上抛
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    inputStream.close();
                } catch (Throwable th7) {
                    ErrorReporter.report(th7);
                    ((AppSettings) callback.settings).loading = false;
                }
                return;
            case 13:
                // Prefers the launcher's activity. Without one, it records an "ErrActNull2" event
                // and falls back to the holder's context, doing nothing if that is null too.
                try {
                    if (((SchemeLauncher) this.target).activity != null) {
                        ((SchemeLauncher) this.target).activity.startActivity((Intent) this.context);
                    } else {
                        EventRecorder.record(((SchemeLauncher) this.target).contextHolder, "biz", "ErrActNull2", "");

                        Context context = ((SchemeLauncher) this.target).contextHolder.context;
                        monitor = context;
                        if (context != null) {
                            context.startActivity((Intent) this.context);

                        }
                    }
                } catch (Throwable th) {
                    // A failed start is recorded and reported, then signalled: result becomes
                    // "scheme_failed" and one thread waiting on the completion object is woken.
                    EventRecorder.recordError(((SchemeLauncher) this.target).contextHolder, "biz", "ErrActEx2", th);

                    LaunchReporter.report(((SchemeLauncher) this.target).activity, ((SchemeLauncher) this.target).contextHolder, "startActivityEx");

                    monitor = this.completion;
                    synchronized (monitor) {
                        try {
                            ((SchemeLauncher) this.target).result = "scheme_failed";

                            // notify requires owning the monitor, which the enclosing synchronized
                            // block provides; without it an IllegalMonitorStateException would be
                            // raised and caught below.
                            this.completion.notify();
                        } catch (Throwable th6) {
                            EventRecorder.recordError(((SchemeLauncher) this.target).contextHolder, "biz", "BSAResultEx", th6);
                        }
                    }
                }
                return;
            // Writes the entry through CacheWriter. The finally block always removes it from the
            // staging entries and releases the entry data, even when the write throws, and that
            // exception still propagates.
            default:
                try {
                    CacheWriter writer = (CacheWriter) this.target;
                    EntryKey entryKey = (EntryKey) this.context;
                    EntryData entryData = (EntryData) this.completion;
                    CacheWriter.write(writer, entryKey, entryData);
                } finally {
                    PendingEntries pendingEntries = ((CacheWriter) this.target).staging;
                    EntryKey entryKey2 = (EntryKey) this.context;
                    EntryData entryData2 = (EntryData) this.completion;

                    pendingEntries.discard(entryKey2, entryData2);

                    EntryData.release(entryData2);
                }
        }
    }


}
