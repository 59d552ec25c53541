// FeedEntry: one row of a merged feed list (kind, its item, its key), written from androidx.lifecycle.k0_2's
// else branch, which adds FeedEntry(1, null, 11).
package app.feed

class FeedEntry(@JvmField val kind: Int, @JvmField val item: Any?, @JvmField val key: Int)
