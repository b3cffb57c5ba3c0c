package bottomtab

/** Listener of the bottom tab bar's selection. */
interface OnTabItemSelectedListener {
    fun onSelected(index: Int, old: Int) {}

    fun onRepeat(index: Int) {}
}
