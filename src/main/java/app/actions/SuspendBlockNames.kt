// Names app.actions.SuspendBlock calls on the app's classes (the wp/v2 home of kind 1, the live story of kind 2),
// joined to the classes that hold them: Routes' category cache and story mapping, the story as Article, the screen's
// lifecycle, the navigator's context. Kind 0's settings observer is the platform's ContentObserver.
package app.actions

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.feed.AppNavigator
import app.feed.articleOf
import app.news.Article
import app.news.JsonUtils
import app.news.Routes
import app.news.Story
import org.json.JSONArray
import org.json.JSONObject

typealias SettingsObserver = android.database.ContentObserver

/** Loads the site's categories once (the sections need their ids). */
internal suspend fun Routes.prepare() = loadCategories()

/** The home's sections: (slug, title, style). */
internal val Routes.sectionSpecs: List<Triple<String, String, String>> get() = frontPageSections

/** The sections the site has, by slug. */
internal val Routes.sectionSources: Map<String, JSONObject> get() = categoriesBySlug

/** wp/v2 posts as the app's story cards. */
internal fun Routes.items(posts: JSONArray): JSONArray = toStories(posts)

/** A post answer (roax/v1/app/post) as the article. */
fun JsonUtils.post(json: JSONObject): Article = articleOf(json)

val Article.ref: Story get() = story

/** A finished live story (the server no longer marks it live): nothing more to follow. */
val Article.finished: Boolean get() = !story.live

fun Lifecycle.lifecycleState(): Lifecycle.State = currentState

/** Where the reader keeps stories for offline reading (StoryCache's files). */
val AppNavigator.storage: Context get() = context
