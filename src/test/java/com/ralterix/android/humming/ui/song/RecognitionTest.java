/*
 * Drives the home-tab recognition flow end to end under Robolectric against a local StubServer.
 * Each test points Koin's host property at the server and empties the user store, then may sign in
 * through the real LoginService. It opens MainActivity to find HomeNewFragment, feeds PCM to the
 * shadowed AudioRecord and taps Listen. listen checks the captured intent and runs
 * RecognizeSongActivity until it finishes, and dialog() then polls for the expected result, empty
 * or VIP dialog. The helpers share server, main and home, so openHome must run before listen or
 * any tap on home.
 */
package com.ralterix.android.humming.ui.song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.acrcloud.rec.ACRCloudRecognizer;
import com.ralterix.android.humming.R;
import com.ralterix.android.humming.ui.login.LoginActivity;
import com.ralterix.android.humming.ui.main.HomeNewFragment;
import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserAssetResponse;
import com.ralterix.android.repository.network.api.service.LoginService;
import com.ralterix.android.repository.network.api.service.UserService;

import app.datastore.SetUsableCountPrefAction;
import app.datastore.UserDataStore;
import app.login.SaveLoginDataContinuationKt;

import java.util.HashMap;
import java.util.function.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import androidx.datastore.preferences.core.PreferencesKt;

import login.LoginRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Recognition from the home tab: Listen → recording → result dialogs, counts and the VIP-rights dialog. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server; start
     * binds it and stop shuts it down.
     */
    private final StubServer server;
    private MainActivity main;
    private HomeNewFragment home;

    public RecognitionTest() throws Exception {
        server = new StubServer();
    }

    @Before
    public void start() throws Exception {
        // Port 0 lets the server choose a free port, and the returned port is built into the host
        // URL that Koin hands out.
        GlobalContext.INSTANCE.get().setProperty("host", "http://127.0.0.1:" + server.start(0) + "/");
        // The permission is granted before any activity is built, so the recorder is not blocked
        // by a runtime permission check.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        block((s, c) -> store.clear(c)); // the store outlives a test in the sandbox
    }

    @After
    public void stop() {
        // setSource is static on ShadowAudioRecord, so a source left in place would feed the next
        // test's recording.
        ShadowAudioRecord.clearSource();
        server.stop();
        // Ends the Koin container after each test; the next start then calls GlobalContext.get()
        // again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs one suspend call synchronously: the lambda passes runBlocking's continuation to a
     * Kotlin suspend function, and that function's result is returned. The raw Function2 cast fits
     * runBlocking's generic signature.
     */
    private static Object block(Function2<CoroutineScope, Continuation<Object>, Object> action) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) action);
    }

    /** Signs in by phone on the stand-in server and stores the user as the app does. */
    private void login() throws Exception {
        LoginService service = KoinJavaComponent.get(LoginService.class);
        HashMap<String, String> p = new HashMap<>();
        p.put("mobile", "13800001234");
        // The code must be requested before the server can report it for this number. A copy is
        // passed so that the later put of "code" does not change the map already handed to
        // sendSmsCode.
        block((s, c) -> service.sendSmsCode(new HashMap<>(p), c));
        p.put("code", server.smsCode("13800001234"));
        ApiResponse<LoginResponse> r = (ApiResponse<LoginResponse>) block((s, c) -> service.mobileLogin(p, c));
        // Persists the login response through the same continuation the app uses, so the screens
        // see a signed-in user.
        block((s, c) -> SaveLoginDataContinuationKt.saveLoginData(new LoginRepository(), r, c));
    }

    /**
     * Makes up to 100 rounds of draining the main looper and sleeping 50 ms, roughly 5 s. A probe
     * counts as done when it is non-null and not Boolean.FALSE, so both Boolean probes such as
     * isFinishing and value-or-null probes work.
     */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private void openHome() {
        // setup runs the activity to resumed, and the idle lets fragment transactions commit
        // before the fragments are listed. If no HomeNewFragment is found, home stays null.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) home = (HomeNewFragment) f;
        }
    }

    /**
     * Only the latest dialog is checked, so an earlier dialog no longer matches once a newer one
     * has been shown.
     */
    private Dialog dialog(Class<?> type) throws InterruptedException {
        return await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    /** Taps Listen, then records [pcm] (looped silence when null) through the recognition screen. */
    private void listen(byte[] pcm) throws Exception {
        // A one-element array holds the read position so the anonymous source can advance it.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (pcm == null) return size;
                // Serves the clip in order and then reports 0. Example: for 10000 bytes read in
                // 4096-byte requests, the calls return 4096, 4096, 1808, then 0.
                int n = Math.min(size, pcm.length - at[0]);
                System.arraycopy(pcm, at[0], data, offset, Math.max(n, 0));
                at[0] += Math.max(n, 0);
                return n;
            }
        });
        home.mDataBinding.btnListen.performClick();
        // Listen only starts an activity. Robolectric records the intent instead of launching it,
        // so the test builds RecognizeSongActivity itself from that intent.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(RecognizeSongActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("songType"));
        Activity recognize = Robolectric.buildActivity(RecognizeSongActivity.class, intent).setup().get();
        // Result dialogs are looked up only after the recognition screen has finished itself.
        await(recognize::isFinishing);
    }

    @Test
    public void matchingClipShowsTheSongAndItsCatalogueMatches() throws Exception {
        login();
        openHome();
        listen(ACRCloudRecognizer.referencePcm("纸飞机", 8000));
        Dialog result = dialog(RecognizeResultDialog.class);
        assertEquals("《纸飞机》-陈默", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        ViewGroup songs = result.findViewById(R.id.ll_song_list);
        assertEquals(1, songs.getChildCount()); // found by searching the title in the catalogue
        // The count is polled because the store updates after the dialog appears.
        assertEquals(2, (int) await(() -> usableCount() == 2 ? 2 : null));
    }

    @Test
    public void silenceShowsTheNoResultDialog() throws Exception {
        login();
        openHome();
        listen(null);
        Dialog empty = dialog(EmptyResultDialog.class);
        assertEquals("识别无结果", ((TextView) empty.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A signed-in user with no recognitions left taps Listen. */
    private Dialog vipRightsOnZeroCount() throws Exception {
        login();
        UserService users = KoinJavaComponent.get(UserService.class);
        // The server is called three times, and the stored usable count is then written to 0
        // separately through a preferences edit.
        for (int i = 0; i < 3; i++) block((s, c) -> users.deductCount(new HashMap<>(), c));
        UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
        // SetUsableCountPrefAction is passed as the edit's transform, with a null continuation;
        // the raw cast matches edit's Function2 parameter.
        block((s, c) -> PreferencesKt.edit(store.getDataStore(), (Function2) new SetUsableCountPrefAction(0, null), c));
        openHome();
        home.mDataBinding.btnListen.performClick();
        return dialog(VipRightsDialog.class);
    }

    @Test
    public void zeroCountOpensVipRights() throws Exception {
        Dialog vip = vipRightsOnZeroCount();
        assertEquals("看视频免费解锁1次", ((TextView) vip.findViewById(R.id.description)).getText().toString());
        // With no count left, the dialog appears in place of the recognition screen, so no
        // activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rewardUnlockAddsACount() throws Exception {
        Dialog vip = vipRightsOnZeroCount();
        // Tapping the unlock text should raise the stored count from 0 to 1 and close the dialog.
        vip.findViewById(R.id.description).performClick();
        assertEquals(1, (int) await(() -> usableCount() == 1 ? 1 : null));
        assertFalse(vip.isShowing());
    }

    @Test
    public void loggedOutGoesToLogin() throws Exception {
        openHome();
        home.mDataBinding.btnListen.performClick();
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Reads the first value of the asset flow. InterruptedException is wrapped because Supplier
     * probes cannot throw checked exceptions.
     */
    private Integer usableCount() {
        try {
            UserDataStore store = KoinJavaComponent.get(UserDataStore.class);
            return ((UserAssetResponse) block((s, c) -> FlowKt.first(store.getUserAssetFlow(), c))).getUsable_count();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
