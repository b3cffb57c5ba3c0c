/*
 * States of a WeChat login attempt, from idle through started to an error or a success.
 */
package app.login

/** 微信登录的状态：AuthError 的消息提示给用户，AuthSuccess 的 code 用于注册登录。 */
sealed class LoginInput {
    /**
     * Idle and AuthStarted carry no data; only the two outcome states hold a string.
     */
    object Idle : LoginInput()
    object AuthStarted : LoginInput()
    class AuthError(val message: String) : LoginInput()
    class AuthSuccess(val code: String) : LoginInput()
}
