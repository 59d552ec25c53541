// The article's pictures as the image viewer (ViewerLambda kind 3) reads them: the ItemsResult that the page's image
// list becomes (app.session.PostRunnable stores it as the navigator's selected item): the tapped index and the
// (src, caption) pairs.
package app.feed

typealias ArticleData = ItemsResult

val ItemsResult.startIndex: Int get() = count

@Suppress("UNCHECKED_CAST")
val ItemsResult.images: List<Pair<String, String>> get() = bid as List<Pair<String, String>>
