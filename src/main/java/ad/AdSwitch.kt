package ad

/** App-wide switch of the list ad rows: true while the user is VIP (no ad placeholders). */
object AdSwitch {
    @JvmField
    var adPlaceholderDisabled = false
}
