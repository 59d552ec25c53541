/*
 * Pairs a cached JSON payload with its store time and token hash.
 */
package app.news

import org.json.JSONObject

class CacheEntry(
    val payload: JSONObject,
    val timestamp: Long,
    val tokenHash: Int
)
