/*
 * Builds one of two image-cache setups for the app. Kind 0 gives the result of an
 * ImageLoaderBuilder limited by maxSizePercent 0.2. Any other kind gives a CacheConfig over an
 * images subdirectory of the app cache directory, using the system file system and the IO
 * dispatcher.
 */
package app.tasks

import android.os.StatFs
import app.cache.CacheConfig
import app.dispatch.DispatcherRef
import app.io.FileSystem
import app.memory.ImageLoaderBuilder
import app.paths.PathUtils
import app.util.ChannelFactory
import com.norlator.app.RoaxApp

class ImageCacheFactory(
    val app: RoaxApp,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> buildWithFraction()
            else -> buildWithPercent()
        }
    }

    private fun buildWithFraction(): Any? {
        return ImageLoaderBuilder(app).let {
            it.maxSizePercent = 0.2
            it.build()
        }
    }

    private fun buildWithPercent(): CacheConfig {
        val fileSystem = FileSystem.SYSTEM
        val dispatcher = DispatcherRef.io
        // The directory is created from app.cacheDir on every call, so it follows the app's cache
        // location.
        val directory = PathUtils.fromFile(app.cacheDir.resolve("images"))
        // Share of the disk to use; 0.0 selects the fixed size below.
        val percent = 0.0
        val maxBytes = if (percent > 0.0) {
            try {
                val file = directory.toFile()
                file.mkdir()
                val statFs = StatFs(file.absolutePath)
                ChannelFactory.clamp(
                    (percent * statFs.blockCountLong * statFs.blockSizeLong).toLong(),
                    10485760L,
                    262144000L,
                )
            } catch (_: Exception) {
                10485760L
            }
        } else 83886080L
        // With percent fixed at 0.0, the limit passed here is 83886080 bytes, which is 80 MiB.
        return CacheConfig(maxBytes, fileSystem, directory, dispatcher)
    }
}
