package s5

/** Koin's ParametersHolder, under the name the app's Koin definitions use. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
