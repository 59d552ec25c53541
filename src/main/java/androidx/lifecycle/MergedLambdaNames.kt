@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
// Names the app's merged lambdas of this package (k0_2, l0_2, p_2) use on app and library classes: kept here, in their
// own package, so that they resolve without imports and past the same-named R8 extensions those files import.
package androidx.lifecycle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import app.feed.AppNavigator
import app.feed.StoryLoader
import app.news.ApiClient
import g6.AccountState
import kotlin.collections.builders.MapBuilder
import org.json.JSONObject

/** R8's field d of ScrollState is _maxValueState; read-only here, as its callers only read it. */
val ScrollState.d: IntState get() = object : IntState { override val intValue: Int get() = maxValue }

/** R8's MapBuilder.b is build. */
fun <K, V> MapBuilder<K, V>.b(): Map<K, V> = build()

suspend fun ApiClient.postJson(path: String, body: JSONObject): JSONObject = postJsonObject(path, body)

/** The share card's kicker line (p_2 kind 14) is the story's kicker. */
val app.news.Story.category: String get() = kicker

/** R8's fields of AccountState: f = the load state, g = the reload. */
val AccountState.f: Any? get() = state
val AccountState.g: () -> Unit get() = onAction

fun AppNavigator.toast(text: String) = showMessage(text)
/** The ids of the story list the reader was opened from (DeferredAction2 sets them). */
val AppNavigator.storyIds: List<Any?> get() = visibleIds
fun AppNavigator.perform(action: () -> Any?) { action() }
/** A new community post asks the community feed to reload (it watches communityRefreshRequest). */
val AppNavigator.postCount: MutableIntState get() = communityRefreshRequest
/** The post composer is the "community/new" screen: closing it goes back. */
fun AppNavigator.closeComposer() = goBack()

/** The re-authentication prompt's parked action. */
val StoryLoader.pendingAction get() = state
