/*
 * Builds a block that clears one tab's shown flag.
 */
package app.home.main

import androidx.core.util.set
import com.ralterix.android.humming.ui.main.MainActivity

/**
 * The flag changes only when the returned block is invoked.
 */
fun MainActivity.resetTabAd(index: Int) = {
    tabSwitchViewModel.shownTabs[index] = false
}
