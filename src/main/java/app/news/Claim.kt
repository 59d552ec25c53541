package app.news

/** One claim: a quote, its label and the basis for that label. */
data class Claim(
    val quote: String,
    val label: String,
    val basis: String
) {
    /**
     * Exact lowercase strings; a Claim's label itself accepts any String.
     */
    companion object {
        /** The recognized labels. */
        val VALID_LABELS = listOf("confirmed", "single", "unverified")
    }
}
