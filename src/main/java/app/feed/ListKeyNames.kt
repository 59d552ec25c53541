// Names that LazyFormContent's story list uses for the app's R8-merged list lambdas that stand under other names.
package app.feed

/** The key of the item at an index: the key function applied to list[index] (b2.c1_2). */
typealias ListKeyFunction = b2.c1_2

/** The content type of row i: the default, null (ListIndexAccessor). */
typealias ListContentType = ListIndexAccessor

/** A story list's item key (kind 27: the story's id). */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = (it as app.news.Story).id
}
