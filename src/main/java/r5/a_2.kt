package r5

/** Koin's Module, under the name the app's Koin definitions use. */
typealias a_2 = org.koin.core.module.Module
