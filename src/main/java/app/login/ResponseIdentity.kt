/*
 * Shared function objects map a response by kind. Kinds 0 and 2 return it cast to LoginResponse,
 * and kind 1 discards it and returns Unit.
 */
package app.login

import com.ralterix.android.repository.network.api.model.LoginResponse

class ResponseIdentity(val kind: Int) : Function1<Any, Any> {
    override fun invoke(response: Any): Any {
        return when (kind) {
            // An argument that is not a LoginResponse makes this cast throw ClassCastException.
            0 -> response as LoginResponse
            1 -> Unit
            else -> response as LoginResponse
        }
    }

    companion object {
        val PASS_THROUGH = ResponseIdentity(0)
        val RESPONSE_CHECK = ResponseIdentity(1)
        val UNIT_RESULT = ResponseIdentity(2)
    }
}
