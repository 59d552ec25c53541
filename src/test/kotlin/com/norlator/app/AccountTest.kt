package com.norlator.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.news.MembershipChecker
import app.news.SessionStore
import com.norlator.app.ScreenProbe.composeRoots
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

/** E-mail sign-in against the stand-in server (it prints the code to its log), then the account screens. */
class AccountTest : AppTest() {
    @Test fun signingInByEmailCodeKeepsTheSessionAndShowsTheAccount() {
        signIn("ada.reader@example.com")
        open("account")   // a new activity: the session is read from the app's session store
        assertTrue(waitFor("Sign out").containsAll(listOf("Profile", "Security", "Sign out")))
        open("profile")
        assertTrue(waitFor("Ada Reader").contains("Ada Reader"))   // the name the server made from the address
    }

    @Test fun openingTheMailedLinkSignsIn() {
        val link = askForCode("hal.link@example.com").groupValues[1]   // news-app://linkin/<token>, as the mail app opens it
        open(link)
        assertTrue(waitFor("Signed in").contains("Signed in"))
        open("profile")
        assertTrue(waitFor("Hal Link").contains("Hal Link"))
    }

    @Test fun aSessionTheServerEndedSignsTheReaderOut() {
        signIn("ian.ended@example.com")
        // signed out elsewhere: the server no longer knows the stored session
        (URL(System.getProperty("roax.base") + "/wp-json/roax/v1/app/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; setRequestProperty("Authorization", "Bearer " + SessionStore.token); check(responseCode == 200) }
        open("profile")   // roax/v1/me answers 401 roax_auth
        assertTrue(waitFor("Sign in to see this").contains("Sign in to see this."))
        assertFalse(SessionStore.signedIn.value || SessionStore.token != null)
    }

    @Test fun aWrongCodeShowsTheServersError() {
        askForCode("bea.wrong@example.com")
        type("signin-code", "000000")
        click("Sign in")
        assertTrue(waitFor("expired or was already used").any { it.startsWith("This sign-in link or code has expired") })
        assertFalse(SessionStore.signedIn.value)
    }

    @Test fun profileChangesAreSavedOnTheServer() {
        signIn("cal.profile@example.com")
        open("profile")
        waitFor("Cal Profile")
        type("profile-name", "Cal Newname")
        click("Save")
        assertTrue(waitFor("Profile saved").contains("Profile saved"))
        open("profile")   // loaded again from roax/v1/me
        assertTrue(waitFor("Cal Newname").contains("Cal Newname"))
    }

    @Test fun privacyDeletesTheAccountAfterTheConfirmWord() {
        signIn("dee.delete@example.com")
        open("privacy")
        waitFor("Delete my account")
        click("Delete my account")
        waitFor("Type DELETE to confirm")
        type("", "delete", label = "Type DELETE to confirm")
        ScreenProbe.settle(300)
        assertTrue(SemanticsProperties.Disabled in deleteButton().config)   // the confirm stays off until DELETE itself is typed
        type("", "DELETE", label = "Type DELETE to confirm")
        ScreenProbe.settle(300)
        assertFalse(SemanticsProperties.Disabled in deleteButton().config)
        click("Delete")
        assertTrue(waitFor("Your account was deleted").contains("Your account was deleted."))
        assertFalse(SessionStore.signedIn.value)
    }

    @Test fun theAccountHubsPlanRowsOpenSubscriptionGiftLinksAndInvite() {
        signIn("ivy.rows@example.com")
        MembershipChecker.memberFlowRef.value = true   // test-only: a member sees the gift links row (billing itself answers unpaid)
        for ((row, shows) in listOf("Subscription" to "You don’t have a subscription.", "Gift links" to "Gift links left this month: 0", "Invite friends" to "Your code: ")) {
            open("account")
            waitFor(row)
            click(row)
            assertTrue(waitFor(shows).any { it.startsWith(shows) })
        }
    }

    @Test fun newslettersSubscribeAndUnsubscribe() {
        signIn("eve.letters@example.com")
        open("newsletters")
        waitFor("The Morning")
        type("", "eve.letters@example.com", label = "The Morning")
        clickIn("newsletter-morning", "Sign up")
        assertTrue(waitFor("You’re subscribed").any { it.startsWith("You’re subscribed") })   // the reader's own address needs no confirming
        open("mynewsletters")
        waitFor("Sent to eve.letters@example.com")
        assertTrue(isOn("newsletter-nl_morning"))
        node("newsletter-nl_morning").config[SemanticsActions.OnClick].action!!.invoke()   // off: roax/v1/me/prefs nl_morning=false
        ScreenProbe.settle(1000)
        open("mynewsletters")   // loaded again from the server
        waitFor("Sent to eve.letters@example.com")
        assertFalse(isOn("newsletter-nl_morning"))
    }

    @Test fun securityListsSessionsAndPasskeysAndTurnsTwoStepOnWithItsQrCodeThenSignInAsksForIt() {
        signIn("fay.secure@example.com")
        open("security")
        val shown = waitFor("Where you’re signed in")
        assertTrue(shown.contains("Passkeys") && shown.any { it.endsWith("This device") })   // this session, from roax/v1/security
        click("Turn on two-step")
        assertTrue(waitFor("Set-up key").contains("Set-up key") && node("qr").children.isNotEmpty())
        val code = Regex("\\[authenticator for fay.secure@example.com] code to turn on 2-step: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
        type("", code, label = "Scan this")
        click("Turn on")
        assertTrue(waitFor("Recovery codes").contains("Recovery codes"))
        open("security")   // loaded again from the server
        assertTrue(waitFor("recovery codes left").contains("On. 8 recovery codes left."))
        open("account")
        click("Sign out")   // SignOutCoroutine: roax/v1/app/logout, then the session is cleared
        waitFor("Signed out")
        assertFalse(SessionStore.signedIn.value)
        type("signin-code", askForCode("fay.secure@example.com").groupValues[2])   // 2-step on: the code answers a ticket, then the authenticator's code
        ScreenProbe.settle(500)
        click("Sign in")
        waitFor("authenticator app")
        type("tfa-code", Regex("\\[authenticator for fay.secure@example.com] 2-step code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1])
        assertTrue(waitFor("Signed in").contains("Signed in") && SessionStore.signedIn.value)
    }

    @Test fun subscribeShowsThePlansAndAPurchaseEndsUnpaidAsSubscriptionAndGiftsShow() {
        signIn("gus.plan@example.com")
        open("subscribe?post=1")
        assertTrue(waitFor("Just this story").containsAll(listOf("Annual", "Monthly", "Gift pass")))   // the plans, with the story's own
        click("Monthly")
        assertTrue(waitFor("Checkout is not available").contains("Checkout is not available right now."))   // billing answers unpaid, no payment page
        assertTrue(serverLog.readText().contains("POST /wp-json/roax/v1/checkout -> 200"))
        open("subscription")
        assertTrue(waitFor("subscription").contains("You don’t have a subscription."))
        open("gifts")
        assertTrue(waitFor("Gift links left").contains("Gift links left this month: 0"))
    }

    private var shown: ActivityController<MainActivity>? = null

    /** Opens the app on [route] (an app link, as MainActivity reads it; a whole news-app:// link as its data), closing the screen opened before. */
    private fun open(route: String) {
        shown?.pause()?.stop()?.destroy()
        app.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("launched", true).commit()
        val intent = (if ("://" in route) Intent(Intent.ACTION_VIEW, Uri.parse(route)) else Intent(Intent.ACTION_MAIN).putExtra("url", "news-app://go/$route"))
            .setClassName(app, MainActivity::class.java.name)
        shown = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The sign-in screen: the address, then the server e-mails (prints) the link and the code; returns them (groups 1, 2). */
    private fun askForCode(email: String): MatchResult {
        open("signin")
        waitFor("Email me a sign-in link")
        type("signin-email", email)
        ScreenProbe.settle(500)
        click("Email me a sign-in link")
        waitFor("enter the code")
        return Regex("\\[mail to ${Regex.escape(email)}] sign-in link: (\\S+) .* code: (\\d{6})").findAll(serverLog.readText()).last()
    }

    override fun signIn(email: String) {
        type("signin-code", askForCode(email).groupValues[2])
        ScreenProbe.settle(500)
        click("Sign in")
        assertTrue(waitFor("Signed in").contains("Signed in"))
        assertTrue(SessionStore.signedIn.value)
    }

    /** Sets the text of the editable field tagged [tag] (or the first one after a text starting with [label]), by its SetText action. */
    private fun type(tag: String, text: String, label: String? = null) {
        val nodes = ScreenProbe.rootViews().flatMap { composeRoots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        val at = label?.let { l -> nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(l) } } } ?: 0
        val node = nodes.drop(maxOf(at, 0)).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (label != null || n.config.getOrNull(SemanticsProperties.TestTag) == tag) }
        checkNotNull(node) { "no field $tag$label in ${ScreenProbe.texts()}" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun nodes() = ScreenProbe.rootViews().flatMap { composeRoots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun node(tag: String) = checkNotNull(nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) { "no $tag in ${ScreenProbe.texts()}" }
    private fun deleteButton() = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete" } } }
    private fun isOn(tag: String) = node(tag).config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On

    /** Clicks the clickable labelled [label] inside the node tagged [tag]. */
    private fun clickIn(tag: String, label: String) = all(node(tag)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
        all(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
