package app.home.main;

import com.ralterix.android.humming.ui.main.MainActivity;

/**
 * Only keeps a reference to the activity. It declares no methods itself.
 */
public final class MainActivityCallback implements e3.g_2 {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
