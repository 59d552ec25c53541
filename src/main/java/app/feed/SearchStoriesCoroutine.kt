/*
 * Runs two suspend routines that write Compose state: one pulses a loading flag on a timed cycle,
 * the other turns a typed query into at most five parsed stories. refreshLoading branches on
 * debounceFlag and queryState and checks the lastUpdated stamp against timeoutMillis.
 * searchStories always ends by writing a list, which is empty on short input or on failure.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.FeedStore
import app.news.optObjectList
import kotlinx.coroutines.delay

class SearchStoriesCoroutine {
    /**
     * While [debounceFlag] is off, clears loading and re-arms after a short delay.
     * Once re-armed and the flag is on, disarms and shows loading for a while
     * if the timeout has elapsed since the last re-arm.
     */
    suspend fun refreshLoading(
        debounceFlag: MutableState<Boolean>,
        isLoading: MutableState<Boolean>,
        queryState: MutableState<Boolean>,
        lastUpdated: MutableState<Long>,
    ) {
        when {
            !debounceFlag.value -> {
                isLoading.value = false
                delay(900L)
                queryState.value = true
                lastUpdated.value = System.currentTimeMillis()
            }
            // With the flag on but not re-armed nothing happens, so the loading pulse fires at
            // most once per re-arm.
            !queryState.value -> Unit
            else -> {
                queryState.value = false

                val apiTimedOut =
                    System.currentTimeMillis() - lastUpdated.value >=
                        timeoutMillis

                if (!apiTimedOut) {
                    Unit
                } else {
                    isLoading.value = true
                    delay(3500L)
                    isLoading.value = false
                }
            }
        }
    }
    suspend fun searchStories(
        queryState: MutableState<String>,
        lastUpdated: MutableState<List<Any?>>,
    ) {
        // Length is counted after trimming, so "ab " (two characters) clears the results without a
        // request.
        if (queryState.value.trim().length < 3) {
            lastUpdated.value = emptyList()
            return
        }
        delay(350L)
        val stories = try {
            // The query is read after the pause, so edits made during the wait are what gets sent.
            val q = queryState.value.trim()
            val data = ApiClient.fetchObject(
                "roax/v1/app/search",
                mapOf("q" to q),
                idempotent = true,
            )
            data.optObjectList("stories").map(FeedStore::parseStory).take(5)
        } catch (_: Exception) {
            emptyList()
        }
        lastUpdated.value = stories
    }
}
