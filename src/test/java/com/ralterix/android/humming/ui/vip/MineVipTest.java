/*
 * Tests the Mine tab, the VIP plan and purchase screen and the agreement browser under
 * Robolectric, with a new StubServer per test whose port is set as Koin's host property. Login
 * state is written to the user store through saveLoginData, either from a hand-built LoginResponse
 * or from a guest registration at the server, and stored() reads it back. The helpers build
 * MainActivity or VipActivity, click views directly and poll with await until toasts, texts or
 * adapter data settle. The payment outcome is steered through the static PayTask.resultStatus,
 * which stop resets after every test.
 */
package com.ralterix.android.humming.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.humming.ui.SimpleBrowserActivity;
import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.humming.ui.mine.MineFragment;
import com.ralterix.android.repository.network.api.ApiResponse;
import com.ralterix.android.repository.network.api.model.LoginResponse;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.login.SaveLoginDataContinuationKt;
import app.privacy.PrivacyTextBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import login.LoginRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Mine tab, VIP plans and purchase, and the agreement browser, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineVipTest {
    private StubServer server;
    private LoginRepository repo;

    @Before
    public void start() throws Exception {
        server = new StubServer();
        GlobalContext.INSTANCE.get().setProperty("host", "http://127.0.0.1:" + server.start(0) + "/");
        // The repository gives access to both the store and the login service. The store is
        // emptied first because saved data survives between tests in one sandbox.
        repo = new LoginRepository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.getUserDataStore().getValue().clear(c));
    }

    @After
    public void stop() {
        server.stop();
        // resultStatus is static, so the "9000" set by the paid test would otherwise carry into
        // later tests.
        PayTask.resultStatus = "6001";
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Unlike the recognition test's await, this one checks before each round and ends in an
     * assertion, failing after about 100 rounds of 50 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private void save(LoginResponse user) throws InterruptedException {
        // Wraps the user in a response with code 0 and an empty message, the shape saveLoginData
        // takes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> SaveLoginDataContinuationKt.saveLoginData(repo, new ApiResponse<>(0, "", user), c));
    }

    private LoginResponse stored() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(repo.getUserDataStore().getValue().getUserDataFlow(), c));
    }

    /** Signs in at the server as a guest, as the app keeps it. */
    private void guest() throws InterruptedException {
        ApiResponse<LoginResponse> r = (ApiResponse<LoginResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> repo.getLoginService().getValue().guestRegister(new HashMap<>(), c));
        save(r.getData());
    }

    private static MineFragment mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) main.findViewById(2131232237)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static VipActivity vipWithPlans() throws InterruptedException {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Waits for the plans to load from the server. The free entry is at position 0 and the
        // year plan at position 2.
        await(() -> vip.vipAdapter.getData().size() == 4);
        return vip;
    }

    /** Picks the year plan, ticks the agreement and buys it. */
    private static void buyYear(VipActivity vip) throws InterruptedException {
        // A RecyclerView binds view holders only after layout, so without the fixed 2000×1000 pass
        // findViewHolderForAdapterPosition would return null.
        vip.binding.vipList.measure(2000, 1000);
        vip.binding.vipList.layout(0, 0, 2000, 1000);
        vip.binding.vipList.findViewHolderForAdapterPosition(2).itemView.performClick();
        vip.binding.agreeView.performClick();
        vip.binding.actionButton.performClick();
    }

    @Test
    public void mineTabLoggedOut() throws Exception {
        MineFragment mine = mineTab();
        await(() -> "未登录".contentEquals(mine.binding.nameText.getText()));
        assertEquals(View.GONE, mine.binding.hintText.getVisibility());
    }

    @Test
    public void mineTabLoggedInShowsVipExpiry() throws Exception {
        // The expiry includes a time of day; the hint shows only the date, with slashes:
        // "2099-12-31 23:59:59" becomes "2099/12/31".
        save(new LoginResponse("2099-12-31 23:59:59", "", 7, false, true, 2, "13800000000", "用户0000", 0, "t", 0));
        MineFragment mine = mineTab();
        await(() -> "用户0000".contentEquals(mine.binding.nameText.getText()));
        assertEquals(View.VISIBLE, mine.binding.hintText.getVisibility());
        assertEquals("会员2099/12/31到期", mine.binding.hintText.getText().toString());
    }

    @Test
    public void vipPageShowsAPlainDateExpiry() throws Exception {
        // A date with no time part must give the same formatted text as in the test above.
        save(new LoginResponse("2099-12-31", "", 7, false, true, 2, "13800000000", "用户0000", 0, "t", 0));
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        await(() -> "会员2099/12/31到期".contentEquals(vip.binding.vipStatusText.getText()));
    }

    @Test
    public void planListAndUnpaidPurchase() throws Exception {
        guest();
        VipActivity vip = vipWithPlans();
        assertEquals(0, vip.vipAdapter.getData().get(0).getId());
        assertEquals("年度会员", vip.vipAdapter.getData().get(2).getTitle());
        buyYear(vip);
        assertEquals("立即购买￥98.00", vip.binding.buyText.getText().toString());
        // Without the paid status, the purchase ends in a toast, and the screen stays open with
        // the user still not VIP.
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vip.isFinishing());
        assertFalse(stored().is_vip());
    }

    @Test
    public void freeEntryClaimsTodaysGiftAfterTheReward() throws Exception {
        guest();
        VipActivity vip = vipWithPlans();
        assertNull(ShadowToast.getTextOfLatestToast());
        vip.binding.vipList.measure(2000, 1000);
        vip.binding.vipList.layout(0, 0, 2000, 1000);
        vip.binding.vipList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Claiming the gift removes the free entry, so the list drops from 4 plans to 3, and the
        // stored usable count becomes 4.
        await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && vip.vipAdapter.getData().size() == 3);
        assertEquals(4, stored().getUsable_count());
    }

    @Test
    public void paidPurchaseMakesTheUserVip() throws Exception {
        guest();
        VipActivity vip = vipWithPlans();
        buyYear(vip);
        await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // The server confirms the order as the payment SDK would; then the app's payment answers "9000".
        Field orders = StubServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        server.markPaid(((Map<String, ?>) orders.get(server)).keySet().iterator().next());
        PayTask.resultStatus = "9000";
        vip.binding.actionButton.performClick();
        await(vip::isFinishing);
        // An interrupt counts as not done yet, because a BooleanSupplier cannot throw checked
        // exceptions.
        await(() -> { try { return stored().is_vip(); } catch (InterruptedException e) { return false; } });
    }

    @Test
    public void agreementOpensInTheBrowser() throws Exception {
        MineFragment mine = mineTab();
        // Tapping this layout opens the service agreement. Its expected URL comes from
        // PrivacyTextBuilder.
        mine.binding.historyLayout.performClick();
        Intent intent = shadowOf(mine.requireActivity()).getNextStartedActivity();
        String url = new PrivacyTextBuilder().serviceUrl;
        assertEquals(SimpleBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals("服务协议", intent.getStringExtra("title"));
        SimpleBrowserActivity browser = Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals("服务协议", browser.title);
    }
}
