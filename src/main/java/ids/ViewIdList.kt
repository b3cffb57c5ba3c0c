package ids

/** The child view ids of a row whose clicks go to the adapter's childClickListener. */
class ViewIdList(private val ids: IntArray) {
    fun count(): Int = ids.size

    fun forEach(action: (Int) -> Unit) = ids.forEach(action)
}
