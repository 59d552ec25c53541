// The made-up package `regex` also names kotlin.text's StringsKt (as ga does), joined to the real stdlib.
@file:Suppress("ClassName", "unused")

package regex

typealias j_2 = ga.j_2
typealias q_2 = ga.q_2

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
