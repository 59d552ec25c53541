// The made-up package `format` names an R8 string-concatenation outline: the number followed by the suffix.
package format

object StringFormats {
    @JvmStatic fun formatWithSuffix(suffix: String, value: Int): String = value.toString() + suffix
}
