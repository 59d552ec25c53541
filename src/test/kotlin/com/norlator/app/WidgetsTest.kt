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
import com.norlator.app.widget.NewsWidgetReceiver
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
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

/** Issue 16: the news widget shows the stand-in's stories and opens them in the app; the quick-settings tile opens the app on Latest. */
class WidgetsTest : AppTest() {
    /** WorkManager is a static singleton bound to the first test's application: let the next test's app start its own. */
    @After fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }

    @Test fun placingTheNewsWidgetShowsTheStandInsStoriesAndTappingOneOpensItInTheApp() {
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, NewsWidgetReceiver::class.java)
        // Robolectric hands a broadcast sent to one receiver to every receiver whose filter takes its action; Android, to that one only.
        shadowOf(app as android.app.Application).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is androidx.glance.appwidget.GlanceAppWidgetReceiver && it !is NewsWidgetReceiver }.forEach { app.unregisterReceiver(it) }
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider; minWidth = 500; minHeight = 360 })
        // Placed as Android does it: the widget id is bound, then the receiver gets ENABLED (first one) and UPDATE.
        shadowOf(manager).bindAppWidgetId(7, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        networkUp()   // the widget's work waits for a connection
        val base = System.getProperty("roax.base")!!
        val breaking = JSONObject(URL("$base/wp-json/roax/v1/app/breaking").readText()).getJSONObject("story")
        val latest = JSONObject(URL("$base/wp-json/roax/v1/app/home").readText()).getJSONArray("latest").getJSONObject(0)
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end && !shown.contains(latest.getString("title"))) {
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5) }
            shown = shadowOf(manager).getViewFor(7)?.let { texts(it) }.orEmpty()
        }
        assertTrue("widget shows $shown", shown.containsAll(listOf(breaking.getString("title"), latest.getString("title"))))

        var lead: View? = find(shadowOf(manager).getViewFor(7), breaking.getString("title"))
        while (lead != null && !lead.hasOnClickListeners()) lead = lead.parent as? View   // the lead story's tap target
        lead!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals(breaking.getString("url"), MainActivity.urlFromIntent(open))
        app.getSharedPreferences("roax_settings", 0).edit().putBoolean("launched", true).commit()
        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        assertTrue(waitFor("Listen to this story").contains(breaking.getString("title")))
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
        val texts = waitFor("Top voices")
        assertTrue(texts.contains("Top voices"))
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
