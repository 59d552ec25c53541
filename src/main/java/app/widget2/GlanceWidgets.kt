// R8 names of glance-appwidget 1.1.1 (package app.widget2) that the decompiled widget code uses, joined to the real
// library: GlanceAppWidget, GlanceAppWidgetManager and the manager's receiver-list preference keys.
package app.widget2

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate

/**
 * GlanceAppWidget; `b` is provideGlance under its R8 name. The decompiled widgets override it
 * without the GlanceId they never read, so the real provideGlance passes only the context on.
 */
abstract class h0 : GlanceAppWidget() {
    abstract suspend fun b(context: Context)

    /**
     * [b] reads the widget stores once, and a running session only recomposes on update(): so [b] runs again
     * (a new provideContent replaces the last) whenever the stores change, e.g. when a worker has stored new stories.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) = callbackFlow {
        val stores = listOf("roax_widget", "roax_surfaces").map { context.getSharedPreferences(it, Context.MODE_PRIVATE) }
        val changed = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
        stores.forEach { it.registerOnSharedPreferenceChangeListener(changed) }
        send(Unit)
        awaitClose { stores.forEach { it.unregisterOnSharedPreferenceChangeListener(changed) } }
    }.conflate().collectLatest { b(context) }
}

typealias o0_2 = GlanceAppWidgetManager

/** GlanceAppWidgetManager.getGlanceIds(provider). */
suspend fun GlanceAppWidgetManager.a(provider: Class<out GlanceAppWidget>): List<GlanceId> = getGlanceIds(provider)

/** GlanceAppWidgetManager's keys (private there): the set of receiver names, and "provider:<receiver>". */
object PreferenceKeys {
    val namesKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("list::Providers")
    const val valueKeyPrefix = "provider:"
}

object PreferenceKeyFactory {
    fun keyFor(prefix: String, name: String): Preferences.Key<String> = stringPreferencesKey(prefix + name)
}
