package offset

import android.view.View
import androidx.core.graphics.Insets

// Applies window insets to a view as padding
interface ViewOffsetCallback {
    fun applyPadding(view: View, insets: Insets)
}
