/*
 * Holds one topic's id, name, parent, type, and followed and hidden flags.
 */
package app.feed

data class Topic(val id: Int, val name: String, val parent: String, val type: String, val followed: Boolean, val hidden: Boolean)
