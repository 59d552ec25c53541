/*
 * Suspend helpers carry out screen actions against the content API: starting a checkout, toggling
 * a saved post, running a search, loading reactions and feeding one flow into a shared channel.
 * Most report through the host or the state objects passed in rather than by returning. Search
 * instead returns a SyncResult and rethrows API errors other than 404. The observe helper relies
 * on a shared counter so that the channel closes only once.
 */
package app.feed

import android.net.Uri
import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.ApiException
import app.news.AppData
import app.news.AppScope
import data.ContentApi
import app.news.Story
import app.news.parseStories
import app.news.parseStory
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun checkoutAction(
        host: ScreenHost,
        plan: String,
        postId: Int,
        busy: MutableState<String>,
    ) {
        try {
            // The post id is sent only for a single-post plan with a positive id, so plan "single"
            // with postId 0 sends only the plan.
            val map = buildMap<String, Any> { put("plan", plan); if (postId > 0 && plan == "single") put("post_id", postId) }
            val data = ApiClient.postJson("roax/v1/checkout", map)
            val url = AppData.optStringOrEmpty(data, "url")
            // Only an https URL is opened; an empty or missing url parses with a null scheme and
            // shows the message.
            if (Uri.parse(url).scheme == "https") host.navigateTo(url) else host.showMessage("Checkout is not available right now.")
        } catch (exception: Exception) {
            host.showMessage(errorMessage(exception))
        } finally {
            // Clearing busy in finally resets it after success and after failure alike.
            busy.value = ""
        }
    }

internal suspend fun toggleSavedAction(
        view: ViewModelState,
        host: ScreenHost,
        postId: Int,
        saved: MutableState<Boolean>,
    ) {
        try {
            // The request asks for the inverted value, and the local state flips only after it
            // succeeds, so a failed call leaves it unchanged.
            ApiClient.postJson("roax/v1/saved", mapOf("post_id" to postId, "on" to !saved.value))
            saved.value = !saved.value
            // CONFIRM needs API 30 (R) or newer; older devices get VIRTUAL_KEY.
            view.view.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.CONFIRM else HapticFeedbackConstants.VIRTUAL_KEY)
            host.showMessage(if (saved.value) "Saved" else "Removed from Saved")
            // The refresh runs in AppScope, so it doesn't hold up this function or depend on the
            // caller's scope.
            AppScope.launch { host.refreshContent() }
        } catch (exception: Exception) {
            host.showMessage(errorMessage(exception))
        }
    }

internal suspend fun searchAction(
        query: String,
        page: Int,
        filter: SortFilter,
    ): SyncResult {
        // Optional filters are added only when set: limit 0 omits section, and hasMore true adds
        // type=plus.
        val map = mutableMapOf<String, Any>("q" to query, "page" to page)
        if (filter.sortOrder.isNotBlank()) map["sort"] = filter.sortOrder
        if (filter.timeRange.isNotBlank()) map["when"] = filter.timeRange
        if (filter.limit > 0) map["section"] = filter.limit
        if (filter.hasMore) map["type"] = "plus"
        return try {
            val d = ContentApi.fetchObject("roax/v1/app/search", map, true)
            // A blank "searched" falls back to the query, and the final false marks a result from
            // the full endpoint.
            SyncResult(AppData.optStringOrEmpty(d, "searched").ifBlank { query }, AppData.optStringOrEmpty(d, "sort"), AppData.optStringOrEmpty(d, "when"), d.optInt("total"),
                AppData.optObjectList(d, "stories").map { SearchHit(Story.parseStory(it), AppData.optStringOrEmpty(it, "title_m"), AppData.optStringOrEmpty(it, "snippet_m"), it.optBoolean("read")) }, d.optBoolean("has_more"),
                AppData.optObjectList(d, "sections").map { Triple(it.optInt("id"), AppData.optStringOrEmpty(it, "name"), it.optInt("count")) }, AppData.optObjectList(d, "topics"), AppData.optObjectList(d, "people"), AppData.optStringOrEmpty(d, "suggest"), d.optBoolean("corrected"), false)
        } catch (exception: ApiException) {
            // Without the search endpoint, fall back to a plain post search
            if (exception.status != 404) throw exception
            val found = Story.parseStories(ContentApi.fetchObject("roax/v1/app/posts", mapOf("search" to query)), "stories")
            // The fallback fixes sort to "rel", reports no further pages and no sections, and sets
            // the final flag to true.
            SyncResult(query, "rel", "", found.size, found.map { SearchHit(it, "", "", false) }, false, emptyList(), emptyList(), emptyList(), "", false, true)
        }
    }

internal suspend fun reactAction(
        postId: Int,
        target: MutableState<JSONObject?>,
    ) {
        // Any exception stores null in target.
        target.value = try { ApiClient.getObject("roax/v1/react/$postId") } catch (exception: Exception) { null }
    }

internal suspend fun observeAction(
        items: Array<out Flow<*>>,
        postId: Int,
        pending: AtomicInteger,
        source: SendChannel<*>,
    ) {
        // The counter is decremented even when collection throws or is cancelled.
        try {
            // postId is used as an index, so it must lie within items.
            items[postId].collect(ma.m_2(source, postId))
        } finally {
            // The last flow to finish closes the channel
            if (pending.decrementAndGet() == 0) source.close()
        }
    }
