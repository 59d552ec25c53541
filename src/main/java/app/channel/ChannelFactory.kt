// The made-up name `app.channel.ChannelFactory` for kotlin.ranges' coerceIn on Int, joined to the real stdlib.
package app.channel

object ChannelFactory {
    @JvmStatic fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
