// Names the merged lambdas of this package (l0_2) use: R8's ScrollState.d (its _maxValueState) and ApiClient's JSON post.
package androidx.lifecycle

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState
import app.news.ApiClient
import org.json.JSONObject

/** R8's field d of ScrollState is _maxValueState; read-only here, as its callers only read it. */
val ScrollState.d: IntState get() = object : IntState { override val intValue: Int get() = maxValue }

suspend fun ApiClient.postJson(path: String, body: JSONObject): JSONObject = postJsonObject(path, body)

/** The share card's kicker line (p_2 kind 14) is the story's kicker. */
val app.news.Story.category: String get() = kicker
