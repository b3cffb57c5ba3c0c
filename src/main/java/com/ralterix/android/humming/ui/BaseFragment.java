/*
 * Fragment base that runs the subclass's loadData from onResume and resets its loaded flag when
 * the view is destroyed.
 */
package com.ralterix.android.humming.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public boolean dataLoaded;
    public long timestamp;
    public final int loadDelay = 500;

    public abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag here makes a recreated view load again on its first resume.
        this.dataLoaded = false;
    }

    // Loads once per view while visible
    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden when it resumes loads only on a later resume.
        if (!this.dataLoaded && !isHidden()) {
            loadData();
            this.dataLoaded = true;
        }
    }
}
