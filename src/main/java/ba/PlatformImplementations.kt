// R8 names of kotlin.internal that the decompiled code uses, joined to the real stdlib (internal there).
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ba

/** PlatformImplementationsKt: `g` is IMPLEMENTATIONS (PlatformImplementations, internal), whose `a()` is defaultPlatformRandom(). */
object d_2 {
    @JvmField val g: Implementations = Implementations

    object Implementations {
        fun a(): kotlin.random.Random = kotlin.internal.IMPLEMENTATIONS.defaultPlatformRandom()
    }
}
