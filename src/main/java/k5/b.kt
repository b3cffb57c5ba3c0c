package k5

/** Koin's KoinApplication, under the name the app's start uses. */
typealias b = org.koin.core.KoinApplication
