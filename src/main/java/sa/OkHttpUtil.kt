// R8 name of okhttp3.internal.Util (okhttp 4.12), the statics the decompiled code calls, joined to the real library.
package sa

import java.io.Closeable
import java.nio.charset.Charset
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

object b_2 {
    /** readBomAsCharset: the charset a byte-order mark names, else [default]. */
    @JvmStatic fun r(source: BufferedSource, default: Charset): Charset = source.readBomAsCharset(default)

    /** closeQuietly. */
    @JvmStatic fun d(closeable: Closeable) = closeable.closeQuietly()
}
