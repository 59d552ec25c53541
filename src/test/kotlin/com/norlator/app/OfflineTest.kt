package com.norlator.app

import app.news.ApiClient
import app.news.AppData
import app.news.FeedStore
import app.news.StoryCache
import com.norlator.app.work.MorningWorker
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import org.robolectric.Shadows.shadowOf

/** Issue 14: the offline screen's "Download all" and the stories it saves; the morning prefetch and its switch. */
class OfflineTest : AppTest() {
    /** WorkManager is a static singleton bound to the first test's application: let the next test's app start its own. */
    @After fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    @Test fun downloadAllSavesTheStoriesWhichThenOpenWithTheServerUnreachable() {
        launch("news-app://go/offline")
        waitFor("Download all")
        click("Download all")
        // Queued until a network is up: the screen says so; then it runs and sums up.
        assertTrue(waitFor("Waiting for a connection").contains("Waiting for a connection…"))
        networkUp()
        val summary = waitFor("stories saved", 30000)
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

    @Test fun turningTheMorningEditionOffCancelsTheDailyPrefetch() {
        launch("news-app://go/settings")
        waitFor("Morning edition")
        val work = WorkManager.getInstance(app)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("morning").get().single().state)
        val switch = ScreenProbe.rootViews().flatMap { roots(it) }.firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, "pref-morning") }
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

    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun find(n: SemanticsNode, tag: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.TestTag) == tag) n else n.children.firstNotNullOfOrNull { find(it, tag) }
}
