package swipe

import android.content.Context
import android.widget.FrameLayout

// Marker for the swipe-back move actions
interface SwipeBehavior

// Container whose content is dragged away by a swipe-back gesture
open class SwipeLayout(context: Context) : FrameLayout(context)
