package app.login2

import app.datastore.UserDataStoreImpl

/**
 * This fails with ClassCastException if the store is not a UserDataStoreImpl.
 */
suspend fun LoginRepository.clearLoginState() {
    (userDataStore.value as UserDataStoreImpl).clear()
}
