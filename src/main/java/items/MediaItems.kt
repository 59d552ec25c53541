// androidx.media3.common.MediaItem (media3 1.5.1) under the readable names of the decompiled UiLambda, which
// inlines MediaItem.Builder().setMediaId(id).build(); the MediaItem constructor is private, so it is called by
// reflection.
@file:OptIn(UnstableApi::class)

package items

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi

typealias ClipBuilder = MediaItem.ClippingConfiguration.Builder
typealias LiveBuilder = MediaItem.LiveConfiguration.Builder
typealias ItemMetadata = MediaMetadata
typealias RequestMeta = MediaItem.RequestMetadata

/** new ClippingProperties(builder) (MediaItem.ClippingConfiguration.Builder.buildClippingProperties()). */
fun Clip(builder: MediaItem.ClippingConfiguration.Builder): MediaItem.ClippingProperties = builder.buildClippingProperties()

/** new LiveConfiguration(builder) (MediaItem.LiveConfiguration.Builder.build()). */
fun LiveConfig(builder: MediaItem.LiveConfiguration.Builder): MediaItem.LiveConfiguration = builder.build()

/** MediaItem's private constructor (mediaId, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata). */
fun Item(
    mediaId: String, clippingConfiguration: MediaItem.ClippingProperties, localConfiguration: MediaItem.LocalConfiguration?,
    liveConfiguration: MediaItem.LiveConfiguration, mediaMetadata: MediaMetadata, requestMetadata: MediaItem.RequestMetadata,
): MediaItem = itemConstructor.newInstance(
    mediaId, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata,
)

/** MediaItem.mediaId. */
val MediaItem.id: String get() = mediaId

private val itemConstructor = MediaItem::class.java.getDeclaredConstructor(
    String::class.java, MediaItem.ClippingProperties::class.java, MediaItem.LocalConfiguration::class.java,
    MediaItem.LiveConfiguration::class.java, MediaMetadata::class.java, MediaItem.RequestMetadata::class.java,
).apply { isAccessible = true }
