/*
 * Data class with value equality over an int, two strings and a boolean.
 */
package app.news

data class Pick(val id: Int, val name: String, val slug: String, val section: Boolean)
