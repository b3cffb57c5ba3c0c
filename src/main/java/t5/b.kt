package t5

/** Koin's string qualifier, under the name the app's Koin code uses. */
typealias b = org.koin.core.qualifier.StringQualifier
