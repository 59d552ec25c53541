// The names under which callers parse a story from its JSON; all go to FeedStore.
package app.news

import org.json.JSONObject

fun Story.Companion.from(o: JSONObject): Story = FeedStore.parseStory(o)
fun Story.Companion.parseStory(o: JSONObject): Story = FeedStore.parseStory(o)
fun Story.Companion.parseStories(json: JSONObject, key: String): ArrayList<Story> = FeedStore.parseStories(json, key)

/** Article.glossary's name for a glossary entry. */
typealias Term = GlossaryTerm
