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

import com.ralterix.android.humming.ui.FragmentContainerActivity;
import com.ralterix.android.humming.ui.LauncherActivity;
import com.ralterix.android.humming.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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
    private int shot;

    private void save(View root, String name) throws Exception {
        SCREENS.mkdirs();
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

    @Test
    public void run() throws Exception {
        StubServer server = new StubServer();
        server.start(18080);
        try {
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            idle();
            Dialog privacy = ShadowDialog.getLatestDialog();
            save(privacy.getWindow().getDecorView(), "privacy");
            System.out.println("reached: privacy dialog; agreeing");
            privacy.findViewById(2131230852).performClick();
            idle();
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle();
            save(main.getWindow().getDecorView(), "home");
            System.out.println("reached: main screen, home tab");
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(2131232088)).getChildAt(0);
            tabs.getChildAt(1).performClick();
            idle();
            save(main.getWindow().getDecorView(), "mine");
            System.out.println("reached: main screen, mine tab");
            main.findViewById(R.id.rl_guess).performClick();
            Activity page = Robolectric.buildActivity(FragmentContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
            save(page.getWindow().getDecorView(), "song-list");
            System.out.println("reached: song list (mine tab, 猜你喜欢)");
        } finally {
            server.stop();
        }
    }
}
