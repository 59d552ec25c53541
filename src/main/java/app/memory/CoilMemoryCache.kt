// Made-up names of package app.memory for Coil's memory cache, joined to the real library.
package app.memory

import android.content.Context
import coil.memory.MemoryCache

/**
 * MemoryCache.Builder(context) as the decompiled code drives it (R8 inlined the builder, so the share
 * is assigned as a property; the real builder keeps that field private). build() runs the real builder.
 */
class ImageLoaderBuilder(private val context: Context) {
    /** The share of the app's memory; null keeps Coil's default. */
    var maxSizePercent: Double? = null

    fun build(): MemoryCache = MemoryCache.Builder(context).apply { maxSizePercent?.let { maxSizePercent(it) } }.build()
}
