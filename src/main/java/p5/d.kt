package p5

/** Koin's singleton factory, under the name the app's Koin code uses. */
typealias d = org.koin.core.instance.SingleInstanceFactory<*>
