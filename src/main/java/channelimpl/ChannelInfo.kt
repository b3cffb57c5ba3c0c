package channelimpl

import channel.AppChannel

/** The channel code from the `channel` property (project.properties). */
class ChannelInfo(private val code: String) : AppChannel {
    override fun getCode(): String = code
}
