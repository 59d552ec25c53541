/*
 * Splits source.input into the index ranges between the matches that source.getNextMatch reports
 * as (index, length) pairs, computing each range lazily. hasNext and next share state, so a range
 * is computed once and consumed once; after the last range searchFrom is -1.
 */
package regex

import app.mapping.DelimitedRangesSequence

internal class DelimitedRangesIterator(
    private val source: DelimitedRangesSequence
) : Iterator<IntRange> {
    private var nextRange: IntRange? = null

    private var state = -1
    private var position = 0.coerceIn(0, source.input.length)
    private var searchFrom = position

    // state: -1 -> next range not computed yet, 0 -> no more ranges, 1 -> next range ready

    fun calculateNext() {
        val input = source.input
        if (searchFrom < 0) {
            state = 0
            nextRange = null
        } else if (searchFrom > input.length) {
            // Reached when an empty match at the end pushed searchFrom past the input, so position
            // equals the length and the final range is empty.
            nextRange = position..input.lastIndex
            searchFrom = -1
            state = 1
        } else {
            val match = source.getNextMatch(input, searchFrom)
            if (match == null) {
                nextRange = position..input.lastIndex
                searchFrom = -1
            } else {
                val (index, length) = match

                // For "a,b" with a comma match at 1 of length 1, this yields 0..0; position
                // becomes 2, and the missing later match gives the last range 2..2.
                nextRange = position until index

                position = index + length
                // Skip 1 character after empty match to avoid infinite loop
                searchFrom = position + (if (length == 0) 1 else 0)
            }
            state = 1
        }
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()

        if (state == 0)
            throw NoSuchElementException()

        val result = nextRange as IntRange
        nextRange = null
        state = -1

        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()

        return state == 1
    }

}
