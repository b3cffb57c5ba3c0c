package z4

/** Kotlin's IntRange, under the name ActionHandler uses. */
typealias d = IntRange
