// R8 names of kotlin.jvm.functions that the decompiled code uses (without type arguments), joined to the real stdlib.
@file:Suppress("ClassName", "unused")

package y9

/** Function0; the Kotlin code passes these where `() -> Unit` is expected. */
typealias a_2 = Function0<Unit>
/** Function1; the Kotlin code passes these where `(T) -> Unit` is expected. */
typealias c_2 = Function1<Any?, Unit>
typealias e_2 = Function2<Any?, Any?, Any?>
typealias f_2 = Function3<Any?, Any?, Any?, Any?>
typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>

/** Function3.invoke under R8's name. */
fun Function3<Any?, Any?, Any?, Any?>.b(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)
