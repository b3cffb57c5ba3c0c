/*
 * Stores the data of a login API response in the user preferences DataStore by running
 * SaveLoginAction.
 */
package app.login

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import app.datastore.SaveLoginAction
import login.LoginRepository

suspend fun LoginRepository.saveLoginResponse(apiResponse: ApiResponse<LoginResponse>) {
    val store = userDataStore.value
    // The edit is a single atomic DataStore transaction, and this call suspends until it is
    // written.
    store.dataStore.edit(SaveLoginAction(apiResponse.data, null) as suspend (MutablePreferences) -> Unit)
}
