// The made-up name `app.util.ChannelFactory` for R8-merged statics: kotlin.ranges' coerceIn and okio's buffer(Source),
// joined to the real libraries.
package app.util

import okio.BufferedSource
import okio.Source
import okio.buffer

object ChannelFactory {
    @JvmStatic fun clamp(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic fun buffer(source: Source): BufferedSource = source.buffer()
}
