package dicomponent

/** Koin's component interface, under the name the application class uses. */
typealias DiComponent = org.koin.core.component.KoinComponent
