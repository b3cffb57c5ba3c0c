package repository

/** Result mappers of the collection requests: the data as it came. */
object CollectionMappers {
    @JvmField
    val collectSong: (Any?) -> Any? = { it }

    @JvmField
    val orderUpdate: (Any?) -> Any? = { it }
}
