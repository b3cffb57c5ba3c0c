package app.options

/** Receives the user's answer in the privacy dialog. */
interface OptionCallback {
    fun onOption(agreed: Boolean)
}
