/*
 * Signs in through LoginActivity against a StubServer started on a free port, then checks the
 * toast, whether the activity finishes, and what UserDataStore holds. setUp puts the server
 * address into Koin's "host" property before any activity is built. For WX sign-in,
 * WXAPIFactory.answerAuthWith sets the code the WXEntryActivity round trip hands back, with null
 * for a cancel. Suspending store calls are made from Java through BuildersKt.runBlocking, with
 * lambdas that take the scope and the continuation.
 */
package com.ralterix.android.humming.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;

import app.datastore.AppDataStore;
import app.datastore.SaveAssetAction;
import app.datastore.SaveLoginAction;
import app.datastore.SetBlackListenCountPrefAction;
import app.datastore.UserDataStore;

import com.ralterix.android.humming.R;
import com.ralterix.android.humming.databinding.FragmentPhoneLoginBinding;
import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.humming.wxapi.WXEntryActivity;
import com.ralterix.android.repository.network.api.model.LoginResponse;
import com.ralterix.android.repository.network.api.model.UserAssetResponse;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import stubserver.StubServer;

/** Sign-in through the login screens against the stand-in server and WeChat stand-in, logout, and the stores. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private UserDataStore users;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // start(0) takes a free port and returns it. The property has to be set before any screen
        // sends a request.
        GlobalContext.INSTANCE.get().setProperty("host", "http://127.0.0.1:" + server.start(0) + "/");
        users = KoinJavaComponent.get(UserDataStore.class);
        // The lambda's second parameter is the continuation that the suspending clear needs, and
        // runBlocking blocks until clear completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.clear(c)); // the store outlives a test
    }

    @After
    public void tearDown() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs up to 100 rounds, each moving the looper clock 100 ms and sleeping 20 ms: about 10 s of
     * looper time and 2 s of real time. It then asserts, so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object first(Flow<?> flow) throws InterruptedException {
        // FlowKt.first suspends until the flow emits once and returns that value, so this reads
        // what is stored at the moment of the call.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(flow, c));
    }

    @SuppressWarnings("unchecked")
    private static void edit(DataStore<?> store, Object action) throws InterruptedException {
        // The raw types let a Java action object serve as the Function2 transform that
        // PreferencesKt.edit applies. The edit is complete once runBlocking returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> PreferencesKt.edit((DataStore) store, (Function2) action, c));
    }

    private LoginResponse storedUser() throws InterruptedException {
        // Null when no user is stored, as the cancel and logout tests assert.
        return (LoginResponse) first(users.getUserDataFlow());
    }

    /** Opens the login screen and taps WeChat with the agreement unticked, agreeing in the consent dialog. */
    private LoginActivity wechatLogin(String answer) throws InterruptedException {
        WXAPIFactory.answerAuthWith(answer);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginMainFragment main = (LoginMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        main.binding.btnWechatLogin.performClick();
        // Idle lets the dialog opened by the click show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131230866).performClick();
        assertTrue(main.binding.cbAgreement.isChecked());
        // Read from the application's shadow, which records activities started from anywhere in
        // the app.
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building WXEntryActivity lets it handle the intent, and it must finish straight away.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
        return activity;
    }

    @Test
    public void wechatSuccessRegistersSavesAndCloses() throws Exception {
        LoginActivity activity = wechatLogin("wx-code-1");
        await(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        LoginResponse user = storedUser();
        assertEquals("微信用户", user.getNickname());
        assertTrue(user.is_bind_wechat());
    }

    @Test
    public void formFieldsReachTheServerAsTyped() throws Exception {
        String[] sent = new String[1];
        // newBuilder copies the Koin client's interceptors and this one is added after them, so it
        // sees the request body as the earlier interceptors left it.
        OkHttpClient client = ((OkHttpClient) KoinJavaComponent.get(OkHttpClient.class)).newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent[0] = body.readUtf8();
            return chain.proceed(chain.request());
        }).build();
        String host = GlobalContext.INSTANCE.get().getProperty("host");
        client.newCall(new Request.Builder().url(host + "login/wechat")
                .post(new FormBody.Builder().add("code", "wx code/码").build()).build()).execute().close();
        // The body goes out as JSON even though it was built as a form. A value with a space, a
        // slash and a non-ASCII character must arrive as typed, not URL-encoded.
        assertEquals("wx code/码", JsonParser.parseString(sent[0]).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void wechatCancelShowsMessageAndSavesNothing() throws Exception {
        LoginActivity activity = wechatLogin(null);
        await(() -> "操作取消".equals(ShadowToast.getTextOfLatestToast()));
        // A cancel leaves the screen open and stores nothing.
        assertFalse(activity.isFinishing());
        assertNull(storedUser());
    }

    @Test
    public void phoneLoginRefusesWrongCodeThenAcceptsRightOne() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(2131230861).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneLoginFragment phone = (PhoneLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        FragmentPhoneLoginBinding b = phone.binding;
        b.editPhone.setText("13800001234");
        // With only a phone number typed, the login button stays disabled.
        assertFalse(b.btnLogin.isEnabled());
        b.btnSendCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The send button is disabled right after the tap. await moves the looper clock, so
        // whatever re-enables the button must do so within the 10 s it can advance.
        assertFalse(b.btnSendCode.isEnabled());
        await(b.btnSendCode::isEnabled);
        String code = server.smsCode("13800001234");
        assertNotNull(code);

        // Appending a digit gives a code the server must refuse, while the button is still
        // enabled, as asserted.
        b.editVerifyCode.setText(code + "9");
        assertTrue(b.btnLogin.isEnabled());
        b.btnLogin.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(storedUser());

        b.editVerifyCode.setText(code);
        b.btnLogin.performClick();
        await(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800001234", storedUser().getMobile());
    }

    @Test
    public void logoutFromMineTabClearsStoredUser() throws Exception {
        await(wechatLogin("wx-code-2")::isFinishing);
        assertNotNull(storedUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(2131232088)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(2131232211);
        await(() -> "微信用户".equals(name.getText().toString()));

        // Clicking this view opens a confirm dialog. Its positive button signs out, and the name
        // view falls back to the signed-out text.
        main.findViewById(2131232181).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "未登录".equals(name.getText().toString()));
        assertNull(storedUser());
    }

    @Test
    public void storesKeepAndMapWhatIsSaved() throws Exception {
        edit(users.getDataStore(), new SaveLoginAction(new LoginResponse("2030/01/01", "h.png", 7, true, true, 2,
                "13900000000", "名", 5, "tok", 3), null));
        LoginResponse user = storedUser();
        assertEquals(7, user.getId());
        assertEquals("tok", user.getToken());
        assertEquals(2, user.getLogin_type());
        assertEquals(3, user.getUsable_count());
        edit(users.getDataStore(), new SaveAssetAction(new UserAssetResponse(7, "", "2031/01/01", 0, 9, 4, 1, "", "", false), null));
        UserAssetResponse asset = (UserAssetResponse) first(users.getUserAssetFlow());
        assertEquals(9, asset.getUsable_count());
        assertEquals(1, asset.is_give());
        assertFalse(asset.is_vip());
        // Saving the asset also changes the stored user's expiry, which now reads the asset's
        // "2031/01/01" instead of the login's "2030/01/01".
        assertEquals("2031/01/01", storedUser().getExpire_time());

        AppDataStore app = KoinJavaComponent.get(AppDataStore.class);
        edit(app.getDataStore().getValue(), new SetBlackListenCountPrefAction(3, null));
        assertEquals(3, first(app.getVipFreeCount()));
        String id = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.getOrCreateDeviceId(c));
        // A second call returns the same id, so the first call must keep the id it creates.
        assertEquals(id, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> app.getOrCreateDeviceId(c)));
    }
}
