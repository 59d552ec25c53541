/*
 * Drives the app's feed screens end to end under Robolectric: each test opens MainActivity, acts
 * on Compose semantics nodes and then checks two things, the screen texts that waitFor returns and
 * the request lines the server writes to serverLog. Every private helper at the bottom goes
 * through node. It searches the Compose roots of all windows for the first unmerged semantics node
 * that matches, and the helper then invokes one of that node's semantics actions. pullDown is the
 * exception: it sends raw touch events to the view that hosts the list. Process-wide state that a
 * test changes, SnoozeStore.snoozeMap or VisitTracker.clock, is reset in a finally block, so a
 * failed assertion does not carry it into later tests.
 */
package com.norlator.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norlator.app.ScreenProbe.composeRoots
import com.norlator.app.ScreenProbe.find
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.json.JSONObject
import android.content.Context
import android.content.Intent
import app.news.SnoozeStore
import org.robolectric.Robolectric
import state.VisitTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** The feed screens list the stand-in's stories, page on, search suggests and finds, an author can be followed. */
class FeedsTest : AppTest() {
    @Test fun sectionOpenedFromTheSectionsTabListsItsStories() {
        launch()
        click("Sections")
        waitFor("Extreme Weather")
        click("Climate")
        // waitFor hands back the texts on screen once its text appears, so this asserts that a
        // second story of the same section is listed beside the first.
        assertTrue(waitFor("Reservoir levels drop after a dry summer").contains("Flood defences finished ahead of winter"))
    }

    @Test fun sectionListsItsFirstPageAndScrollingToTheEndLoadsTheNext() {
        launch()
        click("Sections")
        waitFor("Investigations")
        click("Investigations")
        // A lambda, not a value: each call reads serverLog again, so it sees requests sent after
        // this line. It matches only a posts request for this section's second page.
        val page2 = { serverLog.readLines().any { it.contains("/app/posts?") && it.contains("section=investigations") && it.contains("page=2") } }
        // Before any scroll the eighteenth budget story is absent and no page-two request exists,
        // so a later request can only come from the scroll.
        assertFalse(waitFor("Inside the delays on the harbour bridge").contains("Budget files, part Eighteen") || page2())
        // 100000 pixels overshoots any list height, so the list lands on its last row, the
        // position at which the next page is requested.
        scrollBy("feed-section", 100000f)
        // settle returns once the condition holds or after 5000 ms, so the assertion below fails
        // if no page-two request went out in that time.
        ScreenProbe.settle(5000) { page2() }
        assertTrue(page2())
        // The appended rows lengthen the list, and rows far below the viewport are not composed,
        // so a second scroll is needed before their text can be found.
        scrollBy("feed-section", 100000f)
        assertTrue(waitFor("Budget files, part Eighteen").contains("Budget files, part Eighteen"))
    }

    @Test fun searchSuggestsWhileTypingFindsPagesOnAndSaysWhenNothingMatches() {
        menuFrames()   // the list's loader spins every frame, as an open menu polls
        launch("news-app://go/search")
        waitFor("Search")
        type("search-field", "harb")
        val suggested = waitFor("Search for “harb”")
        // The whole text list is passed as the failure message, so a missing suggestion shows what
        // was on screen instead.
        assertTrue(suggested.toString(), suggested.contains("Harbour bridge") && suggested.contains("Inside the delays on the harbour bridge"))
        click("Search for “harb”")
        assertTrue(waitFor("results for “harb”").any { it.endsWith("results for “harb”") })
        type("search-field", "the")
        waitFor("Search for “the”")
        click("Search for “the”")
        // The count line reads like "37 results for “the”": substringBefore(' ') gives "37" and
        // toInt gives 37, so more than 20 means the results need a second page.
        val total = waitFor("results for “the”").first { it.endsWith("results for “the”") }.substringBefore(' ').toInt()
        assertTrue("more than a page: $total", total > 20)
        scrollBy("search", 100000f)
        // Either query-parameter order ends the wait, and the line-by-line check below matches
        // both orders as well.
        ScreenProbe.settle(3000) { serverLog.readText().contains("app/search?q=the&page=2") || serverLog.readText().contains("page=2&q=the") }
        assertTrue(serverLog.readLines().any { it.contains("/app/search?") && it.contains("q=the") && it.contains("page=2") })
        scrollBy("search", -100000f)
        ScreenProbe.settle(500)
        type("search-field", "qqqzzz")
        waitFor("Search for “qqqzzz”")
        click("Search for “qqqzzz”")
        // A query that matches nothing shows its own message instead of an empty list.
        assertTrue(waitFor("No results for “qqqzzz”").contains("No results for “qqqzzz”"))
    }

    @Test fun followingAnAuthorSendsTheFollow() {
        signIn("reader.follow@example.com")
        launch("news-app://go/author/505")
        // The bio only appears once the author's page has loaded, so the Follow button clicked
        // next belongs to that page.
        waitFor("Reports on weather, water and the long view.")
        click("Follow")
        assertTrue(waitFor("Following").contains("Following"))
        // The log line pairs the request with its status, so a follow the server rejects fails
        // here even though the button reads "Following".
        assertTrue(serverLog.readLines().any { it.startsWith("POST /wp-json/roax/v1/follow -> 200") })
    }

    @Test fun pullingHomeDownLoadsItFromTheServerAgainAndShowsTheNewAnswer() {
        launch()
        // homeList throws while the list is absent, so the test waits for the tag before any
        // lambda below calls it.
        ScreenProbe.settle(15000) { node { it.config.getOrNull(SemanticsProperties.TestTag) == "home-list" } != null }
        val home = JSONObject(URL(System.getProperty("roax.base") + "/wp-json/roax/v1/app/home").readText())
        // Maps a key of the home answer to the ids in that array. For example, latest [1001, 1002]
        // and most [1002] make the next line pick 1001; first throws if every latest story is
        // already among the most read.
        val ids = { key: String -> home.getJSONArray(key).let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("id") } } }
        val id = ids("latest").first { it !in ids("most") }
        repeat(60) { post("app/search/click", JSONObject().put("id", id)) }   // now the most read story
        // Counts the home loads logged so far. The count is taken before the pull, so a larger
        // count later can only come from a load the pull started.
        val loads = { serverLog.readLines().count { it.startsWith("GET /wp-json/roax/v1/app/home") } }
        val before = loads()
        // IndexForKey gives -1 when no list item has the key, so a negative result means the story
        // has no popular row yet.
        val popular = { homeList().config[SemanticsProperties.IndexForKey]("pop-$id") >= 0 }   // its row in the list
        assertFalse(popular())
        pullDown(700f)
        ScreenProbe.settle(10000) { loads() > before && popular() }
        assertTrue(loads() > before && popular())
    }

    @Test fun theSearchScreenStartsWithPopularStoriesAndTheReadersRecentSearches() {
        menuFrames()
        // Takes the first popular title straight from the server, so the assertion follows
        // whatever the server answers.
        val popular = JSONObject(URL(System.getProperty("roax.base") + "/wp-json/roax/v1/app/search/start").readText()).getJSONArray("stories").getJSONObject(0).getString("title")
        launch("news-app://go/search")
        assertTrue(waitFor("Popular stories").contains(popular))
        type("search-field", "harb")
        waitFor("Search for “harb”")
        click("Search for “harb”")
        waitFor("results for “harb”")
        click("Inside the delays on the harbour bridge")   // a result read keeps its search
        launch("news-app://go/search")
        assertTrue(waitFor("Recent searches").contains("harb"))
    }

    @Test fun aSnoozedTopicsStoriesLeaveHomeAndTheSectionUntilTheSnoozeEnds() {
        launch("news-app://go/article/1023")   // an investigation on "Water supply", the topic of two climate stories
        waitFor("The leaking main under the old town")
        menuFrames()
        click("More")
        waitFor("Snooze Water supply for a week")
        click("Snooze Water supply for a week")
        waitFor("No stories about Water supply until")
        // The snooze is held in SnoozeStore.snoozeMap, which outlives the test, so it is cleared
        // in finally even when an assertion fails.
        try {
            launch("news-app://go/section/climate")
            assertFalse(waitFor("Flood defences finished ahead of winter").contains("Reservoir levels drop after a dry summer"))
            launch()
            ScreenProbe.settle(15000) { node { it.config.getOrNull(SemanticsProperties.TestTag) == "home-list" } != null }
            // Looks up the index of the "sec-climate" item and scrolls the home list to it.
            // homeList is fetched again for each step because nodes are replaced when the screen
            // recomposes.
            val toClimate = { homeList().config[SemanticsActions.ScrollToIndex].action!!.invoke(homeList().config[SemanticsProperties.IndexForKey]("sec-climate")) }
            // Gives null while the climate block is not composed, and otherwise whether the river
            // story is inside it. The settle calls below use null to wait for the block before
            // judging what it contains.
            val riverAtHome = { node { it.config.getOrNull(SemanticsProperties.TestTag) == "home-sec-climate" }?.let { b -> find(b) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "River restoration project brings back salmon" } } != null } }
            toClimate()
            ScreenProbe.settle(15000) { riverAtHome() != null }
            // assertEquals with false, not assertFalse, so that a null (block never shown) fails
            // as well.
            assertEquals(false, riverAtHome())
            launch("news-app://go/settings")
            waitFor("End the snooze on Water supply")
            click("End the snooze on Water supply")
            assertTrue(waitFor("Reservoir levels drop after a dry summer").contains("River restoration project brings back salmon"))   // back in the section
            toClimate()
            ScreenProbe.settle(15000) { riverAtHome() == true }
            assertEquals(true, riverAtHome())   // and at home
        } finally {
            SnoozeStore.snoozeMap.value = emptyMap()
        }
    }

    @Test fun aNewEditionOnTheServerReachesTheHomeScreenWhenTheReaderComesBack() {
        app.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("launched", true).commit()
        // The activity is built by hand, not through launch, so the test holds its controller and
        // can pause, stop and resume the same screen.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)).setup()
        waitFor("Trade talks resume after a three-week pause")
        // Changes story 1001's title on the server while the screen still shows the old one.
        post("desk/story/1001", JSONObject().put("title", "Trade talks end with a deal"))
        screen.pause().stop()
        VisitTracker.clock = { System.currentTimeMillis() + 11 * 60_000L }   // eleven minutes away: more than the server's "away"
        try {
            screen.start().resume()
            assertTrue(waitFor("Trade talks end with a deal").contains("Trade talks end with a deal"))
        } finally {
            // The clock is shared state, so it goes back to the real time in finally whatever the
            // assertion does.
            VisitTracker.clock = { System.currentTimeMillis() }
        }
    }

    /**
     * Throws IllegalStateException when the home list is not on screen; callers wait for its tag
     * first.
     */
    private fun homeList() = checkNotNull(node { it.config.getOrNull(SemanticsProperties.TestTag) == "home-list" })

    /** Drags a finger [dy] pixels down over the home list (at its top) in 20 moves a frame apart, then lifts it. */
    private fun pullDown(dy: Float) {
        // Touch events must reach the Android view that hosts the Compose root holding the home
        // list, so that root's view is taken and not simply the first window's.
        val view = ScreenProbe.rootViews().flatMap { composeRoots(it) }.first { r -> find(r.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsProperties.TestTag) == "home-list" } != null }.view
        // 200 pixels below the list's top edge keeps the finger inside the list at its horizontal
        // centre.
        val x = homeList().boundsInRoot.center.x; val y = homeList().boundsInRoot.top + 200f
        val down = SystemClock.uptimeMillis()
        // Every event shares the DOWN time, which ties the events into one gesture; the 0 is the
        // meta state.
        fun send(action: Int, at: Float) { view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, at, 0)) }
        send(MotionEvent.ACTION_DOWN, y)
        // Each move adds a twentieth of dy. With dy = 700 the i-th move is at y + 35·i and reaches
        // y + 700 at i = 20; idling 16 ms lets a frame run between moves.
        for (i in 1..20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_MOVE, y + dy * i / 20) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); send(MotionEvent.ACTION_UP, y + dy)
    }

    /** Sets the text of the editable field tagged [tag] (its SetText action). */
    private fun type(tag: String, text: String) {
        // Fails with the tag in its message when no node has it. The action!! fails if the node
        // exposes no SetText action.
        checkNotNull(node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { "no field tagged $tag" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Scrolls the list tagged [tag] by [y] pixels (to its end or its top). */
    private fun scrollBy(tag: String, y: Float) {
        val list = checkNotNull(node { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { "no list tagged $tag" }
        // ScrollBy takes (x, y); a positive y scrolls toward the list's end and a negative y
        // toward its top.
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, y)
    }

    /**
     * Searches the roots in order and returns the first match. The unmerged tree is used so that
     * tags and texts on child nodes are not folded into their parents.
     */
    private fun node(test: (SemanticsNode) -> Boolean): SemanticsNode? =
        ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, test = test) }
}
