// R8 names of kotlin.collections that the decompiled code uses, joined to the real stdlib.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n9

/** CollectionsKt (merged): y0 = lastOrNull, B0 = plus(element), Q0 = toSet. */
object m_2 {
    @JvmStatic fun y0(list: List<*>): Any? = list.lastOrNull()
    // The element types are erased in the decompiled code: the results are typed as read-only lists/sets of Nothing,
    // which fit wherever the callers store them.
    @JvmStatic fun B0(items: Iterable<*>, element: Any?): List<Nothing> = (items + element) as List<Nothing>
    @JvmStatic fun Q0(items: Iterable<*>): Set<Nothing> = items.toSet() as Set<Nothing>
}

/** CollectionsKt__IterablesKt: e0 = collectionSizeOrDefault. */
object n_2 {
    @JvmStatic fun e0(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
}

/** MapsKt: K = mapCapacity, M = mapOf(vararg pairs). */
object y_2 {
    @JvmStatic fun K(expectedSize: Int): Int = mapCapacity(expectedSize)
    @JvmStatic fun M(pairs: Array<out Pair<Any?, Any?>>): Map<Any?, Any?> = mapOf(*pairs)
}

/** SetsKt: b0 = plus(element). */
object c0_2 {
    @JvmStatic fun <T> b0(set: Set<T>, element: T): Set<T> = set + element
}

/** ArraysKt: U = copyInto, with R8's argument order (destinationOffset, startIndex, endIndex, source, destination). */
object l_2 {
    @JvmStatic fun U(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray): ByteArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/** EmptyList (internal), reached through emptyList(); `f` is its INSTANCE. */
object t_2 {
    @JvmField val f: List<Nothing> = emptyList()
}

/** EmptyMap (internal), reached through emptyMap(); `f` is its INSTANCE. */
object u_2 {
    @JvmField val f: Map<Nothing, Nothing> = emptyMap()
}

/** EmptySet (internal), reached through emptySet(); `f` is its INSTANCE. */
object v_2 {
    @JvmField val f: Set<Nothing> = emptySet()
}

/** kotlin.collections.ArrayDeque (used without type arguments). */
typealias k_2 = ArrayDeque<Any?>

/** kotlin.collections.IntIterator. */
typealias x_2 = IntIterator
