/*
 * Data class with value equality over a string and two ints.
 */
package app.news

data class Slice(val slug: String, val count: Int, val before: Int)
