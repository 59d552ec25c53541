// R8 names of kotlin.text that the decompiled code uses, joined to the real stdlib.
@file:Suppress("ClassName", "FunctionName", "unused")

package ga

/** StringsKt (merged): C0 = isBlank, O0 = substringBefore(Char), R0 = trim, Q0 = take. */
object j_2 {
    @JvmStatic fun C0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun O0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    @JvmStatic fun R0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun Q0(text: String, n: Int): String = text.take(n)
}

/** StringsKt__StringsJVMKt (merged): h0 = endsWith(suffix, ignoreCase). */
object q_2 {
    @JvmStatic fun h0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /**
     * A one-argument String function of the stdlib whose original the callers don't tell (only the unused cases
     * 3 to 5 of app.mapping.SwitchFunction call it; no code builds those cases). Taken as toIntOrNull.
     */
    @JvmStatic fun p0(text: String): Int? = text.toIntOrNull()
}
