// The story picture as FeedStore.parseStory builds it from the "image" object: three sizes, pixel size, alt text, caption and credit.
package app.news

data class ImageInfo(
    val thumb: String,
    val card: String,
    val wide: String,
    val width: Int,
    val height: Int,
    val alt: String,
    val caption: String,
    val credit: String,
)
