package app.login2

import login.LoginRepository

suspend fun LoginRepository.clearLoginState() {
    userDataStore.value.clear()
}
