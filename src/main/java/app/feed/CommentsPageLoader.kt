/*
 * Fetches the next page of comments for one post and merges the response into state objects the
 * caller owns and watches. Each run appends items to the shared list, advances the page counter
 * and updates the more, open, count and reasons values. The loading flag is cleared in every case,
 * and the error holder is cleared on success or filled with the caught exception.
 */
package app.feed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.AppData
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class CommentsPageLoader(
    private val postId: Int,
    private val comments: MutableList<JSONObject?>,
    private val onCountChanged: (Int) -> Unit,
    private val viewState: MutableState<String?>,
    private val sortState: MutableState<String?>,
    private val pageState: MutableIntState,
    private val hasMoreState: MutableState<Boolean?>,
    private val openState: MutableState<Boolean?>,
    private val reasonsState: MutableState<JSONObject?>,
    private val errorState: MutableState<Exception?>,
    private val loadingState: MutableState<Boolean?>,
    ) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            // The requested page is one past the stored counter. For example, a counter of 2
            // requests page 3. A response that is not a JSON object fails the cast and ends in the
            // catch block.
            val response = ApiClient.request(
                "roax/v1/comments",
                mapOf(
                    "post" to postId,
                    "view" to viewState.value,
                    "sort" to sortState.value,
                    "page" to (pageState.intValue + 1),
                ),
                true
            ) as JSONObject

            response.let {
                val items = AppData.optObjectList(it, "items")
                comments += items
                // The counter moves only after the items are merged, so a failed request leaves it
                // unchanged and the next run asks for the same page again.
                pageState.intValue = pageState.intValue + 1
                hasMoreState.value = it.optBoolean("more")
                // A missing "more" reads as false and a missing "open" reads as true.
                openState.value = it.optBoolean("open", true)
                val counts = it.optJSONObject("counts")

                if (counts != null) {
                    // Negative totals are not reported
                    val allCount = counts.optInt("all", -1).takeIf { count -> count >= 0 }
                    // A missing "all" key yields -1 and is dropped, but a total of 0 is still
                    // passed on.
                    if (allCount != null) {
                        onCountChanged(allCount)
                    }
                }

                val reasons = AppData.optObject(it, "reasons")

                // When a page has no reasons object, the previous one stays in place.
                if (reasons != null) {
                    reasonsState.value = reasons
                }
            }

            errorState.value = (null)
        } catch (e: Exception) {
            errorState.value = (e)
        } finally {
            // Runs after both success and failure, so the caller can rely on loading ending.
            loadingState.value = (false)
        }
    }
}
