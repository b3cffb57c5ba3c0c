/*
 * Shows one list screen, chosen by an intent extra, with a player bar fragment beneath it. open
 * builds and starts the intent, and onCreate inflates the container layout and places both
 * fragments into their slots in a single transaction.
 */
package com.ralterix.android.humming.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralterix.android.humming.R;
import com.ralterix.android.humming.databinding.ActivityFragmentContainerBinding;
import com.ralterix.android.humming.ui.main.HomePageFragment;
import com.ralterix.android.humming.ui.main.MusicFragment;
import com.ralterix.android.humming.ui.player.BottomBarFragment;

/** One list page (0: recognition history, 1: the home song list) with the player bar below it. */
public final class FragmentContainerActivity extends BaseActivity {
    public static final String PAGE = "page";
    public ActivityFragmentContainerBinding binding;

    /**
     * Any page other than 0 opens the song list, so 1 and, say, 5 behave the same.
     */
    public static void open(Context context, int page) {
        context.startActivity(new Intent(context, FragmentContainerActivity.class).putExtra(PAGE, page));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs only on a fresh start: after recreation the fragment manager restores both
        // fragments itself, and replacing them again would throw away the restored instances.
        if (savedInstanceState == null) {
            // A missing extra reads as 0, which opens the history page.
            Fragment page = getIntent().getIntExtra(PAGE, 0) == 0 ? new MusicFragment() : new HomePageFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page)
                    .replace(R.id.bottom_bar, new BottomBarFragment()).commit();
        }
    }
}
