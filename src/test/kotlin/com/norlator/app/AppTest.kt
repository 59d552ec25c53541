package com.norlator.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.platform.AndroidUiDispatcher
import app.news.SessionStore
import org.json.JSONObject
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor

/** Base of the job tests: one stand-in server (stubs/NewsServer.java) per JVM, the app under Robolectric, and screen helpers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h760dp-xhdpi")
abstract class AppTest {
    companion object {
        init {
            // surefire sets roax.base (pom.xml) before RoaxApp reads it; the server is started once per JVM on its port.
            val port = System.getProperty("roax.base")!!.substringAfterLast(':').toInt()
            if (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                val server = ProcessBuilder("java", "stubs/NewsServer.java", "$port", "stubs/news-data.json")
                    .redirectErrorStream(true).redirectOutput(File("target/test-server-$port.log")).start()
                Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
                val end = System.currentTimeMillis() + 30000
                while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                    check(System.currentTimeMillis() < end && server.isAlive) { "stand-in server did not start" }
                    Thread.sleep(100)
                }
            }
        }
    }

    /**
     * Robolectric clears the main looper between tests, but Compose's main dispatcher (a static kept for the JVM) keeps its
     * "dispatch already posted" flags: a dispatch dropped by that reset would leave every later LaunchedEffect waiting.
     */
    @Before fun clearComposeDispatchFlags() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Starts MainActivity (with [url] as its "url" extra); the first-launch topic picker is skipped unless [firstLaunch]. */
    fun launch(url: String? = null, firstLaunch: Boolean = false): MainActivity {
        if (!firstLaunch) app.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit().putBoolean("launched", true).commit()
        val intent = Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity::class.java.name)
        url?.let { intent.putExtra("url", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Lets the screen settle until a text on it contains [text]; returns the texts. */
    fun waitFor(text: String, maxMs: Long = 15000): List<String> =
        ScreenProbe.settle(maxMs) { now -> now.any { it.contains(text) } }

    /** WorkManager waits for a network that Robolectric never reports: tell its callbacks one is up. */
    fun networkUp() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        cm.setNetworkCapabilities(network, caps)
        // WorkManager registers its callback from its own threads, maybe after the app's own (RoaxApp's, at start): wait for WorkManager's.
        val end = System.currentTimeMillis() + 10000
        while (cm.networkCallbacks.none { it.javaClass.name.startsWith("androidx.work.") } && System.currentTimeMillis() < end) ScreenProbe.settle(200)
        for (cb in cm.networkCallbacks) { cb.onAvailable(network); cb.onCapabilitiesChanged(network, caps) }
    }

    fun click(label: String) = check(ScreenProbe.click(label)) { "nothing clickable labelled '$label' in ${ScreenProbe.texts()}" }

    /** The stand-in server's log (what it answered, the mails it "sent"); for a server started before the tests, its output file (-Droax.test.log). */
    val serverLog get() = File(System.getProperty("roax.test.log") ?: ("target/test-server-" + System.getProperty("roax.base")!!.substringAfterLast(':') + ".log"))

    /**
     * An open Popup (DropdownMenu) polls its place on screen every frame; Robolectric's running Choreographer advances
     * the clock and runs each requested frame at once, so idleFor never ends. Paused, a frame comes only as the clock moves.
     */
    fun menuFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Signs [email] in as the e-mail code does: the code from the server's mail log, the token kept where the app's sign-in keeps it.
     * AccountTest and CommunityTest sign in on the sign-in screen instead.
     */
    open fun signIn(email: String) {
        post("auth/email", JSONObject().put("email", email))
        val code = Regex("\\[mail to $email] sign-in link: .*code: (\\d{6})").findAll(serverLog.readText()).last().groupValues[1]
        SessionStore.prefs.edit().putString("t", post("app/link", JSONObject().put("token", code)).getString("token")).commit()
        SessionStore.signedIn.value = true
    }

    /** Posts [body] as JSON to the stand-in's roax/v1/[path]; returns its answer. */
    fun post(path: String, body: JSONObject): JSONObject {
        val c = URL(System.getProperty("roax.base") + "/wp-json/roax/v1/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }
}
