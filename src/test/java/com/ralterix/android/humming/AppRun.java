/*
 * Runs the app under Robolectric from LauncherActivity through its first dialog, both main tabs,
 * phone login, the song list, playback with a skip to the next song, and the history list, against
 * a StubServer on port 18080. Each activity is built from the Intent its predecessor started, so
 * the steps only work in this order and each click must start the expected activity. After each
 * step it saves a numbered screenshot and prints a "reached:" line. waitFor never fails, so a
 * stalled step shows up as a missing or wrong printed state. The server is stopped in finally even
 * when a step throws.
 */
package com.ralterix.android.humming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.humming.bean.HomeItemType;
import com.ralterix.android.humming.databinding.FragmentPhoneLoginBinding;
import com.ralterix.android.humming.ui.FragmentContainerActivity;
import com.ralterix.android.humming.ui.LauncherActivity;
import com.ralterix.android.humming.ui.login.LoginActivity;
import com.ralterix.android.humming.ui.login.PhoneLoginFragment;
import com.ralterix.android.humming.ui.main.HomePageFragment;
import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.humming.ui.player.PlayMusicActivity;
import com.ralterix.android.repository.network.api.model.RecentlySongBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import snow.player.PlayerService;
import stubserver.StubServer;

/**
 * The README's start command: runs the app from its launcher as a new user would, with the stand-in
 * server on the port host.properties names, saves a PNG of each screen under target/screens/ and prints
 * where it got to. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private static final File SCREENS = new File("target/screens");
    /**
     * Pre-incremented in save, so the first file is 01-privacy.png and the file names sort in
     * capture order.
     */
    private int shot;

    private void save(View root, String name) throws Exception {
        SCREENS.mkdirs();
        // Math.max(1, ...) stops a view that has zero width or height, such as one not yet laid
        // out, from making createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app work (main looper and network) until done, for at most about five seconds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each of up to 50 rounds advances the looper clock 100 ms and sleeps 100 ms of real time,
        // so background threads such as network calls can progress. On timeout it returns without
        // failing and the run carries on.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so a later call does not build the
        // same activity again.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String playing() {
        return PlayerService.INSTANCE.getCurrent().getTitle() + " at " + PlayerService.INSTANCE.getProgress() + " ms of "
                + PlayerService.INSTANCE.getDuration() + " ms" + (PlayerService.INSTANCE.isPlaying() ? ", playing" : ", not playing");
    }

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        // The port is fixed and the returned value is unused, unlike the tests that start on port
        // 0 and put the result in Koin's "host" property.
        server.start(18080);
        HostMedia.install();
        try {
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            idle();
            Dialog privacy = ShadowDialog.getLatestDialog();
            save(privacy.getWindow().getDecorView(), "privacy");
            System.out.println("reached: privacy dialog; agreeing");
            // Clicks the dialog's view with this id. The idle that follows lets the launcher start
            // its next activity, which is read from the shadow just after.
            privacy.findViewById(2131230852).performClick();
            idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle();
            save(main.getWindow().getDecorView(), "home");
            System.out.println("reached: main screen, home tab");
            // The first child of the view with this id holds one child per tab, so index 1 is the
            // second tab.
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(2131232088)).getChildAt(0);
            tabs.getChildAt(1).performClick();
            idle();
            save(main.getWindow().getDecorView(), "mine");
            System.out.println("reached: main screen, mine tab");
            main.findViewById(2131232211).performClick();
            LoginActivity login = (LoginActivity) next(main, LoginActivity.class);
            login.findViewById(2131230861).performClick();
            idle();
            FragmentPhoneLoginBinding phone = ((PhoneLoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding;
            phone.editPhone.setText("13800001234");
            phone.btnSendCode.performClick();
            // Polls until the server has recorded a code for the number, then types exactly that
            // code.
            waitFor(() -> server.smsCode("13800001234") != null);
            phone.editVerifyCode.setText(server.smsCode("13800001234"));
            save(login.getWindow().getDecorView(), "phone-login");
            phone.btnLogin.performClick();
            // The activity finishing is taken to mean signed in; either outcome is printed rather
            // than asserted.
            waitFor(login::isFinishing);
            System.out.println("reached: phone login, " + (login.isFinishing() ? "signed in" : "not signed in"));
            main.findViewById(R.id.rl_guess).performClick();
            FragmentContainerActivity page = (FragmentContainerActivity) next(main, FragmentContainerActivity.class);
            HomePageFragment list = (HomePageFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            waitFor(() -> list.mAdapter.getData().stream().filter(item -> item.type == HomeItemType.ITEM_MUSIC).count() >= 3);
            save(page.getWindow().getDecorView(), "song-list");
            System.out.println("reached: song list (mine tab, 猜你喜欢)");
            RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
            // A 2000 px tall layout gives the third song row a holder, because rows that are not
            // laid out have none.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 2000);
            // The adapter data also holds rows of other types, so the third ITEM_MUSIC item's
            // adapter position is found with indexOf; get throws if fewer than three exist.
            int third = list.mAdapter.getData().indexOf(list.mAdapter.getData().stream().filter(item -> item.type == HomeItemType.ITEM_MUSIC).skip(2).findFirst().get());
            rows.findViewHolderForAdapterPosition(third).itemView.performClick();
            PlayMusicActivity player = (PlayMusicActivity) next(page, PlayMusicActivity.class);
            waitFor(PlayerService.INSTANCE::isPlaying);
            // Moves the looper clock two more seconds before the screenshot and the printed
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            save(player.getWindow().getDecorView(), "player");
            System.out.println("reached: player, third song of the list: " + playing());
            player.binding.nextButton.performClick();
            waitFor(PlayerService.INSTANCE::isPlaying);
            System.out.println("reached: player, next song: " + playing());
            main.findViewById(R.id.rl_recently).performClick();
            FragmentContainerActivity recent = (FragmentContainerActivity) next(main, FragmentContainerActivity.class);
            MusicFragment history = (MusicFragment) recent.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            waitFor(() -> history.adapter.getDataItems().size() >= 2);
            save(recent.getWindow().getDecorView(), "history");
            System.out.println("reached: 识别记录 (mine tab), " + history.adapter.getDataItems().size() + " rows:");
            for (Object row : history.adapter.getDataItems()) System.out.println("  " + ((RecentlySongBean) row).getSong().getTitle());
        } finally {
            server.stop();
        }
    }
}
