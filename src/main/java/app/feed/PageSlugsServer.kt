// Page slugs that the server names for a page route, tried after slugsForPage's own.
package app.feed

import java.util.concurrent.ConcurrentHashMap

/** Route name -> slugs the site reported for it; empty until something records them. */
val serverManagedSlugs: MutableMap<String, List<String>> = ConcurrentHashMap()
