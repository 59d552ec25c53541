package news

import org.json.JSONObject

// The widget code's `news.*` names: the same app.news classes under a second package name.
typealias Story = app.news.Story
typealias SessionStore = app.news.SessionStore

/** Story parsing as the widgets call it (FeedStore.parseStory). */
object Theme {
    fun parseStory(json: JSONObject): Story = app.news.FeedStore.parseStory(json)
}
