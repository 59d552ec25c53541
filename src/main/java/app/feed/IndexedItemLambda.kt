/*
 * Turns one held value into a one-argument function whose kind picks the behavior: most kinds use
 * the argument as an index into a held list, kind 7 tests the argument for equality with the held
 * value, and any kind above 7 hands the held value back.
 */
package app.feed

import app.news.Mini

internal class IndexedItemLambda(
    private val kind: Int,
    private val items: Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        // Kinds 0-5 read the item and yield null; 6 yields the item's id; 7 compares with the held value; others return it
        when (kind) {
            0 -> {
                // The list read still happens, so an index outside 0 until size throws even though
                // the item is discarded.
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            1 -> {
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            2 -> {
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            3 -> {
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            4 -> {
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            5 -> {
                val index = (p1 as Number).toInt()
                (items as List<*>)[index]
                return null
            }
            6 -> {
                val index = (p1 as Number).toInt()
                // The item must be a Mini, and its id is widened, so an id of 42 comes back as the
                // boxed Long 42.
                return java.lang.Long.valueOf(((items as List<*>)[index] as Mini).id.toLong())
            }
            7 -> {
                // This is plain equals, so a null argument matches only a null held value.
                return (p1 == items)
            }
            else -> {
                (p1 as Number).toInt()
                // The argument must still be a Number for the cast above, but the held value comes
                // back unchanged whatever index is passed.
                return items
            }
        }
    }
}
