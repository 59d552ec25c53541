/*
 * Holds one author's id, name, title, avatar and staff flag.
 */
package app.news

data class Author(
    val id: Int,
    val name: String,
    val title: String,
    val avatar: String,
    val staff: Boolean
)
