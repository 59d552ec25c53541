// R8's string outline that p_2 names screens.TextJoiner: prefix + value + suffix.
package screens

object TextJoiner {
    @JvmStatic fun surround(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
