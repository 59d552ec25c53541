/*
 * Implements SharedPreferences.Editor over an InMemoryPreferences store. Puts and removals are
 * staged in an ordered map and written to store.data only on apply or commit. A requested clear
 * empties the store first, and the staged entries are then written in insertion order, so values
 * put in the same edit survive the clear.
 */
package app.news

import android.content.SharedPreferences

class PrefsEditor(private val store: InMemoryPreferences) : SharedPreferences.Editor {
    private val pending = LinkedHashMap<String, Any?>()
    private var clearRequested = false
    override fun putString(key: String, value: String?): SharedPreferences.Editor = apply { pending[key] = value }
    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor = this
    override fun putInt(key: String, value: Int): SharedPreferences.Editor = apply { pending[key] = value }
    override fun putLong(key: String, value: Long): SharedPreferences.Editor = apply { pending[key] = value }
    override fun putFloat(key: String, value: Float): SharedPreferences.Editor = apply { pending[key] = value }
    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = apply { pending[key] = value }
    /**
     * A null value marks the key for removal. A later put of the same key replaces that mark,
     * because only the last staged value for a key is kept.
     */
    override fun remove(key: String): SharedPreferences.Editor = apply { pending[key] = null }
    override fun clear(): SharedPreferences.Editor = apply { clearRequested = true }
    /**
     * Always reports success, since it just runs apply.
     */
    override fun commit(): Boolean { apply(); return true }
    override fun apply() {
        val data = store.data
        if (clearRequested) data.clear()
        pending.forEach { (key, value) -> if (value == null) data.remove(key) else data[key] = value }
    }
}
