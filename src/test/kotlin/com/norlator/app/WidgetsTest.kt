package com.norlator.app

import android.app.PendingIntent
import android.service.quicksettings.TileService
import android.content.Intent
import com.norlator.app.tile.LatestTile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTileService
import org.robolectric.Shadows.shadowOf

/** Issue 16: the quick-settings tile opens the app on Latest. */
class WidgetsTest : AppTest() {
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
}

/** The system's side of the tile (API 34+): the shade collapses and starts the pending intent the tile hands it. */
@Implements(TileService::class)
class SystemTileShade : ShadowTileService() {
    @Implementation protected fun startActivityAndCollapse(pendingIntent: PendingIntent) = pendingIntent.send()
}

