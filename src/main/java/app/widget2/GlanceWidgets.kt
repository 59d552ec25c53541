// R8 names of glance-appwidget 1.1.1 (package app.widget2) that the decompiled widget code uses, joined to the real
// library: GlanceAppWidget, GlanceAppWidgetManager and the manager's receiver-list preference keys.
package app.widget2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager

/**
 * GlanceAppWidget; `b` is provideGlance under its R8 name. The decompiled widgets override it
 * without the GlanceId they never read, so the real provideGlance passes only the context on.
 */
abstract class h0 : GlanceAppWidget() {
    abstract suspend fun b(context: Context)

    override suspend fun provideGlance(context: Context, id: GlanceId) = b(context)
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
