package userstate

/** The signed-in user's VIP flag as last reported by the VIP event. */
object UserState {
    @JvmStatic var isVip = false
}
