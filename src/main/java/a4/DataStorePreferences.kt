// R8 names of androidx.datastore.preferences.core (datastore-preferences-core 1.0.0) that the decompiled code uses,
// joined to the real library. The MutablePreferences constructor and its map are internal there, so they are
// reached through their JVM names.
package a4

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

typealias b_2 = MutablePreferences

/** MutablePreferences(preferencesMap, startFrozen) (an internal constructor). */
fun b_2(preferencesMap: MutableMap<*, *>, startFrozen: Boolean): MutablePreferences =
    mutablePreferencesConstructor.newInstance(preferencesMap, startFrozen) as MutablePreferences

/** MutablePreferences.preferencesMap (internal). */
@Suppress("UNCHECKED_CAST")
val MutablePreferences.a: MutableMap<Preferences.Key<*>, Any>
    get() = MutablePreferences::class.java.getMethod("getPreferencesMap\$datastore_preferences_core")
        .invoke(this) as MutableMap<Preferences.Key<*>, Any>

/** Preferences.get(key). */
fun <T> Preferences.a(key: Preferences.Key<T>): T? = get(key)

/** MutablePreferences.set(key, value). */
fun <T> MutablePreferences.b(key: Preferences.Key<T>, value: T) = set(key, value)

/** Preferences.toPreferences(). */
fun Preferences.c(): Preferences = toPreferences()

private val mutablePreferencesConstructor =
    MutablePreferences::class.java.getConstructor(Map::class.java, Boolean::class.javaPrimitiveType)
