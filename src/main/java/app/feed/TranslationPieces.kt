// The language sheet of ActionComposables.TranslationSheet under its names: a language is a (code, name) pair (as
// LanguageSettings.readLanguages holds them) and the sheet body is LangSheetContent.
@file:OptIn(ExperimentalMaterial3Api::class)

package app.feed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A language a story can be read in: (code, display name). */
typealias TranslationLanguage = Pair<String, String>

/** The sheet's rows: the original (when a translation is shown or [defaultAsOriginal]) and each language; a pick runs [onPick] in [scope]. */
@Composable
fun ColumnScope.TranslationSheetContent(
    title: String,
    subtitle: String,
    currentLanguage: String?,
    defaultAsOriginal: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    close: () -> Unit,
    onOriginal: () -> Unit,
    langs: List<TranslationLanguage>,
    onPick: suspend (TranslationLanguage) -> Unit,
) {
    LangSheetContent(title, subtitle, currentLanguage, defaultAsOriginal, scope, sheetState, close, onOriginal, langs) { code, name ->
        scope.launch { onPick(code to name) }
    }.invoke(this)
}
