package util

// The backing array of a buffer with the range in use
class ArraySlice {
    @JvmField
    var data: Any? = null
    @JvmField
    var offset = 0
    @JvmField
    var limit = 0
}
