package bottomtab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** One tab of the bottom bar: an icon and a title that change with the checked state. */
class TabItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    var checkedColor = 0
    var normalColor = 0
    var checkedIcon = 0
    var normalIcon = 0
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    var checked = false
        private set

    fun setChecked(checked: Boolean) {
        this.checked = checked
        iconView.setImageResource(if (checked) checkedIcon else normalIcon)
        titleView.setTextColor(if (checked) checkedColor else normalColor)
    }
}
