// Stand-in for QMUI's arch module (com.qmuiteam:arch, not served by the registries): the fragment base.
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.Fragment;

public class QMUIFragment extends Fragment {
}
