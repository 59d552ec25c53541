/*
 * Builds the body of a modal bottom sheet for picking a language: a drag handle, a title and
 * subtitle, then a scrollable list of choices. Each choice first reports the pick through its
 * callback. It then hides the sheet in the given scope and calls onDismiss once hiding ends. A
 * null selectedLang means the English original is current.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * languages holds pairs of language code and display name, and a null selectedLang stands for the
 * original.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class LangSheetContent(val title: String, val subtitle: String, val selectedLang: String?, val showOriginal: Boolean, val scope: CoroutineScope, val sheetState: SheetState, val onDismiss: () -> Unit, val onOriginalSelect: () -> Unit, val languages: List<Pair<String, String>>, val onLangChosen: (String, String) -> Unit) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        columnScope.ModalContent()
    }

    @Composable
    fun ColumnScope.ModalContent() {
        // The selection is read once into a local, so every row compares against the same value.
        val cur = selectedLang
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 8.dp).testTag("lang-sheet")) {
            // "auto" follows the system setting
            val themeMode = DarkThemeSettings.mode.value
            val dark = when (themeMode) {
                "dark" -> true
                "light" -> false
                else -> DarkThemeSettings.systemDark.value
            }
            // Drag handle
            Box(Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp).size(36.dp, 4.dp).background(Color(if (dark) 0xFF2F2E2C else 0xFFE3E0DC), RoundedCornerShape(2.dp)))
            // The title block uses the shared screen padding plus extra space above and below.
            Column(ScreenComponents.screenPadding(Modifier).padding(top = 14.dp, bottom = 10.dp)) {
                Text(text = title, style = ActionComposables.titleTextStyle())
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = subtitle, style = ActionComposables.subtitleTextStyle())
            }
            ScreenComponents.divider(modifier = ScreenComponents.screenPadding(Modifier))
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The original row appears only when a translation is selected or showOriginal
                // asks for it. It is marked selected exactly when cur is null.
                if (cur != null || showOriginal) {
                    ActionComposables.ItemRow("English (original)", cur == null, "lang-original", {
                        onOriginalSelect()
                        // invokeOnCompletion also runs if the hide job is cancelled, so onDismiss
                        // fires whether or not the animation finishes.
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                    })
                }
                for ((code, name) in languages) {
                    // Rows are matched by code, not by name, so every entry whose code equals cur
                    // is marked selected.
                    val selected = code == cur
                    // For example, the code "de" gives the tag "lang-de".
                    val testTag = "lang-" + code
                    ActionComposables.ItemRow(name, selected, testTag, {
                        // The callback gets both the code and the display name before the sheet
                        // starts hiding.
                        onLangChosen(code, name)
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                    })
                }
            }
        }
    }
}
