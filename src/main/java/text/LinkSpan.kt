package text

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralterix.android.humming.ui.SimpleBrowserActivity

/** A coloured link that opens [url] in the in-app browser under the title [text]. */
class LinkSpan(val url: String, private val color: Int, val text: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(widget.context, SimpleBrowserActivity::class.java)
            .putExtra("url", url).putExtra("title", text)
        widget.context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
