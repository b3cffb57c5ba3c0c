package channel

/** The app's distribution channel, as the server and the agreement pages know it. */
interface AppChannel {
    fun getCode(): String
}
