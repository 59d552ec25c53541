package com.norlator.app

import android.content.Intent
import android.net.Uri
import app.news.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** App links (news-app://, the site's https links, widget links) open their screen; others leave it alone. */
class LinksTest : AppTest() {
    private var running: ActivityController<MainActivity>? = null

    /** Starts MainActivity with [intent] after closing the one before, so only its window is on screen. */
    private fun start(intent: Intent): MainActivity {
        running?.pause()?.stop()?.destroy()
        ScreenProbe.settle(300)
        app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        return Robolectric.buildActivity(MainActivity::class.java, intent.setClassName(app, MainActivity::class.java.name)).also { running = it }.setup().get()
    }

    private fun opens(url: String, shows: String) {
        start(Intent(Intent.ACTION_MAIN).putExtra("url", url))
        assertTrue("$url shows $shows", waitFor(shows).any { it.contains(shows) })
    }

    @Test fun linksOpenTheirScreen() {
        opens("news-app://go/tag/harbour-bridge", "Inside the delays on the harbour bridge")
        opens("https://news.example/europe/trade-talks-resume-after-a-three-week-pause/", "Listen to this story")
        opens("https://news.example/section/climate/", "Reservoir levels drop after a dry summer")
        opens("https://news.example/tag/rail-strike/", "Rail strike talks end without a deal")
        opens("https://news.example/author/hollis-grant/", "Reports on weather, water and the long view.")
        opens("https://news.example/about/", "About us")
        // The site's own links (ApiClient.baseUrl), as notifications carry them; a comment anchor opens the comments.
        opens(ApiClient.baseUrl + "/europe/trade-talks-resume-after-a-three-week-pause/#comment-2", "Thanks for covering this, it has been going on for far too long.")
        // A widget's story link (WidgetViews: news-app://go/story/<id> as the intent's data).
        start(Intent(Intent.ACTION_VIEW, Uri.parse("news-app://go/story/1018")))
        assertTrue(waitFor("Listen to this story").contains("River restoration project brings back salmon"))
    }

    @Test fun linksTheAppDoesNotTakeLeaveTheScreen() {
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("url", "news-app://go/tag/rail-strike"))
        waitFor("Rail strike talks end without a deal")
        for (url in listOf("news-app://go/nowhere", "news-app://go/article/x", "https://elsewhere.example/tag/housing/", "https://news.example/nothing-here/")) {
            running!!.newIntent(Intent(Intent.ACTION_VIEW).putExtra("url", url))
            val now = ScreenProbe.settle(3000)
            assertTrue("$url leaves the tag screen: $now", now.contains("Rail strike talks end without a deal"))
            assertFalse(now.contains("Housing"))
        }
        // A site address the app has no screen for goes to the browser (once the server has answered).
        var browser: Intent? = null
        ScreenProbe.settle(5000) { browser = browser ?: shadowOf(activity).nextStartedActivity ?: shadowOf(app as android.app.Application).nextStartedActivity; browser != null }
        assertEquals("https://news.example/nothing-here/", browser?.data?.toString())
    }
}
