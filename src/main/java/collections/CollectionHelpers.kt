// The made-up package `collections` names kotlin.collections helpers (internal to the stdlib), joined to the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collections

/** CollectionsKt__IterablesKt.collectionSizeOrDefault. */
object CollectionUtils2 {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = items.collectionSizeOrDefault(default)
}

/** CollectionsKt.throwIndexOverflow. */
object CollectionHelpers {
    @JvmStatic fun throwIndexOverflow() = kotlin.collections.throwIndexOverflow()
}
