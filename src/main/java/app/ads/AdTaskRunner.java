/*
 * Dispatches one deferred action against a target object whose type must match an integer kind, so
 * one Runnable class serves many posting sites. Each run casts target to the type its branch
 * expects, and a mismatched pair throws ClassCastException. Most branches are short: releasing ad
 * listeners, firing queued callbacks, finishing an activity, nudging views or acting on
 * media-button clicks. Kind 11 never returns normally and holds its thread until it is
 * interrupted. Kinds without their own case, including 17 to 19, fall to the identifier statistics
 * upload.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.image.LifecycleRequestManager;
import bidding.BiddingAdLoader;
import callbacks.DeferredCallback;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.ralterix.android.humming.views.lyrics.LrcView;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qmuiteam.qmui.arch.QMUIFragment;
import drag.DragHelper;
import errors.ErrorReporter;
import identifier.IdentifierClient;
import idstore.IdentifierDatabase;
import jobs.BackgroundJob;
import media.MediaButtonHandler;
import playback.PlayerServiceHolder;
import references.ReferenceTracker;
import references.TrackedReference;
import registry.Callback;
import registry.CallbackRegistry;
import ui.ActivityHolder;
import views.CustomDrawView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import snow.player.PlayerService;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, against {@code target}.
 */
public final class AdTaskRunner implements Runnable {

    /**
     * Selects the branch in run: 0 to 16 and 20 have their own cases, and every other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match kind.
     */
    public final Object target;

    public AdTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                KsDrawAdAdapter drawAdapter = (KsDrawAdAdapter) target;
                // Rendering goes ahead only when an ad is loaded and contextRef still yields a
                // Context; otherwise no view is made and no success is reported.
                if (drawAdapter.drawAd != null) {
                    Context context = (Context) drawAdapter.contextRef.get();
                    if (context != null) {
                        drawAdapter.drawView = drawAdapter.drawAd.getDrawView(context);
                        // Success is reported with renderSize's width and height only after
                        // drawView is set, so listeners find a ready view.
                        drawAdapter.notifyRenderSuccess(drawAdapter.renderSize.getWidth(), drawAdapter.renderSize.getHeight());
                    }
                }
                break;
            case 1:
                ((DeferredAdAction) target).perform();
                break;
            case 2:
                ((QueuedAdAction) target).perform();
                break;
            case 3:
                KsNativeAdLoader nativeLoader = (KsNativeAdLoader) target;
                KsNativeAd ksNativeAd = nativeLoader.ad;
                // The listener is cleared before the reference is dropped so the ad stops calling
                // back into the loader; with a null ad the branch does nothing, so repeated runs
                // are harmless.
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeLoader.ad = null;
                }
                break;
            case 4:
                KsFullVideoLoader fullVideoLoader = (KsFullVideoLoader) target;
                // getClass acts as a null check: a null target throws NullPointerException here,
                // before anything is logged.
                fullVideoLoader.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.ad;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.ad = null;
                }
                break;
            case 5:
                // Kinds 5 and 6 follow the same release pattern as kind 3 for the interstitial and
                // reward video loaders.
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.ad;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.ad = null;
                }
                break;
            case 6:
                KsRewardVideoLoader rewardVideoLoader = (KsRewardVideoLoader) target;
                KsRewardVideoAd ksRewardVideoAd = rewardVideoLoader.ad;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.ad = null;
                }
                break;
            case 7:
                BiddingAdLoader biddingLoader = (BiddingAdLoader) target;
                // The (int) cast narrows the cpm, so a fractional value such as 12.9 is sent as
                // 12.
                biddingLoader.ad.sendWinNotification((int) biddingLoader.getCpm());
                break;
            case 8:
                ((ActivityHolder) target).activity.finish();
                break;
            case 9:
                // Exceptions from the job go to ErrorReporter instead of propagating, so a failing
                // job does not end the thread running this task.
                try {
                    BackgroundJob.execute((BackgroundJob) target);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
            case 10:
                LifecycleRequestManager glideTarget = (LifecycleRequestManager) target;
                // Registers the manager as a listener on its own lifecycle, so it receives that
                // lifecycle's events from then on.
                glideTarget.lifecycle.addListener(glideTarget);
                break;
            case 11:
                ReferenceTracker tracker = (ReferenceTracker) target;
                tracker.getClass();
                // Drains the reference queue until the thread is interrupted.
                while (true) {
                    try {
                        // remove blocks until a reference is enqueued, then hands it to cleanup,
                        // so this branch needs a thread of its own.
                        tracker.cleanup((TrackedReference) tracker.referenceQueue.remove());
                    } catch (InterruptedException e) {
                        // The interrupt status is restored and the thread ends here.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 12:
                // prepare runs before the set is read; because the set is a HashSet, callbacks
                // fire in no defined order.
                CallbackRegistry.prepare();
                Iterator callbackIterator = ((HashSet) ((CallbackRegistry) target).callbacks).iterator();
                // Every callback fires and the set is then cleared, so each fires once per
                // registration; a callback that throws ends the loop before the clear.
                while (callbackIterator.hasNext()) {
                    ((DeferredCallback) ((Callback) callbackIterator.next())).fire();
                }
                ((CallbackRegistry) target).callbacks.clear();
                break;
            case 13:
                LrcView lrcView = (LrcView) target;
                // Acts only when lyrics are loaded and the timeline is showing: the flag is
                // cleared first, then the view scrolls back to currentLine over animationDuration.
                if (lrcView.hasLrc() && lrcView.timelineShown) {
                    lrcView.timelineShown = false;
                    lrcView.smoothScrollTo(lrcView.currentLine, lrcView.animationDuration);
                }
                break;
            case 14:
                QMUIFragment fragment = (QMUIFragment) target;
                // Pending runnables run only while the fragment is resumed; otherwise the list is
                // kept for a later run.
                if (fragment.isResumed()) {
                    ArrayList<Runnable> pendingRunnables = fragment.m;
                    if (pendingRunnables != null) {
                        if (!pendingRunnables.isEmpty()) {
                            Iterator<Runnable> runnableIterator = pendingRunnables.iterator();
                            while (runnableIterator.hasNext()) {
                                runnableIterator.next().run();
                            }
                        }
                        // The list is dropped after running, even when it was empty, so no
                        // runnable runs twice.
                        fragment.m = null;
                    }
                }
                break;
            case 15:
                ((DragHelper) target).setDragState(0);
                break;
            case 16:
                ((CustomDrawView) target).invalidate();
                break;
            case 20:
                MediaButtonHandler buttonHandler = (MediaButtonHandler) target;
                PlayerServiceHolder serviceHolder = buttonHandler.playerHolder;
                // clickCount is read once here and reset to 0 after the command, so the next press
                // sequence counts from zero.
                int clickCount = buttonHandler.clickCount;
                PlayerService playerService = serviceHolder.service;
                // 1 click toggles playback, 2 skip to next, 3 skip to previous.
                if (clickCount != 1) {
                    if (clickCount != 2) {
                        if (clickCount != 3) {
                            // Any other count, including 0, only dereferences the service
                            // (NullPointerException if it is null) and sends no playback command.
                            playerService.getClass();
                        } else {
                            playerService.e.skipToPrevious();
                        }
                    } else {
                        playerService.e.skipToNext();
                    }
                } else {
                    playerService.e.playPause();
                }
                ((MediaButtonHandler) target).clickCount = 0;
                break;
            default:
                IdentifierClient client = (IdentifierClient) target;
                // Uploads only when at least one of the twelve counters is non-zero: a single oaid
                // request gives a sum of 1 and triggers it, while all zeros skip the branch.
                if (IdentifierClient.oaidRequestCount + IdentifierClient.oaidSuccessCount + IdentifierClient.oaidFailCount + IdentifierClient.oaidEmptyCount
                        + (IdentifierClient.vaidRequestCount + IdentifierClient.vaidSuccessCount + IdentifierClient.vaidFailCount + IdentifierClient.vaidEmptyCount)
                        + (IdentifierClient.aaidRequestCount + IdentifierClient.aaidSuccessCount + IdentifierClient.aaidFailCount + IdentifierClient.aaidEmptyCount) > 0) {
                    // One row carries three columns, each built by buildStatistics from that
                    // identifier's request, success, fail and empty counts.
                    ContentValues[] valuesArray = new ContentValues[1];
                    ContentValues values = new ContentValues();
                    valuesArray[0] = values;
                    values.put("oaid", IdentifierClient.buildStatistics(client, IdentifierClient.oaidRequestCount, IdentifierClient.oaidSuccessCount, IdentifierClient.oaidFailCount, IdentifierClient.oaidEmptyCount));
                    values.put("vaid", IdentifierClient.buildStatistics(client, IdentifierClient.vaidRequestCount, IdentifierClient.vaidSuccessCount, IdentifierClient.vaidFailCount, IdentifierClient.vaidEmptyCount));
                    values.put("aaid", IdentifierClient.buildStatistics(client, IdentifierClient.aaidRequestCount, IdentifierClient.aaidSuccessCount, IdentifierClient.aaidFailCount, IdentifierClient.aaidEmptyCount));
                    IdentifierDatabase database = IdentifierClient.database;
                    // getClass serves as a null check on the shared database before the insert.
                    database.getClass();
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // bulkInsert's returned row count is logged; any exception is caught
                            // and logged, so a failed insert still leads to the counter reset
                            // below.
                            Log.d("VMS_SDK_DB", "insert:" + database.context.getContentResolver().bulkInsert(uri, valuesArray));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // All twelve counters return to 0 whether or not the insert succeeded, so the
                    // next run reports only counts gathered after this one.
                    IdentifierClient.aaidSuccessCount = 0;
                    IdentifierClient.aaidRequestCount = 0;
                    IdentifierClient.vaidSuccessCount = 0;
                    IdentifierClient.vaidRequestCount = 0;
                    IdentifierClient.oaidSuccessCount = 0;
                    IdentifierClient.oaidRequestCount = 0;
                    IdentifierClient.aaidEmptyCount = 0;
                    IdentifierClient.aaidFailCount = 0;
                    IdentifierClient.vaidEmptyCount = 0;
                    IdentifierClient.vaidFailCount = 0;
                    IdentifierClient.oaidEmptyCount = 0;
                    IdentifierClient.oaidFailCount = 0;
                }
                break;
        }
    }


}
