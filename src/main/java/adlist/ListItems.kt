package adlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** An ad row of a list: the loaded ad (from the ad module stand-in) and its request state. */
class AdItem {
    var ad: adsdk.AdItem? = null
    var requesting = false
    var requested = false
    var error = false
}

/** The row shown by an empty list. */
class EmptyItem

class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

class ItemViewHolder(view: View) : BaseViewHolder(view)

class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
