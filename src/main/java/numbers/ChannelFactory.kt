// The made-up name `numbers.ChannelFactory` for kotlin.ranges' coerceIn on Int, joined to the real stdlib.
package numbers

object ChannelFactory {
    @JvmStatic fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
