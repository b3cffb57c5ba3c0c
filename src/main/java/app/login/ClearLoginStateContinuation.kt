/*
 * Suspending extension that empties the repository's user data store when called.
 */
package app.login

import login.LoginRepository

suspend fun LoginRepository.clearLoginState() {
    userDataStore.value.clear()
}
