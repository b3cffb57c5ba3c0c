package l5

/** Koin's KoinComponent, under the name the app's Koin lookups use. */
typealias a_2 = org.koin.core.component.KoinComponent
