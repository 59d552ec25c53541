package com.norlator.app

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norlator.app.ScreenProbe.composeRoots
import com.norlator.app.ScreenProbe.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import app.news.SessionStore
import app.news.ApiClient
import kotlinx.coroutines.runBlocking
import java.io.File

/** Comments, the community feed, likes, a note and a person's page, invites and tips, against the stand-in. */
class CommunityTest : AppTest() {
    @Test fun aStorysCommentsListAndASignedInReadersCommentPostsAndShows() {
        launch("news-app://go/comments/1001")
        assertTrue(waitFor("Thanks for covering this").any { it.startsWith("Thanks for covering this, it has been going on") })
        // Reading the thread works without a session; the comment is posted only after signIn,
        // from a freshly launched thread.
        signIn("cara.comments@example.com")
        launch("news-app://go/comments/1003")
        waitFor("Add a comment")
        // The field is filled through its SetText semantics action, not typed key by key.
        type("comment-field", "The border crossing was much quicker this morning.")
        click("Post")
        val texts = waitFor("Comment posted")
        assertTrue(texts.contains("The border crossing was much quicker this morning."))
    }

    @Test fun aLongThreadLoadsItsNextPageWhenScrolledToItsEnd() {
        signIn("pat.pages@example.com")
        // These comments are posted through the API under the new session. Being the newest, they
        // fill the first page, so the thread's older comments can only arrive with a second
        // request.
        runBlocking { repeat(20) { ApiClient.postForm("roax/v1/comments", mapOf("post" to 1005, "text" to "Early voting note ${it + 1}")) } }
        launch("news-app://go/comments/1005")
        waitFor("Early voting note 20")
        assertTrue(!serverLog.readText().contains("comments?post=1005&page=2"))   // the stand-in pages by 20: the two older comments wait
        // A scroll far larger than the list reaches its end, which should request page 2. The
        // settle waits until the log shows that request answered, and the second scroll reaches
        // the items it added.
        node("comments").config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100000f)
        ScreenProbe.settle(5000) { serverLog.readText().contains("comments?post=1005&page=2 -> 200") }
        node("comments").config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100000f)
        assertTrue(waitFor("We need more reporting like this.").contains("Good explainer, very clear."))
    }

    @Test fun twoPicturesPickedAtOnceAreAttachedAndTheCommentShowsOne() {
        signIn("pip.pictures@example.com")
        val activity = launch("news-app://go/comments/1006")
        waitFor("Add a comment")
        type("comment-field", "The new playground is finished, photo attached.")
        click("Add a picture")
        // Two files come back, the second only in the result's ClipData, so both delivery paths
        // are exercised.
        answerPhotoPicker(activity, 2)
        waitFor("Pictures added: 2")
        click("Post")
        val texts = waitFor("Comment posted")
        // The log line proves that the picture was uploaded through the comments/image endpoint,
        // not only shown.
        assertTrue(texts.contains("[Comment picture]") && serverLog.readText().contains("POST /wp-json/roax/v1/comments/image -> 200"))
    }

    @Test fun aReplyAppearsUnderTheCommentItAnswers() {
        signIn("rex.replies@example.com")
        launch("news-app://go/comments/1001")
        val before = waitFor("Good explainer, very clear.")
        // The parent is found by prefix because its full text is longer than the waited-for
        // fragment.
        val parent = before.first { it.startsWith("Thanks for covering this") }
        clickInComment(parent, "Reply")
        waitFor("Replying to Eli B.")
        type("comment-field", "Agreed, the follow-up was just as good.")
        click("Post")
        waitFor("Comment posted")
        val texts = waitFor("Agreed, the follow-up")
        val reply = texts.indexOf("Agreed, the follow-up was just as good.")
        // The texts come back in tree order. A reply index between the parent's and the following
        // comment's index therefore means the reply is nested under its parent.
        assertTrue(texts.indexOf(parent) < reply && reply < texts.indexOf(before.first { it.startsWith("I would like to see the full") }))   // before the next comment
    }

    @Test fun theReadersOwnCommentCanBeEditedAndDeleted() {
        signIn("eda.edits@example.com")
        // Creating the comment under this reader's session makes it the reader's own, so its menu
        // offers Edit and Delete.
        runBlocking { ApiClient.postForm("roax/v1/comments", mapOf("post" to 1007, "text" to "The bus lane opens in May.")) }
        launch("news-app://go/comments/1007")
        waitFor("The bus lane opens in May.")
        // The ⋯ menu is a popup, so frames are paused before it opens; they stay paused until the
        // @After hook.
        menuFrames()
        clickInComment("The bus lane opens in May.", "⋯")
        waitFor("Edit")
        click("Edit")
        waitFor("Editing your comment")
        type("comment-field", "The bus lane opens in June.")
        click("Post")
        waitFor("Comment updated")
        waitFor("The bus lane opens in June.")
        clickInComment("The bus lane opens in June.", "⋯")
        waitFor("Delete")
        click("Delete")
        waitFor("Delete this comment?")
        // The second Delete answers the "Delete this comment?" confirmation that the first one
        // opened.
        click("Delete")
        assertTrue("The bus lane opens in June." !in waitFor("Comment deleted"))
        // The comment's id is not known here, so any numeric id is accepted.
        assertTrue(serverLog.readText().contains(Regex("DELETE /wp-json/roax/v1/comments/\\d+ -> 200")))
    }

    @Test fun anothersCommentCanBeLikedAndReported() {
        signIn("lou.likes@example.com")
        launch("news-app://go/comments/1008")
        val texts = waitFor("Agree with the point about wal")
        val text = texts.first { it.startsWith("Agree with the point about wal") }
        // Two likes tapped one after the other: each reloads the thread, one load at a time (no comment twice in the list).
        val likes = { Regex("POST /wp-json/roax/v1/comments/\\d+/like -> 200").findAll(serverLog.readText()).count() }
        // Every test run against the same server appends to one log, so the check compares counts
        // before and after instead of expecting an absolute number.
        val before = likes()
        clickInComment(text, "Like")
        clickInComment(texts.first { it.startsWith("We need more reporting") }, "Like")
        // Both likes count as done only once two "Liked · " labels are on screen together.
        val after = ScreenProbe.settle(15000) { now -> now.count { it.startsWith("Liked · ") } == 2 }
        assertEquals(before + 2, likes())
        // Exactly one copy of the liked comment shows that the two reloads did not add it to the
        // list twice.
        assertEquals(1, after.count { it == text })
        menuFrames()
        clickInComment(text, "⋯")
        waitFor("Report")
        click("Report")
        waitFor("Thanks, we’ll take a look.")
        assertTrue(serverLog.readText().contains(Regex("\\[comment report R-\\w+]")))
    }

    @Test fun aStoryWithCommentsClosedSaysSo() {
        launch("news-app://go/comments/1026")
        val texts = waitFor("Comments are closed.")
        // The closed thread still lists its existing comments but offers no field to add one.
        assertTrue("Add a comment" !in texts && texts.any { it.startsWith("Does anyone know when the cons") })
    }

    @Test fun theCommunityFeedShowsNotesAndASignedInReadersPostJoinsIt() {
        signIn("nia.notes@example.com")
        launch("news-app://go/community/new")
        waitFor("What should readers know?")
        type("note-text-field", "Our street flooded again last night, anyone else?")
        click("Post")
        waitFor("Posted to Community")
        // launch() without a url opens home, which openCommunity needs as its starting point.
        launch()
        openCommunity()
        val texts = waitFor("Our street flooded again last night")
        assertTrue(texts.contains("Our street flooded again last night, anyone else?") && texts.contains("Top voices") && texts.any { it.startsWith("New from me:") })
    }

    @Test fun aTipWithAPhotoNeedsTheTickThenReachesTheNewsroom() {
        val activity = launch("news-app://go/tip")
        waitFor("Tell us what you know.")
        type("tip-text", "The bridge works are running two months late.")
        click("Add a picture")
        answerPhotoPicker(activity)
        waitFor("Pictures added: 1")
        click("Send")
        // The first Send without the tick is refused, and the tip only goes out after the box is
        // ticked.
        assertTrue(waitFor("Please tick the box to confirm.").contains("Please tick the box to confirm."))
        click("I have read how you handle tips")
        click("Send")
        assertTrue(waitFor("your tip reached the newsroom").any { it.contains("your tip reached the newsroom") })
        // "1 file(s)" matches the single picture attached above.
        assertTrue(serverLog.readText().contains(Regex("\\[tip T-\\w+] 1 file\\(s\\)")))
    }

    @Test fun anEmptyCommentIsRefused() {
        signIn("eli.empty@example.com")
        launch("news-app://go/comments/1018")
        waitFor("Add a comment")
        type("comment-field", "   ")
        ScreenProbe.settle(500)
        // The Disabled check reads the merged tree, where the button's label and its click action
        // sit on one node.
        assertTrue(disabled("Post"))   // a blank comment can't be posted
        type("comment-field", "a")     // one letter: the stand-in refuses it (rest_invalid_param), the app says so in its words
        ScreenProbe.settle(500)
        click("Post")
        assertTrue(waitFor("Please check what you entered").contains("Please check what you entered and try again."))
        // The 400 in the log shows the one-letter text reached the server and was rejected there,
        // not in the app.
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/comments -> 400"))
    }

    @Test fun aLikeOfACommunityPostSendsAndShows() {
        signIn("lia.likes@example.com")
        launch()
        openCommunity()
        waitFor("Top voices")
        // "Like" clicks the first element found with that label, which is a note in the feed.
        click("Like")
        // \S* accepts anything after /like up to the space, such as a query string.
        ScreenProbe.settle(3000) { serverLog.readText().contains(Regex("/roax/v1/app/community/\\d+/like\\S* -> 200")) }
        assertTrue(serverLog.readText().contains(Regex("/roax/v1/app/community/\\d+/like\\S* -> 200")))
        // textsTagged collects the text of the like counter, and "1" is expected once this
        // reader's like is counted.
        ScreenProbe.settle(3000) { textsTagged("note-like-").contains("1") }
        assertTrue(textsTagged("note-like-").contains("1"))
    }

    @Test fun aReportOfACommunityPostSendsAndTheSheetSaysSo() {
        signIn("rio.reports@example.com")
        launch()
        openCommunity()
        waitFor("Top voices")
        menuFrames()
        // The menu button is found by tag prefix because its full tag carries the note's id; its
        // OnClick is called directly.
        val menu = checkNotNull(tagged("note-menu-")) { "no note menu in ${ScreenProbe.texts()}" }
        menu.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("Share")
        click("Share")   // the note card's menu entry that opens the report sheet (noteSheet)
        waitFor("Why are you reporting this post?")
        click("Spam or advertising")
        ScreenProbe.settle(500)
        click("Next")
        waitFor("Tell us more")
        click("Next")
        waitFor("Check and send")
        click("I confirm this report is accurate and made in good faith")
        ScreenProbe.settle(500)
        click("Send report")
        val texts = waitFor("Thanks for telling us")
        assertTrue(texts.any { it.startsWith("We’ve received your report R-") })
        assertTrue(serverLog.readText().contains(Regex("POST /wp-json/roax/v1/app/community/\\d+/report -> 200")))
    }

    @Test fun postsHiddenAfterAReportComeBackWithShowThem() {
        signIn("hana.hidden@example.com")
        // The first page of notes is fetched with the signed-in session so that the two reports
        // below are filed by this same reader.
        val notes = runBlocking { ApiClient.getJson("roax/v1/app/community", mapOf("page" to 1), true) }.getJSONArray("notes")
        val hidden = (0..1).map { notes.getJSONObject(it) }
        // hide=true asks for the reported notes to be hidden from this reader, which is what the
        // banner checked below reports.
        runBlocking { for (n in hidden) ApiClient.postForm("roax/v1/app/community/${n.getInt("id")}/report", mapOf("reason" to "spam", "hide" to true, "confirm" to true)) }
        launch()
        openCommunity()
        // Only the first 40 characters are kept, and startsWith is used, so matching needs only a
        // prefix of the note's text.
        val text = hidden[0].getString("text").take(40)
        assertTrue(waitFor("You hid 2 posts you reported.").none { it.startsWith(text) })
        click("Show them")
        assertTrue(waitFor(text).any { it.startsWith(text) })
    }

    /**
     * This runs after every test, including those that never paused frames.
     */
    @After fun unpauseFrames() = ShadowChoreographer.setPaused(false)

    @Test fun aNoteAndAPersonsPageOpen() {
        signIn("pia.people@example.com")
        launch()
        openCommunity()
        val note = waitFor("New from me:").first { it.startsWith("New from me:") }
        // Clicking the note's own text opens its page. Having no "Top voices" there shows that the
        // feed was left.
        click(note)
        val page = waitFor("Post")
        assertTrue(page.contains(note) && "Top voices" !in page)
        // The person's id is taken from the last "[user N]" entry in the server log.
        val id = Regex("\\[user (\\d+)]").findAll(serverLog.readText()).last().groupValues[1]
        launch("news-app://go/people/$id")
        assertTrue(waitFor("Pia People").contains("Pia People"))
    }

    @Test fun inviteShowsTheReadersCodeAndRedeemsAFriends() {
        signIn("ivo.invites@example.com")
        launch("news-app://go/invite")
        val code = waitFor("Your code: ").first { it.startsWith("Your code: ") }.removePrefix("Your code: ")
        // A second reader signs in, and the first reader's code is entered on that second reader's
        // invite screen.
        signIn("rue.redeems@example.com")
        launch("news-app://go/invite")
        waitFor("Your code: ")
        type("invite-code", code)
        ScreenProbe.settle(500)
        click("Redeem")
        assertTrue(waitFor("thanks to Ivo Invites").any { it.contains("You have R+ for 7 days, thanks to Ivo Invites") })
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/invite/redeem -> 200"))
    }

    /** Signs in through the app's sign-in screen with the code the stand-in prints to its log. */
    override fun signIn(email: String) {
        launch("news-app://go/signin")
        ScreenProbe.settle(15000) { now -> now.contains("Email me a sign-in link") }
        type("signin-email", email)
        ScreenProbe.settle(500)
        click("Email me a sign-in link")
        waitFor("enter the code")
        // \Q…\E makes the dots in the address match literally. last() takes the newest code,
        // because the log keeps every earlier mail.
        val code = Regex("\\[mail to \\Q$email\\E].*code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
        type("signin-code", code)
        ScreenProbe.settle(500)
        click("Sign in")
        // The settle ends as soon as the session flag turns true; the check after it fails with
        // the screen's texts if it never does.
        ScreenProbe.settle(5000) { SessionStore.signedIn.value }
        check(SessionStore.signedIn.value) { "not signed in: ${ScreenProbe.texts()}" }
    }

    /** Answers the system photo picker that [activity] started with [count] small JPEGs. */
    private fun answerPhotoPicker(activity: Activity, count: Int = 1) {
        // Each file is a 40×30 bitmap saved as a JPEG at quality 90 in the cache directory, so
        // count 2 gives picked1.jpg and picked2.jpg.
        val photos = (1..count).map { i -> Uri.fromFile(File(app.cacheDir, "picked$i.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }) }
        val result = Intent().setData(photos[0])
        // With count 2 the data holds picked1, and the ClipData holds picked1 followed by picked2.
        // With count 1 there is no ClipData at all.
        if (count > 1) result.clipData = ClipData.newRawUri(null, photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Takes the next intent the activity started for a result and answers it with RESULT_OK
        // and the files.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
    }

    /** Clicks the button labelled [label] in the comment (its block, tagged comment-ID) whose text is [text]. */
    private fun clickInComment(text: String, label: String) {
        // This gathers a node's own Text values and then those of all its descendants in the
        // unmerged tree.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        // The first node tagged "comment-" plus digits whose gathered texts include text exactly
        // is taken as the comment's block.
        val block = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOfOrNull { r ->
            find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.TestTag)?.matches(Regex("comment-\\d+")) == true && text in texts(n) }
        }
        // Only clickable nodes inside that block are searched. A label of "Like" also matches a
        // text such as "Like · 3".
        val button = block?.let { find(it) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).any { t -> t == label || t.startsWith("$label ·") } } }
        checkNotNull(button) { "no '$label' in the comment '$text' in ${ScreenProbe.texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Sets the text of the editable field tagged [tag] (its SetText action). */
    private fun type(tag: String, text: String) {
        // The node must carry a SetText action; if it does not, the !! throws.
        node(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Whether the clickable element labelled [label] is disabled. */
    private fun disabled(label: String): Boolean = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOf { r ->
        find(r.semanticsOwner.rootSemanticsNode) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    }.config.getOrNull(SemanticsProperties.Disabled) != null

    /** Home's community picks (item 2 of the home list): their "Community →" opens the community feed (AppNavigator.openCommunity). */
    private fun openCommunity() {
        waitFor("Trade talks resume")
        // Index 2 is the home list's third item. Scrolling it into view lets the list compose it
        // before its link is looked for.
        node("home-list").config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        waitFor("From the newsroom")
        click("Community →")
    }

    private fun node(tag: String): SemanticsNode {
        // The roots are searched from last to first, so when two roots carry the same tag, the
        // later root's node wins.
        val node = ScreenProbe.rootViews().flatMap { composeRoots(it) }.reversed().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        return checkNotNull(node) { "nothing tagged $tag in ${ScreenProbe.texts()}" }
    }

    /** The first element whose tag starts with [prefix]. */
    private fun tagged(prefix: String): SemanticsNode? = ScreenProbe.rootViews().flatMap { composeRoots(it) }.firstNotNullOfOrNull { r ->
        find(r.semanticsOwner.unmergedRootSemanticsNode) { n -> n.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true }
    }

    /** The texts inside the elements whose tag starts with [prefix]. */
    private fun textsTagged(prefix: String): List<String> = ScreenProbe.rootViews().flatMap { composeRoots(it) }.flatMap { r ->
        fun walk(n: SemanticsNode): List<String> = if (n.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true)
            // Once a node's tag matches, only its direct children's texts and then its own are
            // taken, and the walk stops descending there.
            n.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            else n.children.flatMap { walk(it) }
        // Matching nodes from every root are combined into a single list.
        walk(r.semanticsOwner.unmergedRootSemanticsNode)
    }
}
