@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
// R8 names of kotlin.collections.builders (the builder behind buildMap) that the decompiled code uses.
package o9

import kotlin.collections.builders.MapBuilder

typealias e_2 = MapBuilder<String, String>

fun <K, V> MapBuilder<K, V>.b(): Map<K, V> = build()
