// SettingsScreensKt: the settings and account rows, pickers and plan purchase, under the names and parameter orders their decompiled callers use.
package app.feed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.Story
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object SettingsScreensKt {

    /** A hub row: icon, title, subtitle and an optional badge; a tap runs [onClick]. */
    @Composable
    @JvmName("SettingsRowContent")
    fun SettingsRow(title: String, subtitle: String, badge: String?, icon: ImageVector?, onClick: () -> Unit) {
        Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp).testTag("row-$title"),
            verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, null, Modifier.padding(end = 16.dp).size(24.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = titleTextStyle())
                if (subtitle.isNotEmpty()) Text(subtitle, style = bodyTextStyle().copy(color = mutedColor()))
            }
            if (!badge.isNullOrEmpty()) Text(badge, style = labelTextStyle())
        }
    }

    @JvmStatic
    fun SettingsRow(changed: Int, default: Int, title: String, subtitle: String, badge: String?, icon: ImageVector?, composer: Composer, onClick: Function0<*>) =
        runWith(composer) { SettingsRow(title, subtitle, badge, icon) { onClick.invoke() } }

    /** A labelled choice among [options]; the picked one goes to [onPick]. */
    @Composable
    @JvmName("OptionPickerContent")
    fun OptionPicker(label: String, selected: String, options: List<String>, onPick: (String) -> Unit) {
        Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
            Text(label, style = titleTextStyle())
            Row {
                options.forEach { option ->
                    FilterChip(selected = option == selected, onClick = { onPick(option) }, label = { Text(option) }, modifier = Modifier.padding(end = 8.dp))
                }
            }
        }
    }

    @JvmStatic
    fun OptionPicker(label: String, selected: String, options: List<String>, onPick: (String) -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { OptionPicker(label, selected, options, onPick) }

    /** A topic tile: icon and name; a tap runs [onClick]. */
    @Composable
    @JvmName("TopicTileContent")
    fun TopicTile(name: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
        Row(modifier.clickable(onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.padding(end = 8.dp).size(20.dp))
            Text(name, style = labelTextStyle())
        }
    }

    @JvmStatic
    fun TopicTile(name: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        runWith(composer) { TopicTile(name, icon, modifier, onClick) }

    /** A radio row: title, subtitle and hint; [selected] marks it; a tap runs [onClick]. */
    @Composable
    @JvmName("ChoiceRowContent")
    fun ChoiceRow(title: String, subtitle: String?, hint: String?, selected: Boolean, onClick: () -> Unit) {
        Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onClick)
            Column(Modifier.weight(1f)) {
                Text(title, style = titleTextStyle())
                if (!subtitle.isNullOrEmpty()) Text(subtitle, style = bodyTextStyle())
                if (!hint.isNullOrEmpty()) Text(hint, style = labelTextStyle().copy(color = mutedColor()))
            }
        }
    }

    @JvmStatic
    fun ChoiceRow(title: String, subtitle: String?, hint: String?, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        runWith(composer) { ChoiceRow(title, subtitle, hint, selected) { onClick.invoke() } }

    /** The authenticator set-up key under [title] (shown as text: no QR drawing library is in the build). */
    @Composable
    @JvmName("QrCodeContent")
    fun QrCode(title: String, modifier: Modifier) {
        val bits = remember(title) { QRCodeWriter().encode(title, BarcodeFormat.QR_CODE, 0, 0) }
        Column(modifier.padding(8.dp).testTag("qr")) {
            Canvas(Modifier.size(200.dp).background(Color.White)) {
                val cell = size.width / (bits.width + 8)
                for (y in 0 until bits.height) for (x in 0 until bits.width) {
                    if (bits[x, y]) drawRect(Color.Black, Offset((x + 4) * cell, (y + 4) * cell), Size(cell, cell))
                }
            }
            Text("Set-up key", style = labelTextStyle())
            Text(title.substringAfter("secret=").substringBefore('&'), style = titleTextStyle())
        }
    }

    @JvmStatic
    fun QrCode(title: String, modifier: Modifier?, composer: Composer, changed: Int) = runWith(composer) { QrCode(title, modifier ?: Modifier) }

    /** Marks [plan] picked in [isVisible] (the plan picker's selection, RouteContinuation kind 0) and starts its checkout (checkoutAction); [postId] is the story of a single-story pass. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startPlanPurchase(navigator: AppNavigator, scope: CoroutineScope, sheetState: State<*>?, isVisible: MutableState<*>, postId: Int, plan: String) {
        (isVisible as MutableState<Any?>).value = plan
        val busy = androidx.compose.runtime.mutableStateOf(plan)
        scope.launch { checkoutAction(navigator, plan, postId, busy) }
    }

    @JvmStatic
    fun setChecked(state: MutableState<Boolean>, checked: Boolean) {
        state.value = checked
    }

    /** The stories of saved or history entries, under the name the Java continuation uses. */
    @JvmStatic
    suspend fun fetchStoriesForPosts(posts: List<JSONObject>?): List<Story> = app.feed.fetchStoriesForPosts(posts ?: emptyList())
}

/** The hub row, under the top-level name and parameter names the Kotlin callers use. */
@Composable
@JvmName("SettingsRowContent2")
fun SettingsRow(title: String, subtitle: String, status: String? = null, icon: ImageVector?, onClick: () -> Unit) =
    SettingsScreensKt.SettingsRow(title, subtitle, status, icon, onClick)
