package v5

/** Koin's Scope, under the name the app's Koin definitions use. */
typealias a_2 = org.koin.core.scope.Scope
