/*
 * Robolectric tests for reading: opening a story, the shake and another-angle sheets, version
 * changes, pages, the contact form, sharing, reactions, links, text size, error reports,
 * translation, following, reminders, swiping, audio, the picture viewer, live updates and reading
 * progress. A WebView runs no script under Robolectric. So the tests inspect the HTML handed to
 * loadDataWithBaseURL, read the last evaluated JavaScript through the shadow, and call the page's
 * bridge object, WebAppBridge, themselves. Compose controls are found in the semantics trees by
 * test tag, text or action and driven through those actions. After each test, closeScreen disposes
 * every composition so that polling screens cannot run on into the next test.
 */
package com.norlator.app

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import app.feed.WebAppBridge
import app.news.SessionStore
import app.news.ApiClient
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.background.ReminderManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norlator.app.ScreenProbe.composeRoots
import com.norlator.app.ScreenProbe.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Reading a story, its changes, reporting an error, pages and the contact form. */
class ReadingTest : AppTest() {
    @Test fun openingAStoryFromHomeShowsItsTitleBylineAndBody() {
        launch()
        waitFor("Trade talks resume after a three-week pause")
        click("Trade talks resume after a three-week pause")
        val texts = waitFor("Mara Lindqvist")
        assertTrue(texts.contains("Trade talks resume after a three-week pause"))
        // The byline is one text that starts with the author's name and also carries the reading
        // time.
        assertTrue(texts.any { it.startsWith("Mara Lindqvist") && it.contains("min read") })
        // The body lives in the WebView's HTML, not in Compose semantics, so it is checked there.
        assertTrue(articleHtml().contains("Delegations from eleven countries met again on Monday"))
    }

    /** "Shake for another angle" (on): a shake on a story opens the sheet with a story on the same topic from another section. */
    @Test fun aShakeOnAStoryOpensAnotherAngle() {
        // The shake preference is written before launch, so the story screen reads it on its first
        // start.
        app.getSharedPreferences("roax_wellbeing", 0).edit().putBoolean("shake", true).commit()
        val sensors = app.getSystemService(SensorManager::class.java)
        // Adds an accelerometer to the shadow SensorManager, so the story screen finds one to
        // listen to.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        launch("news-app://go/article/1001")
        waitFor("Trade talks resume after a three-week pause")
        menuFrames()   // the sheet's window, as an open menu
        val shake = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 5f, 9.8f)).build()   // about 3.2 g
        shadowOf(sensors).sendSensorEventToListeners(shake)
        val texts = waitFor("Port cities prepare for a busier shipping season")
        // Printing the texts on failure shows what the sheet held instead.
        assertTrue(texts.toString(), texts.contains("Another angle") && texts.any { it.startsWith("Same topic, from") })
    }

    @Test fun changesShowWhatDiffersBetweenTwoVersions() {
        launch("news-app://go/changes/1001")
        val texts = waitFor("More details will follow as the story develops.")
        assertTrue(texts.contains("1 paragraph added"))
        // The "Added" label must be the text directly before the new paragraph in screen order.
        assertEquals("Added", texts[texts.indexOf("More details will follow as the story develops.") - 1])
    }

    @Test fun choosingTwoEarlierVersionsComparesThoseTwo() {
        launch("news-app://go/changes/1001")
        waitFor("More details will follow as the story develops.")
        for (tag in listOf("version-2", "version-1")) {   // the oldest, then the one after it
            // Each version row is found by its test tag in the merged tree of every Compose root.
            val row = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r ->
                find(r.semanticsOwner.rootSemanticsNode) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            row.config[SemanticsActions.OnClick].action?.invoke()
        }
        val texts = waitFor("Early reports suggested a different outcome.")
        // Comparing versions 2 and 1 leaves out the paragraph that only the newest version has.
        assertFalse(texts.contains("More details will follow as the story develops."))
    }

    @Test fun aPageShowsItsText() {
        launch("news-app://go/page/about")
        waitFor("About us")
        // The page's text is checked in the HTML given to the WebView.
        assertTrue(articleHtml().contains("The Northfield Times is an independent daily"))
    }

    @Test fun theContactFormAsksForEmptyRequiredFieldsThenSends() {
        launch("news-app://go/page/contact")
        waitFor("Send message")
        click("Send message")
        // One empty send must show both required-field messages together: the name message is
        // waited for, and the message-field error is asserted.
        assertTrue(waitFor("Please enter your name.").contains("Please write a message."))
        type("Name", "Ada Reader")
        type("Email", "ada@example.com")
        type("Message", "The tide table on the weather page is a day behind.")
        click("Feedback on a story")
        click("Send message")
        assertTrue(waitFor("Thanks, we have your message").any { it.startsWith("Thanks, we have your message") })
        // The test server logs the sender's e-mail followed by the message text.
        assertTrue(serverLog.readText().contains("ada@example.com: The tide table on the weather page is a day behind."))
    }

    @Test fun shareHandsTheStorysTitleAndLinkToTheChooser() {
        val activity = launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        click("Share")
        // nextStartedActivity removes and returns the next intent the activity started, here the
        // chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Trade talks resume after a three-week pause", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The link is built from the test server's base address plus the story's section and slug
        // path.
        assertEquals(System.getProperty("roax.base") + "/world/trade-talks-resume-after-a-three-week-pause/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun aReactionIsSentAndTheCardThanksTheReader() {
        // Splitting on the GET line gives one more piece than the number of earlier loads. For
        // example, 2 earlier loads give 3 pieces and this story's load makes 4, so any growth
        // means the card has loaded.
        val loads = serverLog.readText().split("GET /wp-json/roax/v1/react/1001 ").size
        launch("news-app://go/article/1001")
        waitFor("How was this story?")
        // The card's first load (StoryReactions' LaunchedEffect) must have answered before the tap: answering after the
        // tap's POST, its older reactions would replace the new ones and the thanks never shows.
        ScreenProbe.settle(10000) { serverLog.readText().split("GET /wp-json/roax/v1/react/1001 ").size > loads }
        // A short pause and settle let the loaded reactions reach the card before the tap.
        Thread.sleep(100); ScreenProbe.settle(500)
        click("Helpful")
        assertTrue(waitFor("Thanks for telling us. Tap again").any { it.startsWith("[Helpful, ") })
        // The POST must be logged with a 200 status, not just attempted.
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/react/1001 -> 200"))
    }

    @Test fun aLinkOffTheSiteAsksFirstThenOpensInTheBrowser() {
        val activity = launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        tapLink("https://www.example.org/report")
        waitFor("example.org")
        // Before "Open" is tapped, no activity may have been started.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        click("Open")
        ScreenProbe.settle(10000) { shadowOf(activity).peekNextStartedActivity() != null }
        // This takes the browser intent off the queue after the wait has seen it.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.example.org/report", view.dataString)
        // The confirmation is closed once the browser has been asked to open.
        assertFalse(ScreenProbe.texts().contains("Open"))
    }

    /** A link in a story to another story of the site shows that story in the preview sheet; "Read story" opens it. */
    @Test fun aLinkToAnotherStoryShowsItsPreviewThenOpensIt() {
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        menuFrames()   // the sheet's window, as an open menu
        // A link on the app's own base address is treated as a story of the site, so the app opens
        // the preview sheet instead of asking about the browser.
        tapLink(ApiClient.baseUrl + "/climate/river-restoration-project-brings-back-salmon/")
        val texts = waitFor("Counts at the weir are the highest in thirty years")
        assertTrue(texts.toString(), texts.contains("River restoration project brings back salmon") && texts.contains("Keep reading here"))
        click("Read story")
        // runCatching is needed because articleHtml throws while no WebView is on screen between
        // the sheet closing and the new story showing.
        ScreenProbe.settle(15000) { now -> "Keep reading here" !in now && runCatching { articleHtml().contains("four hundred salmon") }.getOrDefault(false) }
        assertTrue(articleHtml().contains("Volunteers counted more than four hundred salmon passing the weir this autumn."))
        assertFalse(ScreenProbe.texts().contains("Keep reading here"))
    }

    /** Taps [url] in the story's page (the WebView's link client). */
    private fun tapLink(url: String) {
        // Calls the first WebView's client directly with a fake main-frame GET that has a gesture,
        // as a user's tap would. The override's return value is not checked.
        val web = ScreenProbe.rootViews().firstNotNullOf { webView(it) }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    @Test fun textSizeChangesTheBody() {
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        // The body starts at 100%, so the later check shows the slider changed it.
        assertTrue(articleHtml().contains("html{font-size:100%}"))
        menuFrames()
        click("Text size")
        check(ScreenProbe.settle(15000) { it.contains("Text size") }.contains("Text size")) { "no text size menu in ${ScreenProbe.texts()}" }
        // The slider is the first node with a SetProgress action in an unmerged tree.
        val slider = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r -> find(r.semanticsOwner.unmergedRootSemanticsNode) { it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        // A slider value of 1.29 must become font-size 129% in the HTML, which is the value times
        // 100.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(1.29f)
        ScreenProbe.settle(15000) { articleHtml().contains("html{font-size:129%}") }
        assertTrue(articleHtml().contains("html{font-size:129%}"))
    }

    @Test fun aReportedErrorIsSentAndListedUnderYourReports() {
        signIn("reporter@example.com")
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        // The report form opens from the story's More menu.
        more("Report error")
        waitFor("What’s wrong in this story?")
        type("What’s wrong?", "The second paragraph names the wrong minister.")
        click("Send report")
        waitFor("Thanks for telling us.")
        click("See your error reports")
        assertTrue(waitFor("You said: The second paragraph").contains("You said: The second paragraph names the wrong minister."))
    }

    @Test fun shareAsImageHandsTheChooserAnImageOfTheStory() {
        val activity = launch("news-app://go/article/1001")
        more("Share image")
        // The image is prepared asynchronously, so this waits up to 15 s for the chooser to start.
        ScreenProbe.settle(15000) { shadowOf(activity).peekNextStartedActivity() != null }
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", send.type)
        // Reads the shared PNG back through the content resolver. Only positive width and height
        // are required.
        val image = android.graphics.BitmapFactory.decodeStream(app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))
        assertTrue(image.width > 0 && image.height > 0)
    }

    @Test fun anotherAngleShowsAnotherSectionsStoryOnTheSameTopic() {
        launch("news-app://go/article/1001")
        more("Angle")
        val sheet = waitFor("Port cities prepare for a busier shipping season")
        // The sheet names the other story's section.
        assertTrue(sheet.contains("Same topic, from Asia-Pacific"))
    }

    @Test fun translateShowsTheStoryInTheChosenLanguage() {
        state.StartupSync.status.isLoaded.value = false   // as in a new process: the start loads the config, with its languages
        launch("news-app://go/article/1001")
        more("Translate")
        waitFor("Deutsch")
        click("Deutsch")
        // The test server's translation puts "[de] " in front of the text, for the title on screen
        // and for the body paragraphs alike.
        assertTrue(waitFor("[de] Trade talks resume after a three-week pause").contains("[de] Trade talks resume after a three-week pause"))
        ScreenProbe.settle(15000) { articleHtml().contains("<p>[de] Delegations from eleven countries") }
        assertTrue(articleHtml().contains("<p>[de] Delegations from eleven countries"))
    }

    @Test fun followFromTheMenuFollowsTheStorysTopic() {
        signIn("follower@example.com")
        launch("news-app://go/article/1001")
        more("Follow Trade talks")
        waitFor("Following Trade talks")
        // Following must reach the server, not just change the menu's label.
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/follow -> 200"))
    }

    @Test fun aReadLaterReminderIsForMembersOnly() {
        signIn("not.a.member@example.com")
        launch("news-app://go/article/1001")
        more("Tomorrow morning")
        waitFor("Read-later reminders are part of R+.")
        // A non-member gets the membership notice, and no reminder is stored for story 1001.
        assertEquals(null, ReminderManager.findReminder(app, 1001))
    }

    @Test fun aSwipeOpensTheNextStoryOfTheListItWasOpenedFrom() {
        launch("news-app://go/section/climate")
        val list = listOf("River restoration project brings back salmon", "Flood defences finished ahead of winter", "Reservoir levels drop after a dry summer")
        // Waiting for the third title means all three are listed. Filtering the screen's texts
        // keeps them in the order shown.
        val order = waitFor(list[2]).filter { it in list }
        click(order[0])
        waitFor("min read")
        swipeLeft(order[0])
        // After the swipe the second title in list order shows, and the first no longer does.
        assertTrue(waitFor(order[1]).none { it == order[0] })
    }

    @Test fun aStorysAudioPlaysAndPauses() {
        val url = System.getProperty("roax.base") + "/audio/1007-95.wav"
        // Registers a duration of 95,000 ms for the audio URL with ShadowMediaPlayer, so the
        // player shows 1:35, which is 95 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(95_000, 0))
        launch("news-app://go/article/1007")
        waitFor("1:35")
        click("Play")
        // The play button's text turns to Pause while playing and back to Play after the pause.
        waitFor("[Pause]")
        click("Pause")
        assertTrue(waitFor("[Play]").contains("[Play]"))
    }

    /** Opens the story menu and taps [item]. */
    private fun more(item: String) {
        // Waits for the byline, so this helper only works on a story screen.
        waitFor("Mara Lindqvist")
        menuFrames()
        click("More")
        waitFor(item)
        click(item)
    }

    /** Drags from the middle of the text [on] to the screen's left edge. */
    private fun swipeLeft(on: String) {
        // Returns the Compose root and the node whose text is exactly [on], searched in each
        // unmerged tree.
        val (root, node) = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == on } }?.let { r to it }
        }
        val y = node.boundsInRoot.center.y
        // The drag starts at 80% of the root view's width.
        val x0 = root.view.width * 0.8f
        val t = android.os.SystemClock.uptimeMillis()
        // All events share the down time t, and each event's time is t plus dt.
        fun touch(action: Int, x: Float, dt: Long) = root.view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + dt, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, x0, 0)
        // Ten moves, each a tenth of x0 further left and 16 ms apart. With x0 = 800 they run 720,
        // 640, ... 0 over 160 ms.
        for (i in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, x0 - i * x0 / 10, i * 16L)
        // The finger lifts at the left edge 176 ms after going down.
        touch(android.view.MotionEvent.ACTION_UP, 0f, 176)
    }

    /** A menu left open would go on polling in the next test's launch (its activity lives on): the screen is disposed. */
    @After fun closeScreen() {
        // Only a Compose view that is the content frame's first child is disposed. Root views laid
        // out another way are left as they are.
        for (v in ScreenProbe.rootViews()) (v.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? AbstractComposeView)?.disposeComposition()
    }

    @Test fun aTappedPictureOpensTheViewerAndAPinchZoomsIt() {
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        // The page's script hands the tapped picture to the bridge (a WebView under Robolectric runs no script).
        val bridge = shadowOf(ScreenProbe.rootViews().firstNotNullOf { webView(it) }).getJavascriptInterface("RoaxApp") as WebAppBridge
        val base = System.getProperty("roax.base")
        // Hands over two pictures with index 1, so the viewer opens on the second: "2 / 2" with
        // its caption.
        bridge.images("""[{"src":"$base/a.jpg","cap":"Delegates arrive"},{"src":"$base/b.jpg","cap":"The talks' venue"}]""", 1)
        assertTrue(waitFor("2 / 2").contains("The talks' venue"))
        // The viewer's window is the last root view. single throws unless it holds exactly one
        // Compose root.
        val viewer = composeRoots(ScreenProbe.rootViews().last()).single() as View
        pinch(viewer)
        pinch(viewer)   // a second pinch zooms on (a tap would zoom back out)
        // Returns as soon as the caption is gone, or after 3 s.
        val zoomed = ScreenProbe.settle(3000) { !it.contains("The talks' venue") }
        assertTrue(zoomed.toString(), zoomed.contains("2 / 2") && !zoomed.contains("The talks' venue"))   // the caption hides while zoomed
    }

    @Test fun aLiveStoryShowsAChangeMadeOnTheServer() {
        launch("news-app://go/article/1033")
        waitFor("Counting has begun")
        val update = "<p>Counting has begun at the sports centre.</p><p>The first ward has declared.</p>"
        // POSTs new content for story 1033 to the test server's posts endpoint. The server must
        // answer 200.
        val c = java.net.URL(System.getProperty("roax.base") + "/wp-json/wp/v2/posts/1033").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(org.json.JSONObject().put("content", update).toString().toByteArray()) }
        assertEquals(200, c.responseCode)
        // The poll asks every 30 seconds; the page's script (none runs under Robolectric) counts 2 changed paragraphs.
        val web = shadowOf(ScreenProbe.rootViews().firstNotNullOf { webView(it) })
        // A 45 s wait spans at least one 30 s poll. The poll hands the new content to the page's
        // script.
        ScreenProbe.settle(45000) { web.lastEvaluatedJavascript.orEmpty().contains("The first ward has declared") }
        // Answers the script call with "2", standing in for the count the page's script would
        // return.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("2")
        waitFor("Updated: 2 changes")
        click("Updated: 2 changes. Show")
        ScreenProbe.settle(2000)
        assertTrue(articleHtml().contains("The first ward has declared."))
    }

    /**
     * A 420dp-high, xhdpi screen makes the story's column short enough to scroll.
     */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h420dp-xhdpi")
    fun readingAWhileSendsTheProgressAndTheServerOffersToContinue() {
        signIn("reader@example.com")
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        val column = storyColumn()   // halfway down
        // Scrolls by half the column's maximum scroll, so the reported progress should be near 50.
        column.config[SemanticsActions.ScrollBy].action!!.invoke(0f, column.config[SemanticsProperties.VerticalScrollAxisRange].maxValue() / 2)
        // The tracker counts a second at a time (real time here) and sends every 20.
        ScreenProbe.settle(30000) { serverLog.readText().contains("POST /wp-json/roax/v1/reading") }
        val c = java.net.URL(System.getProperty("roax.base") + "/wp-json/roax/v1/continue").openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + SessionStore.getToken())
        val offer = org.json.JSONObject(c.inputStream.bufferedReader().readText())
        assertEquals(1001, offer.getJSONObject("story").getInt("id"))
        // Progress must fall between 40 and 60 to allow for where the halfway scroll lands.
        assertTrue(offer.toString(), offer.getInt("progress") in 40..60)
    }

    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h420dp-xhdpi")
    fun thePageRevealsEachElementAsTheReadingReachesIt() {
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        val web = ScreenProbe.rootViews().firstNotNullOf { webView(it) }
        (shadowOf(web).getJavascriptInterface("RoaxApp") as WebAppBridge).reveal("[0, 20, 100000]")   // the page's elements' tops (CSS px)
        ScreenProbe.settle(500)
        val column = storyColumn()
        // Scrolls 20 CSS px converted with the screen density. On xhdpi that density is 2, so this
        // is 40 px, which reaches the second element's top.
        column.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 20f * web.resources.displayMetrics.density)
        ScreenProbe.settle(1000) { shadowOf(web).lastEvaluatedJavascript.orEmpty().contains("rxReveal(1)") }
        // Index 1 is the second element. rxReveal(2) must not be called.
        assertEquals("window.rxReveal&&rxReveal(1)", shadowOf(web).lastEvaluatedJavascript)   // the third is still below
    }

    /** The story's scrolling column (on a short screen it scrolls). */
    private fun storyColumn(): SemanticsNode = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r ->
        find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
            n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Trade talks resume after a three-week pause" } } }
    }

    /** Two fingers on [v]'s middle move apart. */
    private fun pinch(v: View) {
        val down = android.os.SystemClock.uptimeMillis()
        fun event(action: Int, fingers: Int, spread: Float): android.view.MotionEvent {
            val props = Array(fingers) { android.view.MotionEvent.PointerProperties().apply { id = it; toolType = android.view.MotionEvent.TOOL_TYPE_FINGER } }
            // Finger 0 sits spread px left of the middle and finger 1 spread px right, so the
            // fingers are 2 × spread apart.
            val coords = Array(fingers) { android.view.MotionEvent.PointerCoords().apply { x = v.width / 2f + (if (it == 0) -spread else spread); y = v.height / 2f; pressure = 1f; size = 1f } }
            return android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, fingers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // Puts pointer index 1 into the action, marking the second finger as the one going down or
        // up.
        val second = 1 shl android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT
        v.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 1, 40f))
        // The second finger lands, starting the pinch with the fingers 80 px apart.
        v.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_POINTER_DOWN or second, 2, 40f))
        // The fingers move apart to 120, 180 and 240 px, with a settle between moves so the
        // gesture detector sees each step.
        for (spread in listOf(60f, 90f, 120f)) { ScreenProbe.settle(100); v.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, 2, spread)) }
        v.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_POINTER_UP or second, 2, 120f))
        // The first finger's ACTION_UP ends the gesture after the second finger has lifted.
        v.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 1, 120f))
    }

    /** The HTML that the reader's WebView was given. */
    private fun articleHtml(): String {
        val web = ScreenProbe.rootViews().firstNotNullOfOrNull { webView(it) }
        // Returns the HTML of the last loadDataWithBaseURL call on the first WebView. If no
        // WebView is on screen, it throws with the texts shown.
        return checkNotNull(web) { "no WebView on screen: ${ScreenProbe.texts()}" }.let { shadowOf(it).lastLoadDataWithBaseURL.data }
    }

    private fun webView(v: View): WebView? =
        if (v is WebView) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) } else null

    /** Sets the text of the editable field labelled [label] (its SetText action). */
    private fun type(label: String, text: String) {
        // An editable node counts as the field when it or any descendant has a text exactly equal
        // to [label]. The unmerged tree is searched.
        val node = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOfOrNull { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.SetText) != null && hasText(n, label) }
        }
        // SetText replaces the field's whole text, so no keystrokes are sent.
        checkNotNull(node) { "no field labelled $label in ${ScreenProbe.texts()}" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * Checks the node's own texts first, then its children recursively.
     */
    private fun hasText(n: SemanticsNode, label: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || n.children.any { hasText(it, label) }
}
