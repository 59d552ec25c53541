// CommonUtils as the decompiled callers name it: small R8 outlines (route concat, prefs editor, key-hash update); where
// CommonUtils.kt holds the same outline under another name, the member hands on to it.
package app.feed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

object CommonUtils {
    @JvmStatic
    fun concatStringInt(prefix: String, value: Int): String = concatInt(prefix, value)

    /** Opens the route prefix + id, e.g. ("author/", 7) goes to "author/7". */
    @JvmStatic
    fun notifyCallbackWithId(id: Int, navigator: AppNavigator, prefix: String) = navigateWithId(id, navigator, prefix)

    @JvmStatic
    fun notifyCallbackWithId(id: String?, navigator: AppNavigator, prefix: String) = navigator.navigateTo(prefix + id)

    @JvmStatic
    fun navigateToId(id: Int, navigator: AppNavigator, prefix: String) = navigateWithId(id, navigator, prefix)

    /** The first-commit outline in CommonUtils.kt: null-checks the context under its parameter name, then opens the preferences for editing. */
    @JvmStatic
    fun getPrefsEditor(context: Context?, contextName: String, name: String, mode: Int): SharedPreferences.Editor =
        app.feed.editPreferences(context, contextName, name, mode)

    @JvmStatic
    fun editPreferences(context: Context?, contextName: String, name: String, mode: Int): SharedPreferences.Editor =
        getPrefsEditor(context, contextName, name, mode)

    /** Unboxes a route lambda's flags after checking the receiver and the entry are not null. */
    @JvmStatic
    fun unboxWithChecks(flags: Int?, first: Any?, firstName: String, second: Any?, secondName: String): Int {
        val value = flags!!
        requireNotNull(first) { firstName }
        requireNotNull(second) { secondName }
        return value
    }

    /** Hides (or shows) the story's report menu. */
    @JvmStatic
    fun setReportMenuVisible(state: MutableState<Any?>, visible: Boolean) {
        state.value = visible
    }

    /** The composite-key-hash step of an inlined layout: remember the hash and apply it to the node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        app.feed.updateCompositeKeyHash(keyHash, composer, hash, setter as a2.i_2)

    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        setCompositeKeyHash(keyHash, composer, hash, setter)

    @JvmStatic
    fun insertNode(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        setCompositeKeyHash(keyHash, composer, hash, setter)

    /** h6.l_2 kind 13: closes the sheet (its flag false, its selection cleared) and brings the list behind it back to the top. */
    @JvmStatic
    fun updateSheet(scope: kotlinx.coroutines.CoroutineScope, open: MutableState<Any?>, selection: MutableState<Any?>, list: androidx.compose.foundation.lazy.LazyListState) {
        open.value = false
        selection.value = null
        scope.launch { list.animateScrollToItem(0) }
    }
}
