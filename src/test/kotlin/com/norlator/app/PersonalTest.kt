package com.norlator.app

import app.news.SessionStore
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Issue 13: saved, history and the other personal screens. */
class PersonalTest : AppTest() {
    private val title = "Trade talks resume after a three-week pause"

    @Test fun aSavedStoryAppearsUnderSavedAndLeavesItWhenUnsaved() {
        signIn("saver@example.com")
        launch()
        waitFor(title)
        click(title)
        exactly("Save")
        click("Save")
        exactly("Remove from Saved")
        click("Saved")
        val saved = waitFor(title)
        assertFalse(saved.contains("Nothing saved yet"))

        click(title)
        exactly("Remove from Saved")
        click("Remove from Saved")
        exactly("Save")
        click("Saved")
        assertTrue(waitFor("Nothing saved yet").contains("Nothing saved yet"))
    }

    @Test fun aStoryReadWhileSignedInIsListedInHistory() {
        signIn("reader.history@example.com")
        launch()
        waitFor(title)
        click(title)
        exactly("Save")
        launch("news-app://go/history")
        assertTrue(waitFor(title).contains(title))
    }

    private fun exactly(text: String) = check(ScreenProbe.settle(15000) { it.contains(text) }.contains(text)) { "no '$text' in ${ScreenProbe.texts()}" }

    /** Signs [email] in as the e-mail code does: the code from the server's mail log, the token kept where the app's sign-in keeps it. */
    private fun signIn(email: String) {
        val port = System.getProperty("roax.base")!!.substringAfterLast(':')
        post("auth/email", JSONObject().put("email", email))
        val code = Regex("\\[mail to $email] sign-in link: .*code: (\\d{6})").findAll(File("target/test-server-$port.log").readText()).last().groupValues[1]
        val token = post("app/link", JSONObject().put("token", code)).getString("token")
        SessionStore.prefs.edit().putString("t", token).commit()
        SessionStore.signedIn.value = true
    }

    private fun post(path: String, body: JSONObject): JSONObject {
        val c = URL(System.getProperty("roax.base") + "/wp-json/roax/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
}
