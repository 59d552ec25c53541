/*
 * Plain data holder of five strings and one boolean, compared by value.
 */
package app.news

data class Coverage(
    val status: String,
    val head: String,
    val feed: String,
    val keys: Boolean,
    val css: String,
    val script: String
)
