// The made-up name `ChannelFactory` (used unqualified in package app.feed) for kotlin.ranges' coerceIn on Double,
// joined to the real stdlib.
package app.feed

object ChannelFactory {
    @JvmStatic fun clamp(value: Double, minimumValue: Double, maximumValue: Double): Double = value.coerceIn(minimumValue, maximumValue)
}
