// The made-up name `app.mapping.DelimitedRangesSequence` for kotlin.text's DelimitedRangesSequence (private to the
// stdlib): the ranges of [input] between the delimiters that [getNextMatch] finds (index and length of the next one
// at or after a position), scanned from the start. Its iterator is the first commit's regex.DelimitedRangesIterator.
package app.mapping

internal class DelimitedRangesSequence(
    val input: CharSequence,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = regex.DelimitedRangesIterator(this)
}
