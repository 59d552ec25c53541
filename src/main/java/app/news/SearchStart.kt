// setPosts, the POST that BackgroundWork's startSearch lambda sends to roax/v1/app/search/start.
package app.news

import org.json.JSONObject

/** A POST to [path] with an empty body (ApiClient.postJson); the answer object is returned. */
internal suspend fun setPosts(path: String): JSONObject = ApiClient.postJson(path)
