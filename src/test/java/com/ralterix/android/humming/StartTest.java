/*
 * Checks LauncherActivity's first start. A dialog shows and nothing is started until a view in it
 * is clicked; then MainActivity is started and the launcher finishes. MainActivity is built from
 * that Intent: its tab strip has two tabs, and clicking the second moves the ViewPager2 to page 1.
 * A second launch in the same test must start MainActivity with no click.
 */
package com.ralterix.android.humming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.ralterix.android.humming.ui.LauncherActivity;
import com.ralterix.android.humming.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start as a new user meets it: privacy dialog, then the main screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopKoin() {
        // Stops the global Koin context after each test, so the next test's application can start
        // it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Intent launch() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // A single idle must be enough for the launcher to finish without any click, which is how
        // a start that skips the dialog is detected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.get().isFinishing());
        return shadowOf(launcher.get()).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksConsentThenOpensTheTabs() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        // Before the click, no activity has been started and the launcher is still open.
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
        assertFalse(launcher.get().isFinishing());

        privacy.findViewById(2131230852).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The view with this id has one child that holds the tabs, and its two children are the
        // two tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(2131232088)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        ViewPager2 pager = main.findViewById(2131232237);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the second page, matching the second tab that was clicked.
        assertEquals(1, pager.getCurrentItem());

        // A second start skips the dialog.
        Intent again = launch();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
    }
}
