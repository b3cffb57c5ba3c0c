package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.market.MarketUtils

// Opens an ad's jump target: web links in the in-app browser, other links through the system
object JumpHandler {
    @JvmStatic
    fun jump(context: Context, type: String, url: String) {
        if (url.startsWith("http")) {
            MarketUtils.openInBrowser(context, url, "")
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
