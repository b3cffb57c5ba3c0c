package app.handler

import android.os.Handler

/** Something that posts its work on [handler]. */
interface HandlerHost {
    val handler: Handler
}
