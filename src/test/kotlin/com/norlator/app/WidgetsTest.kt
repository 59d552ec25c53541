package com.norlator.app

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.service.quicksettings.TileService
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.norlator.app.tile.LatestTile
import com.norlator.app.widget.ContinueWidgetReceiver
import com.norlator.app.widget.LineWidgetReceiver
import com.norlator.app.widget.NewsWidgetReceiver
import com.norlator.app.widget.SavedWidgetReceiver
import app.news.SessionStore
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTileService
import org.robolectric.Shadows.shadowOf

/** Each widget shows what its work stored (news, headline, saved, continue reading) and opens it in the app; the quick-settings tile opens the app on Latest. */
class WidgetsTest : AppTest() {
    /** WorkManager is a static singleton bound to the first test's application: let the next test's app start its own. */
    @After fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    @Test fun placingTheNewsWidgetShowsTheStandInsStoriesItsRefreshReloadsThemAndTappingOneOpensItInTheApp() {
        place(NewsWidgetReceiver::class.java, 7)
        networkUp()   // the widget's work waits for a connection
        val breaking = get("roax/v1/app/breaking").getJSONObject("story")
        val latest = get("roax/v1/app/home").getJSONArray("latest").getJSONObject(0)
        val shown = shown(7, latest.getString("title"))
        assertTrue("widget shows $shown", shown.containsAll(listOf(breaking.getString("title"), latest.getString("title"))))

        // Its refresh (RefreshWidget) runs the widget's work again, e.g. after the stored stories were cleared.
        app.getSharedPreferences("roax_widget", 0).edit().remove("data").commit()
        assertTrue(shown(7, "No stories yet.").contains("No stories yet."))
        tap(7, "↻")
        networkUp()   // the new work's network check asks again
        assertTrue(shown(7, latest.getString("title")).contains(latest.getString("title")))

        val open = tap(7, breaking.getString("title"))!!   // the lead story
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals(breaking.getString("url"), MainActivity.urlFromIntent(open))
        app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        assertTrue(waitFor("Listen to this story").contains(breaking.getString("title")))
    }

    @Test fun theLineWidgetShowsTheBreakingHeadlineThatItsWorkerStoredAndOpensIt() {
        place(LineWidgetReceiver::class.java, 8)
        networkUp()
        val breaking = get("roax/v1/app/breaking").getJSONObject("story")
        val shown = shown(8, breaking.getString("title"))
        assertTrue("line shows $shown", shown.containsAll(listOf("Breaking", breaking.getString("title"))))
        assertEquals("news-app://go/story/" + breaking.getInt("id"), tap(8, breaking.getString("title"))!!.dataString)
    }

    /** Placed, the saved widget takes in the reader's saved stories (roax/v1/saved); its refresh takes in those saved since. */
    @Test fun theSavedWidgetShowsTheReadersSavedStoriesAndItsRefreshReloadsThem() {
        val email = "wes.widget@example.com"
        post("roax/v1/auth/email", JSONObject().put("email", email), null)
        val link = serverLog.readLines()
            .last { it.contains("[mail to $email] sign-in link") }.substringAfter("news-app://linkin/").substringBefore(' ')
        val token = JSONObject(post("roax/v1/app/link", JSONObject().put("token", link), null)).getString("token")
        SessionStore.prefs.edit().putString("t", token).commit()
        val (first, later) = listOf(1001, 1002).map { get("roax/v1/app/post/$it").getString("title") }
        post("roax/v1/saved", JSONObject().put("post_id", 1001).put("on", true), token)   // saved before, e.g. on the website
        place(SavedWidgetReceiver::class.java, 9)
        assertTrue(shown(9, first).contains(first))
        post("roax/v1/saved", JSONObject().put("post_id", 1002).put("on", true), token)
        tap(9, "↻")
        assertTrue(shown(9, later).containsAll(listOf(first, later)))
    }

    /** Saving a story in the app redraws a placed saved widget (the refresh after a save syncs the widgets' snapshot). */
    @Test fun savingAStoryInTheAppRedrawsThePlacedSavedWidget() {
        signIn("sal.saves@example.com")
        place(SavedWidgetReceiver::class.java, 11)
        val title = get("roax/v1/app/post/1002").getString("title")
        assertFalse(shown(11, "").contains(title))   // drawn, with nothing saved yet
        launch("news-app://go/article/1002")
        waitFor(title)
        click("Save")
        assertTrue(shown(11, title).contains(title))
    }

    @Test fun theContinueWidgetShowsTheStoryBeingRead() {
        place(ContinueWidgetReceiver::class.java, 10)
        assertTrue(shown(10, "Nothing in progress").any { it.startsWith("Nothing in progress") })
        val title = get("roax/v1/app/post/1001").getString("title")
        launch("news-app://go/article/1001")
        waitFor(title)
        assertTrue(shown(10, title).contains(title))
    }

    @Test @Config(shadows = [SystemTileShade::class])
    fun clickingTheTileOpensTheAppOnLatest() {
        val tile = Robolectric.buildService(LatestTile::class.java).create().get()
        tile.onStartListening()
        tile.onClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("news-app://go/latest", intent.dataString)
        app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val texts = waitFor("Port cities prepare for a busier shipping season")
        assertEquals(2, texts.count { it == "Latest" })   // the latest stories' title beside the tab's label: not home

    }

    /** Places [receiver]'s widget as [id] as Android does: the id is bound, then the receiver gets ENABLED (first one) and UPDATE. */
    private fun place(receiver: Class<*>, id: Int) {
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, receiver)
        // Robolectric hands a broadcast sent to one receiver to every receiver whose filter takes its action; Android, to that one only.
        shadowOf(app as android.app.Application).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is androidx.glance.appwidget.GlanceAppWidgetReceiver && it.javaClass != receiver }.forEach { app.unregisterReceiver(it) }
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 500; minHeight = 360 })
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)   // Robolectric's reapply keeps a list's old rows; a launcher shows the new ones
        shadowOf(manager).bindAppWidgetId(id, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
    }

    /** Widget [id]'s texts once one of them starts with [wanted] (or after 30 s). */
    private fun shown(id: Int, wanted: String): List<String> {
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end && shown.none { it.startsWith(wanted) }) {
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) }
            shown = AppWidgetManager.getInstance(app).let { shadowOf(it).getViewFor(id) }?.let { texts(it) }.orEmpty()
        }
        return shown
    }

    /** Taps the tap target holding [text] on widget [id]; returns the activity it started, if any. */
    private fun tap(id: Int, text: String): Intent? {
        var v: View? = find(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id), text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private val base get() = System.getProperty("roax.base")!!

    private fun get(path: String) = JSONObject(URL("$base/wp-json/$path").readText())

    private fun post(path: String, body: JSONObject, token: String?): String {
        val c = URL("$base/wp-json/$path").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** The widget's texts, a list's rows included (its adapter's views, as the home screen would lay them out). */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is AdapterView<*> -> (0 until (v.adapter?.count ?: 0)).flatMap { texts(v.adapter.getView(it, null, v)) }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}

/** The system's side of the tile (API 34+): the shade collapses and starts the pending intent the tile hands it. */
@Implements(TileService::class)
class SystemTileShade : ShadowTileService() {
    @Implementation protected fun startActivityAndCollapse(pendingIntent: PendingIntent) = pendingIntent.send()
}
