// The made-up name app.cache.CacheConfig for Coil's DiskCache (its constructor call is RealDiskCache's, internal), joined to the real library through DiskCache.Builder.
package app.cache

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

typealias CacheConfig = DiskCache

/** RealDiskCache(maxSize, directory, fileSystem, cleanupDispatcher), built with the public builder. */
fun CacheConfig(maxSize: Long, fileSystem: FileSystem, directory: Path, cleanupDispatcher: CoroutineDispatcher): DiskCache =
    DiskCache.Builder()
        .directory(directory)
        .fileSystem(fileSystem)
        .cleanupDispatcher(cleanupDispatcher)
        .maxSizeBytes(maxSize)
        .build()
