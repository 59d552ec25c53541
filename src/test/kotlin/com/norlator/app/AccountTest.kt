package com.norlator.app

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.news.SessionStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Issue 12: e-mail sign-in against the stand-in server (it prints the code to its log), then the account screens. */
class AccountTest : AppTest() {
    @Test fun signingInByEmailCodeKeepsTheSessionAndShowsTheAccount() {
        signIn("ada.reader@example.com")
        open("account")   // a new activity: the session is read from the app's session store
        assertTrue(waitFor("Sign out").containsAll(listOf("Profile", "Security", "Sign out")))
        open("profile")
        assertTrue(waitFor("Ada Reader").contains("Ada Reader"))   // the name the server made from the address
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
        waitFor("Type DELETE to confirm")
        type("", "DELETE", label = "Delete your account")
        click("Delete my account")
        assertTrue(waitFor("Your account was deleted").contains("Your account was deleted"))
        assertFalse(SessionStore.signedIn.value)
    }

    private var shown: ActivityController<MainActivity>? = null
    private val serverLog get() = File("target/test-server-" + System.getProperty("roax.base")!!.substringAfterLast(':') + ".log")

    /** Opens the app on [route] (an app link, as MainActivity reads it), closing the screen opened before. */
    private fun open(route: String) {
        shown?.pause()?.stop()?.destroy()
        app.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("launched", true).commit()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name).putExtra("url", "news-app://go/$route")
        shown = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The sign-in screen: the address, then the server e-mails (prints) the link and the code; returns the code. */
    private fun askForCode(email: String): String {
        open("signin")
        waitFor("Email me a sign-in link")
        type("signin-email", email)
        ScreenProbe.settle(500)
        click("Email me a sign-in link")
        waitFor("enter the code")
        return Regex("\\[mail to ${Regex.escape(email)}] sign-in link: .* code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
    }

    private fun signIn(email: String) {
        type("signin-code", askForCode(email))
        ScreenProbe.settle(500)
        click("Sign in")
        assertTrue(waitFor("Signed in").contains("Signed in"))
        assertTrue(SessionStore.signedIn.value)
    }

    /** Sets the text of the editable field tagged [tag] (or the first one after a text starting with [label]), by its SetText action. */
    private fun type(tag: String, text: String, label: String? = null) {
        val nodes = ScreenProbe.rootViews().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        val at = label?.let { l -> nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(l) } } } ?: 0
        val node = nodes.drop(maxOf(at, 0)).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (label != null || n.config.getOrNull(SemanticsProperties.TestTag) == tag) }
        checkNotNull(node) { "no field $tag$label in ${ScreenProbe.texts()}" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}
