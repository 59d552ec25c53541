package regex

/**
 * An iterator over the lines of a [CharSequence].
 */
internal class LineIterator(private val string: CharSequence) : Iterator<String> {
    /** 0 means the next line is not computed yet, 1 means it is ready, 2 means no more lines */
    private var state = 0
    /** start index of the next line */
    private var start = 0
    /** end index of the next line */
    private var end = 0
    /** length of the line delimiter of the next line, -1 if it is the last line */
    private var separatorLength = 0

    override fun hasNext(): Boolean {
        if (state == 0) {
            // The previous line had no delimiter, so it was the last one.
            if (separatorLength < 0) {
                state = 2
                return false
            }

            // -1 and the full length are kept when no delimiter follows, which makes this the
            // final line.
            var separatorLength = -1
            var end = string.length
            // After a trailing delimiter, start equals the length and this yields one empty last
            // line. "a\n" gives "a" then "".
            for (i in start..string.lastIndex) {
                val c = string[i]
                if (c == '\n' || c == '\r') {
                    // "\r\n" counts as one two-character delimiter. A lone '\r' or '\n' counts as
                    // one character.
                    separatorLength =
                        if (c == '\r' && i + 1 < string.length && string[i + 1] == '\n') 2 else 1
                    end = i
                    break
                }
            }

            state = 1
            this.separatorLength = separatorLength
            this.end = end
        }

        return state == 1
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        state = 0
        val result = string.substring(start, end)
        // Skips the delimiter. After the last line the value is not used, because hasNext stops on
        // the negative length.
        start = end + separatorLength
        return result
    }
}
