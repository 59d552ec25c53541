/*
 * Holds an id, title, kicker, url and an integer progress value.
 */
package app.news

data class Mini(val id: Int, val title: String, val kicker: String, val url: String, val progress: Int)
