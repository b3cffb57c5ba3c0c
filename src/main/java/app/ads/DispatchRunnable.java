/*
 * Packs one deferred job into a Runnable: an int tag picks which job run() performs, and two
 * untyped slots, target and argument, supply the objects that job works on. The jobs are
 * unrelated: showing or loading ads, retrying a device login, uploading a security report,
 * wrapping tasks with thread priority or StrictMode setup, delivering events and bus posts, and
 * draining a limited coroutine dispatcher's queue. Each branch casts target and argument to its
 * own types, so whoever builds the object must pair the tag with matching objects or run() fails
 * with a ClassCastException. Tag 27 is the only branch that changes this object, replacing
 * argument with each task it takes.
 */
package app.ads;

import android.view.KeyCharacterMap;
import android.app.Activity;
import app.task.CancellationChecks;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralterix.android.ad.activity.LocalRewardActivity;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.intent.Holder;
import commands.Command;
import common.CommonUtils;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import common.ErrorLog;
import app.util.EventRecorder;
import kotlin.ResultKt;
import common.SdkState;
import config.SdkConfig;
import core.HttpUtil;
import core.PayCallback;
import core.PayLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import dispatch.LimitedDispatcher;
import eventbus.EventBus;
import eventbus.PendingPost;
import events.Event;
import events.EventHandler;
import flow.Action;
import flow.Processor;
import gdt.GdtBiddingAdLoader;
import gdt.GdtContainerAdLoader;
import gdt.GdtInterstitialLoader;
import gdt.GdtPopupAdLoader;
import app.gdt.nativead.TaskRunner;
import input.KeyEventSender;
import policy.ErrorPolicy;
import postqueue.PendingPostQueue;
import recognition.DeviceLogin;
import results.ResultCodes;
import security.SecurityReporter;
import app.threading.NamedThreadFactory;
import kotlin.jvm.internal.Intrinsics;
import widget.InputView;

public final class DispatchRunnable implements Runnable {
    /**
     * Set at construction and never changed; 0 to 28 each have a case, and any other value falls
     * to the default branch, which resumes a continuation with target as the failure.
     */
    public final int type;
    /**
     * Receiver in most branches, but in tags 19, 22 and 26 it is the payload passed to the object
     * held in argument.
     */
    public final Object target;
    /**
     * Left non-final because tag 27 overwrites it with each newly taken task, so handing this
     * object back to the dispatcher resumes with that task.
     */
    public Object argument;

    /**
     * Takes the fields in type, target, argument order; the second constructor takes the same
     * three in reverse.
     */
    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        // Attempt or task counter for the looping branches 11, 14 and 27; it starts at zero on
        // every run() call, so a redispatched tag 27 job gets a fresh budget of 16.
        int count = 0;
        switch (type) {
            case 0:
                ((KsFullVideoLoader) obj).showAd((Activity) this.argument);
                return;
            case 1:
                KsInterstitialLoader ksInterstitialLoader = (KsInterstitialLoader) obj;
                Activity activity = (Activity) this.argument;
                // Nothing is shown until the interstitial ad has been loaded into the loader.
                if (ksInterstitialLoader.interstitialAd != null) {
                    boolean isMuted = ksInterstitialLoader.isMuted();
                    // Sound is enabled exactly when the loader reports that it is not muted.
                    KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(!isMuted).build();
                    ksInterstitialLoader.interstitialAd.showInterstitialAd(activity, build);
                    return;
                }
                return;
            case 2:
                ((KsRewardVideoLoader) obj).showAd((Activity) this.argument);
                return;
            case 3:
                ((SplashAdHolder) obj).showAd((ViewGroup) this.argument);
                return;
            case 4:
                Context context = (Context) this.argument;
                ((GdtInterstitialLoader) obj).loadAd(context);
                TaskRunner.finish(context, DispatchRunnable.class.getName());
                return;
            case 5:
                GdtInterstitialLoader interstitialLoader = (GdtInterstitialLoader) obj;
                Activity activity2 = (Activity) this.argument;
                UnifiedInterstitialAD unifiedInterstitialAD = interstitialLoader.interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.showFullScreenAD(activity2);
                    return;
                }
                return;
            case 6:
                Context context2 = (Context) this.argument;
                ((GdtPopupAdLoader) obj).loadAd(context2);
                TaskRunner.finish(context2, DispatchRunnable.class.getName());
                return;
            case 7:
                GdtPopupAdLoader popupLoader = (GdtPopupAdLoader) obj;
                Activity activity3 = (Activity) this.argument;
                // Showing is skipped if no ad is loaded or the activity is null or already
                // finishing.
                if (popupLoader.ad != null && activity3 != null && !activity3.isFinishing()) {
                    popupLoader.ad.show(activity3);
                    return;
                }
                return;
            case 8:
                Context context3 = (Context) this.argument;
                ((GdtBiddingAdLoader) obj).loadAd(context3.getApplicationContext());
                // The load used the application context, but finish gets the context that was
                // passed in as argument.
                TaskRunner.finish(context3, DispatchRunnable.class.getName());
                return;
            case 9:
                GdtBiddingAdLoader biddingLoader = (GdtBiddingAdLoader) obj;
                Activity activity4 = (Activity) this.argument;
                if (biddingLoader.ad != null) {
                    // For server-side bidding the ad's own eCPM is set back as its bid price
                    // before it is shown.
                    if (biddingLoader.adSlot.isServerBidding()) {
                        biddingLoader.ad.setBidECPM(biddingLoader.ad.getECPM());
                    }
                    biddingLoader.ad.showAD(activity4);
                    return;
                }
                return;
            case 10:
                ((GdtContainerAdLoader) obj).showAd((ViewGroup) this.argument);
                return;
            case 11:
                // Up to three login attempts; a successful one ends the loop.
                while (true) {
                    DeviceLogin deviceLogin = (DeviceLogin) obj;
                    deviceLogin.getClass();
                    if (count < 3) {
                        try {
                            HashMap hashMap = new HashMap();
                            hashMap.put("access_key", deviceLogin.config.accessKey);
                            // Only the first element of the String array argument is sent as the
                            // device key.
                            hashMap.put("dkey", ((String[]) this.argument)[0]);
                            hashMap.put("type", "device");
                            // Sent with a timeout argument of 5000; any exception thrown while
                            // building or sending counts as a failed attempt.
                            HttpUtil.post(hashMap, 5000, deviceLogin.url);
                            // The login counter in preferences is bumped only after the post
                            // returns, and errors here are caught separately so they never cause
                            // another attempt.
                            try {
                                if (deviceLogin.config.context != null) {
                                    SharedPreferences sharedPreferences = deviceLogin.config.context.getSharedPreferences("acrcloud", Context.MODE_PRIVATE);
                                    int loginNum = sharedPreferences.getInt("login_num", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putInt("login_num", loginNum + 1);
                                    // commit writes synchronously, so the new count is stored
                                    // before the branch returns.
                                    edit.commit();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            count++;
                        }
                    } else {
                        return;
                    }
                }
            case 12:
                ((View) this.argument).setEnabled(true);
                return;
            case 13:
                try {
                    // The result goes into a static field, so each call overwrites whatever an
                    // earlier one stored.
                    SecurityReporter.lastResult = ((SecurityReporter) obj).rpcService.reportData((DataReportRequest) this.argument);
                    Log.d("APSecuritySdk", "rpc success");
                    return;
                } catch (Throwable t) {
                    // On any throwable a failed result is stored instead, with the stack trace
                    // appended to its result code, so readers of the field still find a result
                    // object.
                    SecurityReporter.lastResult = new DataReportResult();
                    SecurityReporter.lastResult.success = false;
                    StringWriter stringWriter = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter));
                    SecurityReporter.lastResult.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter2));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
                    return;
                }
            case 14:
                String str = (String) this.argument;
                // The loop starts only if the given string is empty or was handled; a non-empty
                // string that tryHandle rejects ends the job at once.
                if (TextUtils.isEmpty(str) || CommonUtils.tryHandle((Context) obj, str)) {
                    // Goes on with the first stored entry, at most four times.
                    while (true) {
                        if (count >= 4) {
                            return;
                        }
                        Context context4 = (Context) obj;
                        // The store lookup is done while holding the SdkState class lock.
                        synchronized (SdkState.class) {
                            str = null;
                            if (context4 != null) {
                                EntryStore store = SdkState.getStore(context4);
                                if (!((LinkedHashMap) store.entries).isEmpty()) {
                                    try {
                                        // Takes the value of the first entry in insertion order; a
                                        // failure here is logged and leaves str null, which ends
                                        // the loop.
                                        str = (String) ((Map.Entry) ((LinkedHashMap) store.entries).entrySet().iterator().next()).getValue();
                                    } catch (Throwable t) {
                                        ErrorLog.log(t);
                                    }
                                }
                            }
                        }
                        // Each pass stops on an empty value or one that tryHandle rejects; if
                        // every value is handled the loop runs four passes, count going from 0 to
                        // 4.
                        if (TextUtils.isEmpty(str) || !CommonUtils.tryHandle((Context) obj, str)) {
                            return;
                        } else {
                            count++;
                        }
                    }
                } else {
                    return;
                }
            case 15:
                PayLauncher launcher = (PayLauncher) obj;
                Holder holder = launcher.bizContext;
                // Acts only when a business context exists but its activity was never created;
                // otherwise nothing happens.
                if (holder != null && !holder.activityCreated) {
                    EventRecorder.record(holder, "biz", "ErrActNotCreated", "");
                    // Without failFast the error is only recorded; with it the context is marked
                    // abandoned and the callback receives the default result.
                    if (SdkConfig.getInstance().failFast) {
                        launcher.bizContext.abandoned = true;
                        String result = ResultCodes.defaultResult();
                        ((PayCallback) this.argument).onResult(result);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                ConditionVariable conditionVariable = (ConditionVariable) obj;
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    // Opening in finally releases any thread blocked on this condition even when
                    // the task throws.
                    conditionVariable.open();
                }
                return;
            case 17:
                // Lowers the current thread's priority before the task and does not restore it
                // afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.argument).run();
                return;
            case 18:
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) obj;
                // For daemon factories the thread gets a StrictMode policy that crashes the
                // process on any network access.
                if (namedThreadFactory.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.argument).run();
                    return;
                } catch (Throwable t) {
                    // Mode 14 drops the throwable silently, 15 logs it when the tag is loggable at
                    // ERROR, and any other mode rethrows it wrapped in a RuntimeException.
                    int mode = ((ErrorPolicy) namedThreadFactory.policy).mode;
                    if (mode != 14) {
                        if (mode != 15) {
                            throw new RuntimeException("Request threw uncaught throwable", t);
                        } else if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                        }
                    }
                }
                return;
            case 19:
                ((EventHandler) this.argument).handle((Event) obj);
                return;
            case 20:
                // Unlike tag 17, a failure to change the priority is ignored so the task still
                // runs.
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable unused) {
                }
                ((Runnable) this.argument).run();
                return;
            case 21:
                CancellationChecks.throwIfCancellationRequested(obj);
                return;
            case 22:
                String str2 = (String) obj;
                // A null bottomImageView throws the lateinit access error instead of loading the
                // image from the URL in target.
                ImageView imageView = ((LocalRewardActivity) this.argument).bottomImageView;
                if (imageView != null) {
                    RequestBuilder requestBuilder = Glide.with(imageView).load(str2);
                    // The view is read again before into(), and the same null check applies.
                    ImageView imageView2 = ((LocalRewardActivity) this.argument).bottomImageView;
                    if (imageView2 != null) {
                        requestBuilder.into(imageView2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomImageView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomImageView");
                    throw null;
                }
            case 23:
                QMUIPullLayout qMUIPullLayout = (QMUIPullLayout) obj;
                qMUIPullLayout.getClass();
                throw null;
            case 24:
                KeyEventSender keySender = (KeyEventSender) obj;
                InputView inputView = (InputView) this.argument;
                int sequence = KeyEventSender.sequence;
                keySender.getClass();
                // Sends one F1 key-down event, stamped with the current uptime for both down and
                // event time, as from the virtual keyboard device with no repeat and no meta
                // state.
                inputView.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
                return;
            case 25:
                ((Processor) obj).handleAction((Action) this.argument);
                return;
            // Here target is the processor, while tag 26 swaps the roles and calls the processor
            // held in argument.
            case 26:
                ((Processor) this.argument).handleCommand((Command) obj);
                return;
            case 27:
                // Runs queued tasks; after 16 of them hands itself back to the dispatcher if it asks for it.
                while (true) {
                    // A throwing task goes to the coroutine exception handler, so one failure does
                    // not stop the remaining queued tasks.
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable t) {
                        CommonUtils.handleException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    LimitedDispatcher limitedDispatcher = (LimitedDispatcher) obj;
                    AtomicIntegerFieldUpdater updater = LimitedDispatcher.runningWorkers;
                    // An empty queue ends the loop and this worker.
                    Runnable task = limitedDispatcher.obtainTask();
                    if (task == null) {
                        return;
                    }
                    this.argument = task;
                    int next = count + 1;
                    // Example: the first task sets next to 1, so the check first passes after the
                    // sixteenth task; if the dispatcher still needs dispatching, this object,
                    // already holding the next task, is resubmitted and run() ends.
                    if (next >= 16 && limitedDispatcher.dispatcher.isDispatchNeeded(limitedDispatcher)) {
                        limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                        return;
                    }
                    count = next;
                }
            case 28:
                // Each run delivers exactly one post, so one must be queued before this runnable
                // runs; an empty queue throws.
                PendingPost pendingPost = ((PendingPostQueue) this.argument).poll();
                if (pendingPost != null) {
                    ((EventBus) obj).invokeSubscriber(pendingPost);
                    return;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            default:
                // Resumes through the intercepted continuation, so the failure carrying the target
                // exception is resumed via the continuation's dispatcher.
                IntrinsicsKt.intercepted((Continuation) this.argument).resumeWith(ResultKt.createFailure((Exception) obj));
                return;
        }
    }

    /**
     * Same three fields as the first constructor, taking argument first and type last.
     */
    public DispatchRunnable(Object argument, Object target, int type) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Event bus form: fixes the tag at 28 and gives this runnable its own empty pending-post
     * queue.
     */
    public DispatchRunnable(EventBus eventBus) {
        this.type = 28;
        this.target = eventBus;
        this.argument = new PendingPostQueue();
    }
}
