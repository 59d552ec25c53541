package app.news

import org.json.JSONObject

/** MachineArticle's companion: reads a translation from the site (ContinuationH and ContinuationJ resume these). */
class TranslationCompanion {
    suspend fun fetch(path: String?, params: Map<*, *>?, force: Boolean): Any =
        @Suppress("UNCHECKED_CAST") ApiClient.fetch(path!!, params as Map<String, Any?>, force)

    suspend fun translate(path: String?, params: Map<*, *>?, force: Boolean): Translation? =
        FeedStore.parseMachineArticle(fetch(path, params, force) as JSONObject)
}
