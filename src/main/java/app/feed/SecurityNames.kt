// The names SecuritySettingsScreen uses for app classes that stand in the tree under other names, and the
// Components pieces it calls with an explicit composer (written from those calls).
package app.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The screen's re-authentication runner (start/load: runs a password-taking action, onError gets failures). */
typealias ContextItem = StoryLoader

/** A screen's load state (screens.LoadState: Loading, Loaded or LoadFailed). */
typealias LoadState = screens.LoadState

/** Removing a passkey: LoadCallbackThunk's kind 0 (loader, scope, onError, passkey, both holders, host) runs k0_2 kind 7. */
typealias PasskeyAction = LoadCallbackThunk

/** Adding a passkey (ActionLambda variant 1) and disconnecting Google (variant 2, loader-run l0_2 kind 12). */
typealias AccountAction = ActionLambda

/** Signing out elsewhere: ReportLaunchThunk kind 0 launches AccountActionCoroutine kind 1 (security/sessions/others). */
typealias SessionAction = ReportLaunchThunk

/** The security rows: SettingsScreensKt.SettingsRow under the name and argument order the screen uses. */
fun Components.SettingRow(
    changed: Int, default: Int, title: String, subtitle: String, badge: String?, icon: ImageVector?, composer: Composer, onClick: () -> Unit,
) = SettingsScreensKt.SettingsRow(changed, default, title, subtitle, badge, icon, composer, onClick)

/**
 * A button with an optional leading icon; [outlined] draws the quieter outlined form, [loading] a spinner in place of
 * the label. [flag] and [trailing] (parameters 6 and 8) are always left at their defaults by the callers and draw nothing.
 * The default bits follow the callers' masks: 4 modifier, 8 enabled, 16 outlined, 32 loading, 128 icon.
 */
fun Components.ActionButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, outlined: Boolean, loading: Boolean, flag: Boolean,
    icon: ImageVector?, trailing: Any?, composer: Composer, changed: Int, default: Int,
) = runWith(composer) {
    ActionButton(
        text, onClick,
        if (default and 4 != 0 || modifier == null) Modifier else modifier,
        if (default and 8 != 0) true else enabled,
        if (default and 16 != 0) false else outlined,
        if (default and 32 != 0) false else loading,
        if (default and 128 != 0) null else icon,
    )
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, outlined: Boolean, loading: Boolean, icon: ImageVector?) {
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            else {
                if (icon != null) Icon(icon, null, Modifier.padding(end = 8.dp).size(18.dp))
                Text(text)
            }
        }
    }
    if (outlined) OutlinedButton(onClick, modifier, enabled = enabled && !loading) { content() }
    else Button(onClick, modifier, enabled = enabled && !loading) { content() }
}
