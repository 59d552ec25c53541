/*
 * Fetches one post and stores it in the shared cache under its id. The finally block clears that
 * id's loading mark whether or not the fetch succeeded.
 */
package app.news

internal suspend fun PostLoader(postId: Int) {
    try {
        val result = FeedStore.fetchRoute(
            "roax/v1/app/post/$postId",
            requireToken = true
        )

        val now = CacheMap.clock()
        val cache = CacheMap.cache
        // Evict the oldest entry once the cache is full.
        if (cache.size >= 12) {
            val oldest = cache.minByOrNull { it.value.timestamp }
            oldest?.let { cache.remove(it.key) }
        }
        // Stores 0 as the token hash when no token is held.
        cache[postId] = CacheEntry(result, now, SessionStore.getToken()?.hashCode() ?: 0)
    } catch (e: Exception) { } finally {
        CacheMap.loading.remove(postId)
    }
}
