package g5

/** Koin's Android scope component, under the name the app's Koin code uses. */
typealias a_2 = org.koin.android.scope.AndroidScopeComponent
