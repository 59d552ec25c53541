// Glance's private keys of the widget-provider list (GlanceAppWidgetManager.providersKey and providerKey), as p_2 kind 4 names them.
package j4

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

object o0_2 {
    @JvmField val g = stringSetPreferencesKey("list::Providers")
    /** The manager's companion, passed to providerKey and not used by it. */
    @JvmField val d: Any? = null
}

object k0_2 {
    fun b(companion: Any?, provider: String) = stringPreferencesKey("provider:" + provider)
}
