// Stand-in for the maker's ad module: tells the ad SDK the app's distribution channel.
package channel

interface ChannelProvider {
    val channel: String
    val realChannel: String

    /** The same channel, under the name the app's start reads. */
    fun channel(): String = channel
}
