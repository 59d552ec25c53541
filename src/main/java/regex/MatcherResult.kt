package regex

import android.support.v4.media.session.b_2
import java.util.regex.Matcher

/** The current match of [matcher] within [input]. */
internal class MatcherResult(val matcher: Matcher, val input: CharSequence) {

    private var groups: RepliesCallback? = null

    /**
     * Built on first use and reused after that.
     */
    fun getGroups(): List<MatchGroup?> {
        if (groups == null)
            groups = RepliesCallback(0, this)

        return groups!!
    }

    /**
     * end() is exclusive, hence until.
     */
    fun getRange(): IntRange = matcher.start() until matcher.end()

    fun next(): MatcherResult? {
        // After an empty match, continue one character further
        val next = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // Equal to the length is allowed, so an empty match at the very end can still be found.
        return if (next <= input.length)
            b_2.h(matcher.pattern().matcher(input), next, input)
        else
            null
    }

}
