// SettingsRowsKt: the settings rows under the facade name their Java and Kotlin callers use (SubmitThunk, DialogAction,
// ReportScreenContent, ConstantProvider); the rows themselves are SettingsRows.kt's composables.
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object SettingsRowsKt {

    /** The offline view of the rows below (saved ids, online); ReportScreenContent provides it. */
    @JvmField
    val LocalRowStyle: ProvidableCompositionLocal<OfflineViewState> = compositionLocalOf { OfflineViewState(emptySet<Any>(), true) }

    /** Read by ConstantProvider kind 20 only to load this class. */
    @JvmField
    val rowState: ProvidableCompositionLocal<OfflineViewState> = LocalRowStyle

    /** SettingRow with its colour as packed bits; default bits 16 (value) and 64 (onClick). */
    @JvmStatic
    fun SettingRow(color: Long, icon: ImageVector, title: String, subtitle: String, value: String?, testTag: String, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        runWith(composer) {
            app.feed.SettingRow(Color(color.toULong()), icon, title, subtitle, if ((default and 16) != 0) null else value, testTag, if ((default and 64) != 0) ({}) else onClick)
        }

    @JvmStatic
    fun AnimatedSection(changed: Int, modifier: Modifier?, composer: Composer) = runWith(composer) { app.feed.AnimatedSection(modifier ?: Modifier) }
}
