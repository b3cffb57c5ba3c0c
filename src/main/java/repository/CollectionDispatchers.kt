package repository

/** Result mappers of the collection requests: the data as it came. */
object CollectionDispatchers {
    @JvmField
    val fetch: (Any?) -> Any? = { it }

    @JvmField
    val refresh: (Any?) -> Any? = { it }
}
