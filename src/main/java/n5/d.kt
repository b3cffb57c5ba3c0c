package n5

/** Koin's definition kind, under the name the app's Koin code uses. */
typealias d = org.koin.core.definition.Kind
