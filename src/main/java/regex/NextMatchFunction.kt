/*
 * MatcherResult.next as a function value, giving the following match or null.
 */
package regex

internal val NextMatchFunction: (MatcherResult) -> MatcherResult? = MatcherResult::next
