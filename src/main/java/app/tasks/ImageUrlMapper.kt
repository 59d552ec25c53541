package app.tasks

import app.news.AssetPrefetcher
import coil.map.Mapper
import coil.request.Options
import java.io.File

/**
 * Serves an image URL from the offline prefetch folder when the file is there, so saved stories
 * show their pictures without a network. Other URLs pass on to coil's own loading.
 */
class ImageUrlMapper : Mapper<String, File> {
    override fun map(data: String, options: Options): File? = AssetPrefetcher.findCachedFile(data)
}
