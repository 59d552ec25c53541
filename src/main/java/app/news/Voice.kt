/*
 * Data class with value equality over two ints and five strings.
 */
package app.news

data class Voice(val id: Int, val name: String, val handle: String, val avatar: String, val initials: String, val points: Int, val voice: String)
