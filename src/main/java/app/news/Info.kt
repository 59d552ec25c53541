/*
 * Data class of two strings and two longs, compared by value.
 */
package app.news

data class Info(val key: String, val name: String, val from: Long, val to: Long)
