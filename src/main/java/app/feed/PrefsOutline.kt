// R8 outline of package app.feed that the decompiled code calls: a Context parameter check, then its preferences' editor.
package app.feed

import android.content.Context
import android.content.SharedPreferences

/** The null check of the context parameter named [paramName], then getSharedPreferences(name, mode).edit(). */
fun Context.getPrefsEditor(paramName: String, name: String, mode: Int): SharedPreferences.Editor =
    getSharedPreferences(name, mode).edit()
