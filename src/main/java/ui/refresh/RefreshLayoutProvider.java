/*
 * Gives refresh components access to the ViewGroup of the layout hosting them.
 */
package ui.refresh;

import android.view.ViewGroup;

public interface RefreshLayoutProvider {
    ViewGroup getLayout();
}
