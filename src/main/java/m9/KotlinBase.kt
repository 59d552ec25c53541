// R8 names of the kotlin package (Unit, Pair) that the decompiled code uses, joined to the real stdlib.
@file:Suppress("ClassName", "ObjectPropertyName", "unused")

package m9

/** kotlin.Unit: the Kotlin code only reads its INSTANCE, as `m9.o_2.a`. */
object o_2 {
    @JvmField val a: Unit = Unit
}

/** kotlin.Pair (the decompiled code uses it without type arguments); `f` is first, `g` is second. */
typealias g_2 = Pair<Any?, Any?>

val Pair<*, *>.f: Any? get() = first
val Pair<*, *>.g: Any? get() = second
