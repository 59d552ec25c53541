/*
 * Robolectric tests that drive the personal screens (Saved, history, settings, reading language,
 * what's new, topics, journey and the daily diet). They tap visible texts or call Compose
 * semantics actions directly, then check the screen, the app's in-memory stores, or the test
 * server's JSON endpoints and request log. start closes the activity it opened before building a
 * new one, so a second call works like a restart. Some tests fake a new process: they reset
 * in-memory state, call the application's onCreate again, and relaunch. get and hidden read the
 * server's data for the signed-in account using the session token.
 */
package com.norlator.app

import app.feed.HiddenItemStore
import app.news.JourneyStore
import app.news.LanguageSettings
import app.news.SessionStore
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.feed.PaperTheme
import app.feed.ThemeHelper
import app.news.NetworkRestrictions
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import coil.Coil
import com.norlator.app.ScreenProbe.composeRoots
import com.norlator.app.ScreenProbe.find
import org.json.JSONObject
import store.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Saved, history and the other personal screens. */
class PersonalTest : AppTest() {
    /**
     * The headline that the home-screen tests wait for, open, and then look for again in Saved and
     * history.
     */
    private val title = "Trade talks resume after a three-week pause"

    /** The reading journey stays in memory between tests of one JVM; a new process reads its journey.json. */
    @Before fun freshJourney() { JourneyStore.cache = null }

    /** The alerts switch lives on in SettingsStore for the JVM; later tests start with a fresh app's default (on). */
    @After fun alertsOn() { SettingsStore.notificationsEnabled.value = true }

    @Test fun aSavedStoryAppearsUnderSavedAndLeavesItWhenUnsaved() {
        signIn("saver@example.com")
        launch()
        waitFor(title)
        // The number of view POSTs already in the log before this story opens, so the settle below
        // can tell when this opening's own request has arrived.
        var views = views()
        click(title)
        exactly("[Save]")
        ScreenProbe.settle(5000) { views() > views }   // the story's saved check answers before its view is posted; a tap before it is overwritten
        click("Save")
        exactly("[Remove from Saved]")
        click("Back")   // the tab bar shows on the tabs, not on a story
        waitFor("[Saved]")
        click("Saved")
        val saved = waitFor(title)
        // The Saved tab must list the story and not its empty message.
        assertFalse(saved.contains("Nothing saved yet"))

        // The count is taken again because the first opening's view request is already in the log
        // and would satisfy the wait at once.
        views = views()
        click(title)
        exactly("[Remove from Saved]")
        ScreenProbe.settle(5000) { views() > views }
        click("Remove from Saved")
        exactly("[Save]")
        click("Back")
        waitFor("[Saved]")
        click("Saved")
        assertTrue(waitFor("Nothing saved yet").contains("Nothing saved yet"))
    }

    @Test fun aStoryReadWhileSignedInIsListedInHistory() {
        signIn("reader.history@example.com")
        launch()
        waitFor(title)
        click(title)
        exactly("[Save]")
        // History is reached through its deep link, not the tab bar, while the same signed-in
        // session is kept.
        launch("news-app://go/history")
        assertTrue(waitFor(title).contains(title))
    }

    @Test fun settingsChangeWhatTheyNameAndSurviveARestart() {
        start(null)
        waitFor("Account")
        click("Account")
        waitFor("App settings")
        click("App settings")
        waitFor("Text size")
        click("Dark")
        // The slider is found by its test tag and set through SetProgress. After the restart the
        // same value is read back from ProgressBarRangeInfo.current, with a tolerance of 0.01.
        textSize().config[SemanticsActions.SetProgress].action!!(1.4f)
        alerts().config[SemanticsActions.OnClick].action!!()   // breaking news alerts off
        click("Morning edition at 6:00")   // the time picker's OK with 7:30 picked
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }.onClick(null, DialogInterface.BUTTON_POSITIVE)
        click("Paper")   // story background
        click("Always")   // data saver
        // Gives the choices a second to be applied and stored before the screen is sampled and the
        // restart reads them back.
        ScreenProbe.settle(1000)
        assertTrue(darkScreen())
        // A new process: the look starts afresh, the app's start reads the settings back, and a new launch shows them.
        ThemeHelper.themeMode.value = "auto"; PaperTheme.tone.value = "white"; NetworkRestrictions.dataSaverMode.value = 0
        (app as RoaxApp).onCreate()
        // The settings deep link opens the settings screen directly in the restarted activity.
        start("news-app://go/settings")
        waitFor("Text size")
        // The text size comes back from storage, not from the slider's previous state, because the
        // activity was destroyed.
        assertEquals(1.4f, textSize().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
        assertTrue(darkScreen())
        assertTrue(ScreenProbe.texts().contains("Morning edition at 7:30"))
        assertEquals(ToggleableState.Off, alerts().config[SemanticsProperties.ToggleableState])
        click("Light")   // paper shows on a light page: the story's WebView
        start("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        // The background is read from the first WebView found in any root view's tree through its
        // shadow, with Paper as the chosen story background.
        assertEquals(0xFFF7F1E3.toInt(), shadowOf(ScreenProbe.rootViews().firstNotNullOf { webView(it) }).backgroundColor)
        Coil.imageLoader(app).run { memoryCache?.clear(); diskCache?.clear() }   // without data saver the pictures would be asked for again
        // The log's length before the relaunch, so the regex only searches what the relaunch
        // requested.
        val seen = serverLog.length().toInt()
        start(null)
        waitFor(title)
        ScreenProbe.settle(3000)
        assertFalse(Regex("GET /img/\\d").containsMatchIn(serverLog.readText().substring(seen)))   // data saver: no story pictures
    }

    @Test fun theReadingLanguagePickedInItsSheetIsAskedForAndSurvivesARestart() {
        start("news-app://go/settings")
        waitFor("English (original)")
        click("English (original)")
        waitFor("Deutsch")
        click("Deutsch")
        ScreenProbe.settle(1000)
        assertEquals("de", LanguageSettings.currentLanguageName())   // what ApiClient asks the app API for (rxlang)
        LanguageSettings.readLanguage.value = ""   // a new process
        (app as RoaxApp).onCreate()
        start("news-app://go/settings")
        assertTrue(waitFor("Deutsch").contains("Deutsch"))
    }

    @Test fun whatsNewShowsOnceAfterAnUpdate() {
        // Setting lastUpdateTime to 2000, later than firstInstallTime at 1000, makes the installed
        // package look updated, which is the case this test needs.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply { firstInstallTime = 1000L; lastUpdateTime = 2000L }
        start(null)
        waitFor("What’s new")
        click("Got it")
        // settle returns the texts once the prompt's title is gone, or after 3 s, and the
        // assertion runs on those texts.
        assertFalse(ScreenProbe.settle(3000) { "What’s new" !in it }.contains("What’s new"))
        // A second start after "Got it" must not bring the prompt back.
        start(null)
        assertFalse(waitFor(title).contains("What’s new"))
    }

    @Test fun pausingHistoryStopsNewEntries() {
        signIn("reader.paused@example.com")
        start("news-app://go/history")
        waitFor("No history yet")
        // Tapping the switch sets history_paused on the server. The wait below polls the server
        // until it reads true.
        click("Keep reading history")
        ScreenProbe.settle(5000) { get("me").getBoolean("history_paused") }   // the switch's request runs off the main thread
        assertTrue(get("me").getBoolean("history_paused"))
        start(null)
        waitFor(title)
        click(title)
        exactly("[Save]")
        start("news-app://go/history")
        val now = waitFor("No history yet")
        // The failure message lists the texts shown, so an unexpected history entry can be seen.
        assertFalse(now.toString(), now.contains(title))
    }

    @Test fun aStoryOpenForTenSecondsCountsInTheJourney() {
        start(null)
        waitFor(title)
        click(title)
        exactly("[Save]")
        ScreenProbe.settle(12000) { false }   // the ticker's delay runs in real time
        start("news-app://go/journey")
        // The line may carry more text after the count, so only its start is compared.
        assertTrue(waitFor("1 story this week").any { it.startsWith("1 story this week") })
    }

    @Test fun theDietCountsTodaysStoriesAndStopsAtTheBudget() {
        start("news-app://go/diet")
        waitFor("Read today")
        // Picks a budget of three stories on the diet screen.
        click("3")
        // Each story opens through its own deep link and stays open past the ten-second mark, so
        // all three count as read today.
        for (id in listOf(1002, 1003, 1004)) {
            start("news-app://go/story/$id")
            exactly("[Save]")
            ScreenProbe.settle(11500) { false }   // ten seconds open make a story read
        }
        start("news-app://go/diet")
        assertTrue(waitFor("Read today: 3 stories of 3").contains("Read today: 3 stories of 3"))
        start(null)
        waitFor(title)
        click(title)
        // With the budget used up, opening a fourth story shows the limit notice instead. "Read
        // anyway" must still open the story.
        assertTrue(waitFor("That’s your news for today").contains("That’s your news for today"))
        click("Read anyway")
        exactly("[Save]")
    }

    @Test fun aTopicFollowedInYourTopicsIsHeldByTheServerAndUnfollowedUnderFollowing() {
        signIn("topics@example.com")
        start("news-app://go/topics")
        waitFor("Housing")
        click("Housing")
        click("Save")
        waitFor("Your topics are saved.")
        // The server's followed list must hold an entry named Housing. Its JSON is printed if the
        // check fails.
        val followed = get("topics").getJSONArray("followed")
        assertTrue(followed.toString(), (0 until followed.length()).any { followed.getJSONObject(it).getString("name") == "Housing" })
        start("news-app://go/following")
        waitFor("Breaking news")
        node { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()   // "Breaking news" e-mails off
        // The server gets the change off the main thread, so this polls its prefs for up to 5 s.
        ScreenProbe.settle(5000) { !get("topics").getJSONObject("prefs").getBoolean("al_breaking") }
        assertFalse(get("topics").getJSONObject("prefs").getBoolean("al_breaking"))
        click("Unfollow")
        assertFalse(waitFor("You don’t follow anyone yet.").contains("Housing"))
        // After "Unfollow" the server holds no followed topics at all.
        assertEquals(0, get("topics").getJSONArray("followed").length())
    }

    @Test fun theTopicsPickedOnAFirstLaunchAreHeldByTheServer() {
        signIn("interests@example.com")
        // Launches as a first launch so the topic picker opens.
        launch(firstLaunch = true)
        waitFor("Pick topics for For you")
        waitFor("Housing")
        click("Housing")
        click("Save")
        waitFor("Done.")
        val topics = get("topics")
        // Looks up Housing's id in the server's topic list. Interests must be exactly a
        // one-element array of that id, so if Housing were 7 the expected string would be "[7]".
        val housing = (0 until topics.getJSONArray("topics").length()).map { topics.getJSONArray("topics").getJSONObject(it) }.first { it.getString("name") == "Housing" }.getInt("id")
        assertEquals("[$housing]", topics.getJSONArray("interests").toString())
    }

    @Test fun aTopicHiddenFromAStoryIsListedUnderYourTopicsAndShownAgain() {
        signIn("hider@example.com")
        start("news-app://go/story/1001")
        exactly("[Save]")
        menuFrames()
        click("More")
        waitFor("Hide Trade talks")
        click("Hide Trade talks")
        waitFor("You won’t see stories about Trade talks. Undo in Account › Your topics.")
        // The server's hidden list must hold exactly this one topic, compared as raw JSON text.
        assertEquals("[{\"id\":109,\"name\":\"Trade talks\"}]", hidden())
        HiddenItemStore.hiddenMap.value = emptyMap()   // a new process: the app's start reads them back
        start(null)
        // Waits until the restarted app has loaded the hidden topics from the server.
        ScreenProbe.settle(5000) { HiddenItemStore.hiddenMap.value.isNotEmpty() }
        assertEquals(setOf(109), HiddenItemStore.hiddenMap.value.keys)
        start("news-app://go/topics")
        waitFor("Hidden topics")
        click("Show")
        waitFor("Stories about Trade talks are back.")
        assertEquals("[]", hidden())
    }

    /**
     * Reads the server's hidden list as raw text with the bearer token. Because callers compare
     * the exact string, key order and spacing matter.
     */
    private fun hidden() = URL(System.getProperty("roax.base") + "/wp-json/roax/v1/hidden").openConnection().let {
        it.setRequestProperty("Authorization", "Bearer " + SessionStore.getToken()); it.getInputStream().bufferedReader().readText()
    }

    /**
     * The controller of the activity that start built last. It is null until the first start, and
     * activities opened by launch are not tracked here.
     */
    private var running: ActivityController<MainActivity>? = null

    /** Starts MainActivity (with [url]) after closing the one before, as a restart does. */
    private fun start(url: String?) {
        // Takes the previous activity through pause, stop and destroy in lifecycle order, so its
        // screen cannot keep running under the new one.
        running?.pause()?.stop()?.destroy()
        // commit writes the launched flag synchronously, so it is already stored when the activity
        // is built.
        app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)
        // Without a url the intent carries no extra and the app opens its normal start screen.
        url?.let { intent.putExtra("url", it) }
        // setup runs create, start and resume, so the activity is visible when start returns.
        running = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * A depth-first search of the view tree that returns the first WebView, or null when there is
     * none.
     */
    private fun webView(v: View): WebView? =
        if (v is WebView) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) } else null

    private fun textSize() = node { it.config.getOrNull(SemanticsProperties.TestTag) == "text-size" }

    private fun alerts() = node { it.config.getOrNull(SemanticsProperties.TestTag) == "pref-alerts" }

    /**
     * Searches the merged semantics tree of every Compose root in every root view and returns the
     * first match. firstNotNullOf throws NoSuchElementException when no node matches.
     */
    private fun node(test: (SemanticsNode) -> Boolean) = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode, test = test) }

    /** The screen's background (left edge, mid-height) is dark. */
    private fun darkScreen() = ScreenProbe.savePng(File("target/personal-settings.png")).let { Color.luminance(it.getPixel(4, it.height / 2)) < 0.2f }

    /**
     * The trailing space in the pattern stops longer paths that begin with /view from being
     * counted.
     */
    private fun views() = Regex("POST /wp-json/roax/v1/view ").findAll(serverLog.readText()).count()

    /**
     * Waits up to 15 s for the text. If it never shows, check throws IllegalStateException listing
     * the texts on screen.
     */
    private fun exactly(text: String) = check(ScreenProbe.settle(15000) { it.contains(text) }.contains(text)) { "no '$text' in ${ScreenProbe.texts()}" }

    /**
     * GETs a path under the app API as the signed-in user and parses the body. getInputStream
     * throws IOException for an error status, which fails the test.
     */
    private fun get(path: String): JSONObject {
        val c = URL(System.getProperty("roax.base") + "/wp-json/roax/v1/" + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + SessionStore.getToken())
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
}
