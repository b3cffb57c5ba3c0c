package e3

/** Listener of the bottom tab bar's selection. */
interface g_2 {
    fun onSelected(index: Int, old: Int) {}

    fun onRepeat(index: Int) {}
}
