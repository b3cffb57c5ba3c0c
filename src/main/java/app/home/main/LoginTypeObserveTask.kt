/*
 * Passes each user-data value to a new LoginTypeHandlerTask until the flow ends.
 */
package app.home.main

import com.ralterix.android.humming.ui.main.MainActivity

suspend fun MainActivity.observeLoginType() {
    userDataStore.value.observeData().collect {
        (LoginTypeHandlerTask(this, null) as suspend (Any?) -> Unit)(it)
    }
}
