/*
 * Defines background steps as suspend lambda values, so callers can store and pass them as data.
 * The steps fetch front-page and sticky posts, update connection state, wait on notification flags
 * or channels, and start a search.
 */
package app.news

import app.feed.NotificationFlags
import app.sync.waitForChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.json.JSONArray

internal val fetchFrontPage: suspend CoroutineScope.() -> Any? = {
    FeedStore.getPosts(mapOf("per_page" to 20, "_fields" to FeedStore.postFields))
}

internal val fetchStickyArray: suspend CoroutineScope.() -> JSONArray = {
    try {
        // Asks for at most one sticky post with the shared post fields.
        FeedStore.getPosts(mapOf(
                "sticky" to true, "per_page" to 1, "_fields" to FeedStore.postFields)) as JSONArray
    } catch (e: Exception) {
        // Any failure, including a failed cast when the response is not a JSONArray, gives an
        // empty array instead of an exception.
        JSONArray()
    }
}

/**
 * If checkOffline returns false, the state is reset. Otherwise the mode is switched only while
 * onlineState is true: Site when a network is available, else Phone. finishCheck runs in either
 * case.
 */
internal val refreshConnectionStatus: suspend CoroutineScope.() -> Unit = {
    if (!Connectivity.checkOffline()) {
        Connectivity.reset()
    } else {
        if (Connectivity.onlineState.value) {
            Connectivity.onConnectionModeChanged(
                    if (Connectivity.networkAvailable) ConnectionMode.Site else ConnectionMode.Phone)
        }
        Connectivity.finishCheck()
    }
}

/**
 * Unlike refreshConnectionStatus, this resets only when not already online, and it changes the
 * mode without checking onlineState.
 */
internal val checkOnlineRefresh: suspend CoroutineScope.() -> Unit = {
    if (!Connectivity.checkOffline()) {
        if (!Connectivity.onlineState.value) {
            Connectivity.reset()
        } else if (System.currentTimeMillis() - Connectivity.lastNetworkChange > 20_000L) {
            // publish a new timestamp at most every 20 seconds
            Connectivity.lastNetworkChange = System.currentTimeMillis()
            // With the last change at t=0, a check at 15 s publishes nothing, and a check at 25 s
            // stores and publishes the new time.
            Connectivity.lastUpdate.q(Connectivity.lastNetworkChange)
        }
    } else {
        Connectivity.onConnectionModeChanged(
                if (Connectivity.networkAvailable) ConnectionMode.Site else ConnectionMode.Phone)
        Connectivity.finishCheck()
    }
}

/**
 * Suspends until falseState emits a non-null value, and returns that value.
 */
internal val awaitNotificationState: suspend CoroutineScope.() -> Any? = {
    NotificationFlags.falseState.first { it != null }
}

internal val startSearch: suspend CoroutineScope.() -> Any? = {
    setPosts("roax/v1/app/search/start")
}

/**
 * Zero and negative counts both count as nothing pending.
 */
internal val hasPending: suspend (Int) -> Boolean = { it > 0 }

internal val waitForChannel: suspend CoroutineScope.() -> Unit = { waitForChannels() }
