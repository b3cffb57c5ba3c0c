// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served by the registries): the fragment base.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class QMUIFragment extends Fragment {
    /** Runnables waiting for the fragment to resume; run once, then dropped. */
    public ArrayList<Runnable> m;
}
