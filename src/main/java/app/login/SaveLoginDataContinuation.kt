/*
 * Writes the data of a login API response into the user preferences DataStore through
 * SaveLoginAction.
 */
package app.login

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import app.datastore.SaveLoginAction
import login.LoginRepository

suspend fun LoginRepository.saveLoginData(apiResponse: ApiResponse<LoginResponse>) {
    val store = userDataStore.value
    // DataStore's edit runs the action as one atomic transaction and suspends until the change is
    // persisted.
    store.dataStore.edit(SaveLoginAction(apiResponse.data, null) as suspend (MutablePreferences) -> Unit)
}
