// JourneyStore's two call forms in the For-you request body (FeedPageCoroutine.loadFeedPage), handed on to the journey's state.
package app.feed

import app.news.JourneyStore
import app.news.ReadingState
import org.json.JSONArray
import org.json.JSONObject

/** Adds the journey's time zone ("tz", as JourneyStore.syncJourney sends it) to the taste object. */
fun JourneyStore.syncJourney(taste: JSONObject) {
    taste.put("tz", zone.id)
}

/** The sections the journey counts as read today (ReadingState.readIds, filled by JourneyStore.recordRead). */
fun JourneyStore.buildSummary(): JSONArray = JSONArray(ReadingState.readIds.value.toList())
