/*
 * Holds one news note as an immutable value built from a server JSON object. The companion's
 * from() reads every field by key and nests a Story when the payload carries one.
 */
package app.news

import app.news.Story
import org.json.JSONObject

data class Note(
    val id: Int, val text: String, val kind: String, val kindName: String,
    val date: String, val pinned: Boolean,
    val authorId: Int, val authorName: String, val authorTitle: String,
    val avatar: String, val initials: String,
    val story: Story?,
    val likes: Int, val liked: Boolean, val comments: Int,
    val open: Boolean, val canDelete: Boolean, val canReport: Boolean,
) {
    companion object {
        /**
         * Missing keys never throw, because the opt getters fall back to 0, an empty string or
         * false. A note sent as {"id":5} therefore gets blank text, zero likes and every flag
         * false.
         */
        fun from(o: JSONObject): Note {
            // The story stays null unless "story" holds a JSON object, so from() calls Story.from
            // only for notes that carry one.
            val sObj = o.optJSONObject("story")
            return Note(
                id = o.optInt("id"), text = o.optString("text"),
                kind = o.optString("kind"), kindName = o.optString("kind_name"),
                date = o.optString("date"), pinned = o.optBoolean("pinned"),
                authorId = o.optInt("author_id"), authorName = o.optString("author_name"),
                authorTitle = o.optString("author_title"),
                avatar = o.optString("avatar"), initials = o.optString("initials"),
                story = sObj?.let { Story.from(it) },
                likes = o.optInt("likes"), liked = o.optBoolean("liked"),
                comments = o.optInt("comments"), open = o.optBoolean("open"),
                canDelete = o.optBoolean("can_delete"), canReport = o.optBoolean("can_report"),
            )
        }
    }
}
