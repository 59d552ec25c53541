package com.norlator.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.news.ApiClient
import app.news.SessionStore
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Issue 9: the feed screens list the stand-in's stories, page on, search suggests and finds, an author can be followed. */
class FeedsTest : AppTest() {
    private val serverLog get() = File("target/test-server-" + System.getProperty("roax.base")!!.substringAfterLast(':') + ".log")

    @Test fun sectionOpenedFromTheSectionsTabListsItsStories() {
        launch()
        click("Sections")
        waitFor("Extreme Weather")
        click("Climate")
        assertTrue(waitFor("Reservoir levels drop after a dry summer").contains("Flood defences finished ahead of winter"))
    }

    @Test fun sectionListsItsFirstPageAndScrollingToTheEndLoadsTheNext() {
        launch()
        click("Sections")
        waitFor("Investigations")
        click("Investigations")
        val page2 = { serverLog.readLines().any { it.contains("/app/posts?") && it.contains("section=investigations") && it.contains("page=2") } }
        assertFalse(waitFor("Inside the delays on the harbour bridge").contains("Budget files, part Eighteen") || page2())
        scrollBy("feed-section", 100000f)
        ScreenProbe.settle(5000) { page2() }
        assertTrue(page2())
        scrollBy("feed-section", 100000f)
        assertTrue(waitFor("Budget files, part Eighteen").contains("Budget files, part Eighteen"))
    }

    @Test fun searchSuggestsWhileTypingFindsPagesOnAndSaysWhenNothingMatches() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)   // the list's loader spins every frame (see ReadingTest.menuFrames)
        launch("news-app://go/search")
        waitFor("Search")
        type("search-field", "harb")
        val suggested = waitFor("Search for “harb”")
        assertTrue(suggested.toString(), suggested.contains("Harbour bridge") && suggested.contains("Inside the delays on the harbour bridge"))
        click("Search for “harb”")
        assertTrue(waitFor("results for “harb”").any { it.endsWith("results for “harb”") })
        type("search-field", "the")
        waitFor("Search for “the”")
        click("Search for “the”")
        val total = waitFor("results for “the”").first { it.endsWith("results for “the”") }.substringBefore(' ').toInt()
        assertTrue("more than a page: $total", total > 20)
        scrollBy("search", 100000f)
        ScreenProbe.settle(3000) { serverLog.readText().contains("app/search?q=the&page=2") || serverLog.readText().contains("page=2&q=the") }
        assertTrue(serverLog.readLines().any { it.contains("/app/search?") && it.contains("q=the") && it.contains("page=2") })
        scrollBy("search", -100000f)
        ScreenProbe.settle(500)
        type("search-field", "qqqzzz")
        waitFor("Search for “qqqzzz”")
        click("Search for “qqqzzz”")
        assertTrue(waitFor("No results for “qqqzzz”").contains("No results for “qqqzzz”"))
    }

    @Test fun followingAnAuthorSendsTheFollow() {
        signIn("reader.follow@example.com")
        launch("news-app://go/author/505")
        waitFor("Reports on weather, water and the long view.")
        click("Follow")
        assertTrue(waitFor("Following").contains("Following"))
        assertTrue(serverLog.readLines().any { it.startsWith("POST /wp-json/roax/v1/follow -> 200") })
    }

    /** Signs in with the stand-in's e-mail code (the way the sign-in screen does) and keeps the token where the app reads it. */
    private fun signIn(email: String) {
        post("roax/v1/auth/email", JSONObject().put("email", email).toString())
        val code = Regex("code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
        val token = JSONObject(post("roax/v1/app/link", JSONObject().put("token", code).toString())).getString("token")
        SessionStore.prefs.edit().putString("t", token).commit()
        SessionStore.signedIn.value = true
    }

    private fun post(path: String, json: String): String {
        val c = URL(ApiClient.baseUrl + "/wp-json/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Sets the text of the editable field tagged [tag] (its SetText action). */
    private fun type(tag: String, text: String) {
        checkNotNull(node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { "no field tagged $tag" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Scrolls the list tagged [tag] by [y] pixels (to its end or its top). */
    private fun scrollBy(tag: String, y: Float) {
        val list = checkNotNull(node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { "no list tagged $tag" }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, y)
    }

    private fun node(test: (SemanticsNode) -> Boolean): SemanticsNode? =
        ScreenProbe.rootViews().flatMap { roots(it) }.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, test) }

    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun find(n: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(n)) n else n.children.firstNotNullOfOrNull { find(it, test) }
}
