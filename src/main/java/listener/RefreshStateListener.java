package listener;

import com.ralterix.android.humming.ui.style.RefreshState;

import ui.refresh.RefreshLayoutProvider;

/**
 * Told when a refresh layout moves from one state to another.
 */
public interface RefreshStateListener {
    void onStateChanged(RefreshLayoutProvider layout, RefreshState oldState, RefreshState newState);
}
