// MapUtils as app.util callers name it: coil's toImmutableMap outline.
package app.util

import java.util.Collections

object MapUtils {
    /** An unmodifiable copy; empty and single-entry maps take the compact forms. */
    fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}
