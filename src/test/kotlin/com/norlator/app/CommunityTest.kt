package com.norlator.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import app.news.SessionStore
import java.io.File

/** Issue 11: a story's comments and the community feed from the stand-in; a signed-in reader posts a comment and a community post. */
class CommunityTest : AppTest() {
    @Test fun aStorysCommentsListAndASignedInReadersCommentPostsAndShows() {
        launch("news-app://go/comments/1001")
        assertTrue(waitFor("Thanks for covering this").any { it.startsWith("Thanks for covering this, it has been going on") })
        signIn("cara.comments@example.com")
        launch("news-app://go/comments/1003")
        waitFor("Add a comment")
        type("comment-field", "The border crossing was much quicker this morning.")
        click("Post")
        val texts = waitFor("Comment posted")
        assertTrue(texts.contains("The border crossing was much quicker this morning."))
    }

    @Test fun theCommunityFeedShowsNotesAndASignedInReadersPostJoinsIt() {
        signIn("nia.notes@example.com")
        launch("news-app://go/community/new")
        waitFor("What should readers know?")
        type("note-text-field", "Our street flooded again last night, anyone else?")
        click("Post")
        waitFor("Posted to Community")
        launch()
        waitFor("Trade talks resume")
        click("Latest")
        val texts = waitFor("Our street flooded again last night")
        assertTrue(texts.contains("Our street flooded again last night, anyone else?") && texts.contains("Top voices") && texts.any { it.startsWith("New from me:") })
    }

    @Test fun aTipNeedsTheTickThenReachesTheNewsroom() {
        launch("news-app://go/tip")
        waitFor("Tell us what you know.")
        type("tip-text", "The bridge works are running two months late.")
        click("Send")
        assertTrue(waitFor("Please tick the box to confirm.").contains("Please tick the box to confirm."))
        click("I have read how you handle tips")
        click("Send")
        assertTrue(waitFor("your tip reached the newsroom").any { it.contains("your tip reached the newsroom") })
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/forms/tips -> 200"))
    }

    private val serverLog get() = File("target/test-server-" + System.getProperty("roax.base")!!.substringAfterLast(':') + ".log")

    /** Signs in through the app's sign-in screen with the code the stand-in prints to its log. */
    private fun signIn(email: String) {
        launch("news-app://go/signin")
        ScreenProbe.settle(15000) { now -> now.contains("Email me a sign-in link") }
        type("signin-email", email)
        ScreenProbe.settle(500)
        click("Email me a sign-in link")
        waitFor("enter the code")
        val code = Regex("\\[mail to \\Q$email\\E].*code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
        type("signin-code", code)
        ScreenProbe.settle(500)
        click("Sign in")
        ScreenProbe.settle(5000) { SessionStore.signedIn.value }
        check(SessionStore.signedIn.value) { "not signed in: ${ScreenProbe.texts()}" }
    }

    /** Sets the text of the editable field tagged [tag] (its SetText action). */
    private fun type(tag: String, text: String) {
        val node = ScreenProbe.rootViews().flatMap { roots(it) }.reversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        checkNotNull(node) { "no field tagged $tag in ${ScreenProbe.texts()}" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun find(n: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(n)) n else n.children.firstNotNullOfOrNull { find(it, test) }
}
