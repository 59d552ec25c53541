package app.news

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * The reading language: the code the app API is asked to translate into ("" reads the original),
 * and the languages the app config offers as (code, name) pairs.
 */
object LanguageSettings {
    var context: Context? = null

    val readLanguage = MutableStateFlow("")
    val readLanguages = MutableStateFlow<List<Pair<String, String>>>(emptyList())

    /** A language code such as "de", "es" or "pt-BR". */
    fun isSupported(code: String): Boolean = Regex("[a-z]{2,3}(-[A-Za-z0-9]{2,8})*").matches(code)

    /** Takes the offered languages from the app config's "languages" list of {code, name}. */
    fun loadLanguages(config: JSONObject) {
        val list = AppData.optObjectList(config, "languages")
            .map { it.optStringOrEmpty("code") to it.optStringOrEmpty("name") }
            .filter { (code, name) -> isSupported(code) && name.isNotBlank() }
        // A config without the list leaves the known languages as they are.
        if (list.isNotEmpty()) readLanguages.value = list
    }

    /** The chosen reading language, or null when the original is read. */
    fun currentLanguageName(): String? = readLanguage.value.takeIf { it.isNotEmpty() }

    /** Chooses the reading language ("" for the original) and keeps it as roax_settings "read_lang". */
    fun select(code: String) {
        readLanguage.value = code
        context?.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)?.edit()?.putString("read_lang", code)?.apply()
    }
}
