package app.datastore

/** The user store, under the name the recently-played lookups use. */
typealias RecentlyDataStore = UserDataStore
