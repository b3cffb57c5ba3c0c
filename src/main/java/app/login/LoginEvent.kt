/*
 * Events for the phone login screen; CodeSent follows a successful SMS code request.
 */
package app.login

/** 手机号登录页的事件。 */
sealed class LoginEvent {
    object CodeSent : LoginEvent()
}
