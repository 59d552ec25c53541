package com.norlator.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Issue 10: reading a story, its changes, reporting an error, pages and the contact form. */
class ReadingTest : AppTest() {
    private val serverLog get() = File("target/test-server-" + System.getProperty("roax.base")!!.substringAfterLast(':') + ".log")

    @Test fun openingAStoryFromHomeShowsItsTitleBylineAndBody() {
        launch()
        waitFor("Trade talks resume after a three-week pause")
        click("Trade talks resume after a three-week pause")
        val texts = waitFor("Mara Lindqvist")
        assertTrue(texts.contains("Trade talks resume after a three-week pause"))
        assertTrue(texts.any { it.startsWith("Mara Lindqvist") && it.contains("min read") })
        assertTrue(articleHtml().contains("Delegations from eleven countries met again on Monday"))
    }

    @Test fun changesShowWhatDiffersBetweenTwoVersions() {
        launch("news-app://go/changes/1001")
        val texts = waitFor("More details will follow as the story develops.")
        assertTrue(texts.contains("1 paragraph added"))
        assertEquals("Added", texts[texts.indexOf("More details will follow as the story develops.") - 1])
    }

    @Test fun aPageShowsItsText() {
        launch("news-app://go/page/about")
        waitFor("About us")
        assertTrue(articleHtml().contains("The Northfield Times is an independent daily"))
    }

    @Test fun theContactFormAsksForEmptyRequiredFieldsThenSends() {
        launch("news-app://go/page/contact")
        waitFor("Send message")
        click("Send message")
        assertTrue(waitFor("Please enter your name.").contains("Please write a message."))
        type("Name", "Ada Reader")
        type("Email", "ada@example.com")
        type("Message", "The tide table on the weather page is a day behind.")
        click("Feedback on a story")
        click("Send message")
        assertTrue(waitFor("Thanks, we have your message").any { it.startsWith("Thanks, we have your message") })
        assertTrue(serverLog.readText().contains("ada@example.com: The tide table on the weather page is a day behind."))
    }

    @Test fun shareHandsTheStorysTitleAndLinkToTheChooser() {
        val activity = launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        click("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Trade talks resume after a three-week pause", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(System.getProperty("roax.base") + "/world/trade-talks-resume-after-a-three-week-pause/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The HTML that the reader's WebView was given. */
    private fun articleHtml(): String {
        val web = ScreenProbe.rootViews().firstNotNullOfOrNull { webView(it) }
        return checkNotNull(web) { "no WebView on screen: ${ScreenProbe.texts()}" }.let { shadowOf(it).lastLoadDataWithBaseURL.data }
    }

    private fun webView(v: View): WebView? =
        if (v is WebView) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) } else null

    /** Sets the text of the editable field labelled [label] (its SetText action). */
    private fun type(label: String, text: String) {
        val node = ScreenProbe.rootViews().flatMap { roots(it) }.firstNotNullOfOrNull { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.SetText) != null && hasText(n, label) }
        }
        checkNotNull(node) { "no field labelled $label in ${ScreenProbe.texts()}" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun hasText(n: SemanticsNode, label: String): Boolean =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } || n.children.any { hasText(it, label) }

    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun find(n: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(n)) n else n.children.firstNotNullOfOrNull { find(it, test) }
}
