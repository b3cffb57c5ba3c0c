package launcher

object ConsentHandlers {
    /** Runs when the user declines: nothing is stored, and the dialog's owner closes. */
    @JvmField
    val DEFAULT: () -> Unit = {}
}
