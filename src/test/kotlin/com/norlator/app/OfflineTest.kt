package com.norlator.app

import app.news.ApiClient
import app.news.AppData
import app.news.FeedStore
import app.news.OfflineStore
import app.news.StoryCache
import com.norlator.app.ScreenProbe.composeRoots
import com.norlator.app.ScreenProbe.find
import com.norlator.app.work.MorningWorker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The offline screen's "Download all" and the stories it saves; the morning prefetch and its switch. */
class OfflineTest : AppTest() {
    /** WorkManager is a static singleton bound to the first test's application: let the next test's app start its own. */
    @After fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // The offline screen's store follows the work once per process: let it follow the next test's WorkManager.
        OfflineStore::class.java.getDeclaredField("watching").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test fun downloadAllSavesTheStoriesWhichThenOpenWithTheServerUnreachable() {
        launch("news-app://go/offline")
        waitFor("Download all")
        click("Download all")
        // Queued until a network is up: the screen says so; then it runs and sums up.
        assertTrue(waitFor("Waiting for a connection").contains("Waiting for a connection…"))
        networkUp()
        // The frame announces the finished run (DownloadStatusCoroutine kind 1) beside the screen's own summary.
        val summary = waitFor("stories are saved for reading offline", 30000)
        assertTrue(summary.toString(), summary.any { Regex("All set: \\d+ stories are saved for reading offline\\.").matches(it) })
        assertTrue(summary.any { Regex("\\d+ of \\d+ stories saved").containsMatchIn(it) })
        val saved = StoryCache.storiesDir(app).list().orEmpty()
        assertTrue("saved: ${saved.toList()}", saved.size > 1)
        assertTrue(summary.any { it.startsWith("Saved on this phone (") })

        serverUnreachable()
        val id = saved.first().removeSuffix(".json")
        launch("news-app://go/story/$id")
        val title = org.json.JSONObject(java.io.File(StoryCache.storiesDir(app), "$id.json").readText()).optString("title")
        assertTrue(waitFor(title).contains(title))
    }

    @Test fun downloadAllSkipsStoriesSavedFreshAndFetchesStaleOnesAgain() {
        val dir = StoryCache.storiesDir(app)
        File(dir, "1001.json").writeText("""{"id":1001,"title":"Saved earlier"}""")
        File(dir, "1002.json").apply { writeText("""{"id":1002,"title":"Saved long ago"}"""); setLastModified(0) }
        val before = serverLog.readLines().size
        launch("news-app://go/offline")
        waitFor("Download all")
        click("Download all")
        waitFor("Waiting for a connection")   // the work is queued and WorkManager watches the network before it comes up
        networkUp()
        // The one saved fresh counts as saved: every story listed ends up saved.
        val summary = waitFor("stories saved", 30000)
        assertTrue(summary.toString(), summary.any { Regex("(\\d+) of \\1 stories saved\\.").matches(it) })
        // Counted from this run's first list (a previous test's downloads may still be answering before it).
        val fetched = serverLog.readLines().drop(before).dropWhile { "per_page=50" !in it }.filter { "/app/post/" in it }.map { it.substringAfter("/app/post/").substringBefore(' ') }
        assertTrue(fetched.toString(), "1002" in fetched && "1001" !in fetched && fetched.size > 5)
        assertTrue(File(dir, "1001.json").readText().contains("Saved earlier"))
    }

    @Test fun stopOnTheOfflineScreenCancelsTheRunningDownload() {
        // Each request takes a little while, so the run is still saving stories when Stop is pressed.
        ApiClient.client = ApiClient.client!!.newBuilder().addInterceptor(Interceptor { Thread.sleep(150); it.proceed(it.request()) }).build()
        launch("news-app://go/offline")
        waitFor("Download all")
        click("Download all")
        networkUp()
        waitFor("Saving stories:", 30000)
        click("Stop")
        assertTrue(waitFor("Stopped.").contains("Stopped. Stories already downloaded stay on this phone."))
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("download-all").get().single().state)
        assertTrue(waitFor("Download all", 3000).contains("Download all"))
        val saved = StoryCache.storiesDir(app).list().orEmpty().size
        ScreenProbe.settle(1500)
        assertEquals(saved, StoryCache.storiesDir(app).list().orEmpty().size)   // nothing more is saved after the stop
        assertTrue("saved $saved", saved < 50)
    }

    @Test fun turningTheMorningEditionOffCancelsTheDailyPrefetch() {
        launch("news-app://go/settings")
        waitFor("Morning edition")
        val work = WorkManager.getInstance(app)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("morning").get().single().state)
        val switch = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsProperties.TestTag) == "pref-morning" } }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenProbe.settle(3000)
        assertFalse(app.getSharedPreferences("roax_settings", 0).getBoolean("morning", true))
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("morning").get().single().state)
    }

    @Test fun theMorningPrefetchCachesHomeAndItsLeadingStoriesAndNothingWhenOff() {
        val prefs = app.getSharedPreferences("roax_settings", 0)
        prefs.edit().putBoolean("morning", false).commit()
        runMorning()
        assertEquals(emptySet<Int>(), StoryCache.cachedIds(app))
        assertEquals(emptyList<String>(), AppData.cacheDir!!.list().orEmpty().toList())
        prefs.edit().putBoolean("morning", true).commit()
        runMorning()
        serverUnreachable()   // home now comes from the app's offline copy
        val home = runBlocking { FeedStore.fetchWithOfflineFallback("roax/v1/app/home") } as org.json.JSONObject
        assertTrue(home.has("_offline_at"))
        val cached = StoryCache.cachedIds(app)
        assertTrue("cached $cached", home.getJSONObject("lead").getInt("id") in cached && cached.size > 5)
    }

    @Test fun anUnreachableSiteShowsItsBannerIsProbedOnlyAsOftenAsRequestsFailAndIsBackOnceItAnswers() {
        val probes = java.util.concurrent.atomic.AtomicInteger()
        launch()
        waitFor("Home")
        val reachable = ApiClient.client!!.newBuilder().addInterceptor(Interceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/app/config")) probes.incrementAndGet()
            chain.proceed(chain.request())
        }).build()
        ApiClient.client = reachable
        serverUnreachable()
        click("Latest")
        val shown = waitFor("Can’t reach")
        assertTrue(shown.toString(), shown.contains("Can’t reach Example Gazette"))
        ScreenProbe.settle(4000) { false }   // each failed request's check has probed twice, 1.5 s apart
        val counted = probes.get()
        ScreenProbe.settle(4000) { false }
        assertEquals(counted, probes.get())   // a failed probe starts no check of its own
        ApiClient.client = reachable
        click("Try again")
        assertTrue(waitFor("Back online").contains("Stories are up to date again."))
    }

    /** Runs the daily "morning" work's worker (no "now" input, as ReminderManager.scheduleMorning enqueues it) once. */
    private fun runMorning() {
        val request = OneTimeWorkRequest.from(MorningWorker::class.java)
        val work = WorkManager.getInstance(app).apply { enqueue(request) }
        ScreenProbe.settle(60000) { work.getWorkInfoById(request.id).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
    }

    /** The server can't be reached any more: every request goes to a closed port. */
    private fun serverUnreachable() {
        ApiClient.client = ApiClient.client!!.newBuilder().addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(1).build()).build())
        }).build()
    }
}
