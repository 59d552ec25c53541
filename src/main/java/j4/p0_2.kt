/*
 * Tracks reading time for one post while its screen is in front. Once started, it wakes every
 * second. For each second the screen is at least RESUMED, it records the read, adds one to the
 * activeSeconds counter, checks for a new badge every 10 such seconds, and posts scroll progress
 * and seconds every 20. Cancellation is the only exit from the loop; the finally block then
 * launches a ReaderTask on AppScope.
 */
package j4

import a5.v
import android.content.Context
import androidx.lifecycle.Lifecycle
import core.AccountStore
import core.currentAccount
import core.record
import app.news.ApiClient
import app.news.AppScope
import app.news.Badge
import core.Post
import core.ReadingTracker
import core.TrackingOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reader.ReaderTask
import reader.ReaderViewModel
import reader.readingLog
import h6.a
import h6.f
import androidx.lifecycle.d
import p0.a
import p0.b
import p0.d
import p0.f
import p0.g

/**
 * The reading tracker (kind 1 of an R8 merge; kind 0, a Glance session start, is the library's and is left out).
 * Each field is asserted with !!.
 */
class p0_2 private constructor(
    private val kind: Int,
    private val options: TrackingOptions?,
    private val screen: a5.d_2?,
    private val viewModel: ReaderViewModel?,
    private val post: Post?,
    private val scrollState: q.m1_2?,
    private val activeSeconds: p0.y0_2?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This is the only public constructor, so every instance has kind 1; invoke never reads kind.
     */
    constructor(
        options: TrackingOptions,
        screen: a5.d_2,
        viewModel: ReaderViewModel,
        post: Post,
        scrollState: q.m1_2,
        activeSeconds: p0.y0_2,
    ) : this(1, options, screen, viewModel, post, scrollState, activeSeconds)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // These !! checks run before the skipTracking test, so a null field throws even when
        // tracking is skipped.
        val counter = activeSeconds!!
        val currentPost = post!!
        val postId = currentPost.id
        val scroll = scrollState!!
        val maxState = scroll.d
        val model = viewModel!!
        // This returns before the try, so the finally block never runs and no ReaderTask is
        // launched.
        if (options!!.skipTracking) {
            return
        }
        // seconds resets after each upload, but ticks never resets, so the badge checks keep their
        // own 10-second rhythm.
        var seconds = 0
        var ticks = 0
        try {
            // Counts one second per tick while the screen is resumed; progress is sent every 20 counted seconds.
            while (true) {
                // delay is where cancellation arrives; it throws here, which is the only way the
                // loop ends.
                delay(1000L)
                // A second spent below RESUMED is not recorded or counted and does not move either
                // counter.
                if (screen!!.v() >= Lifecycle.State.RESUMED) {
                    ReadingTracker.record(postId, model.readingLog, currentPost.title)
                    seconds++
                    ticks++
                    counter.g(counter.f() + 1)
                    // True at counted seconds 10, 20, 30 and so on. The badge list is loaded on
                    // Dispatchers.IO.
                    if (ticks % 10 == 0) {
                        val badges = withContext(
                            Dispatchers.IO,
                            ReaderTask(1, model, null) as suspend CoroutineScope.() -> List<*>
                        )
                        val badge = n9.m_2.y0(badges) as Badge?
                        if (badge != null) {
                            model.showMessage("New badge: " + badge.title + ". See it in Account \u203a Reading journey.")
                        }
                    }
                    if (seconds >= 20) {
                        // Gives an integer percentage; for example, 450 of a maximum of 900 gives
                        // 45. A maximum of 0 gives 0 and avoids dividing by zero.
                        val progress = if (maxState.f() > 0) scroll.a.f() * 100 / maxState.f() else 0
                        // With no account, nothing is sent, yet seconds still resets, so that
                        // interval's time is dropped.
                        if (AccountStore.currentAccount() != null) {
                            // A failed post is ignored and not retried.
                            try {
                                ApiClient.post(
                                    "roax/v1/reading",
                                    mapOf("post_id" to postId, "progress" to progress, "seconds" to seconds)
                                )
                            } catch (e: Exception) {
                            }
                        }
                        seconds = 0
                    }
                }
            }
        } finally {
            // This is launched on AppScope, not the cancelled scope, so it still runs after the
            // tracker is cancelled.
            AppScope.launch(block = ReaderTask(0, model, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
