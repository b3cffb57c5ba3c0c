// Stand-in for androidx.databinding:viewbinding (served only by Google's repository): the binding interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
