package app.home.main;

import ad.AdHelper;
import bottomtab.OnTabItemSelectedListener;

import com.ralterix.android.humming.ui.main.MainActivity;
import com.ralterix.android.humming.ui.main.TabSwitchInsertAdViewModel;

/**
 * Shows the interstitial the first time each tab is selected, until the app returns to the
 * foreground (TabSwitchAdResetTask clears the marks then).
 */
public final class MainActivityCallback implements OnTabItemSelectedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSelected(int index, int old) {
        TabSwitchInsertAdViewModel viewModel = activity.getTabSwitchViewModel();
        viewModel.insertAdCount = index;
        if (old >= 0 && !viewModel.shownTabs.get(index, false)) {
            viewModel.shownTabs.put(index, true);
            AdHelper.showInsertAd(activity);
        }
    }

    @Override
    public void onRepeat(int index) {
    }
}
