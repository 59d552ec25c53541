package app.mapping

import app.mapping.k_2

/** Function reference to `iterator()` of [k_2]. */
object IteratorRef : (k_2) -> Any? {
    /**
     * Each call asks source for a new iterator; nothing is cached.
     */
    override fun invoke(source: k_2): Any? = source.iterator()
}
