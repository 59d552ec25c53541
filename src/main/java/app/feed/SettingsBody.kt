// The settings route's body, laid out from the app's own setting actions: PrefSetter (theme, story tone),
// DataSaverPreference, PrefToggleListener with SettingsToggleAction (notifications and their permission), shake and morning,
// the morning time (MorningTimeListener) and the reading language (LangSheetContent).
package app.feed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.FeedStore
import app.news.LanguageSettings
import app.news.NetworkRestrictions
import app.news.SnoozeStore
import store.SettingsStore

/**
 * Lays out the settings route as one padded column of sections. Each control reads its current
 * value from a store flow, a remembered state or SharedPreferences and hands changes to the app's
 * setting actions. Switches share row: notice adds a permission launcher whose result goes to
 * SettingsToggleAction, while toggle passes changes straight to it. The snooze list and the
 * language label follow their stores' flows.
 */
object SettingsBody {

    @Composable
    fun Content(navigator: AppNavigator) {
        val ctx = navigator.context
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            heading("Text size")
            // The slider changes navigator.textScale on every move but writes "text" to
            // "roax_settings" only when the drag ends, within the 0.8 to 1.6 range.
            Slider(navigator.textScale, { navigator.textScale = it }, Modifier.testTag("text-size"), valueRange = 0.8f..1.6f,
                onValueChangeFinished = { ctx.getSharedPreferences("roax_settings", 0).edit().putFloat("text", navigator.textScale).apply() })
            heading("Theme")
            // The chip whose value equals the current mode is marked; PrefSetter takes the picked
            // value with kind 0 here and kind 1 for the story background.
            choices(listOf("auto" to "System", "light" to "Light", "dark" to "Dark"), ThemeSettings.mode.value, "theme") { PrefSetter(it, 0)() }
            heading("Story background")
            choices(listOf("white" to "White", "paper" to "Paper"), PaperTheme.tone.value, "tone") { PrefSetter(it, 1)() }
            heading("Data saver")
            // The flow's value is read as a Number and compared as text, so mode 1 becomes "1" and
            // marks "On mobile data"; a pick goes back through toInt.
            val saver = (NetworkRestrictions.dataSaverMode.collectAsState().value as Number).toInt()
            choices(listOf("0" to "Off", "1" to "On mobile data", "2" to "Always"), saver.toString(), "data-saver") { DataSaverPreference(it.toInt())() }
            heading("Notifications")
            // Each notice names its preferences file and key, then the PrefToggleListener kind for
            // a change and the SettingsToggleAction kind for the permission result.
            notice(navigator, "Breaking news alerts", "roax_settings", "alerts", 1, 2)
            notice(navigator, "Reading reminders", "roax_habits", "on", 0, 0)
            notice(navigator, "Replies to your comments", "roax_notices", "replies", 2, 5)
            notice(navigator, "Reporters and topics you follow", "roax_notices", "follow", 3, 4)
            toggle(navigator, "Morning edition", "roax_settings", "morning", 6)
            // Its time (roax_settings "morning_at", minutes): DispatchAction kind 16 opens the picker, MorningTimeListener keeps the pick.
            val at = remember { mutableIntStateOf(ctx.getSharedPreferences("roax_settings", 0).getInt("morning_at", 360)) }
            // Hours and zero-padded minutes: 360 shows 6:00 and 75 shows 1:15.
            Text("Morning edition at %d:%02d".format(at.intValue / 60, at.intValue % 60), Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { regex.DispatchAction(navigator, 16, at)() })
            toggle(navigator, "Morning download on Wi-Fi only", "roax_settings", "morning_wifi", 7)
            toggle(navigator, "Shake for another angle", "roax_wellbeing", "shake", 3)   // ShakeDetection; the angle sheet says so
            snoozes(navigator)
            heading("Language")
            language()
            heading("More")
            Text("Offline reading", Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("settings-offline").clickable { navigator.navigateTo("offline") })
            Text("Your topics", Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { navigator.navigateTo("topics") })
            Text("News diet", Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { navigator.navigateTo("diet") })
        }
    }

    /** The topics snoozed from a story's menu while their snooze lasts, each ended by StoryOpenAction's last kind. */
    @Composable
    private fun snoozes(navigator: AppNavigator) {
        // The clock is read once per composition, so the list is filtered against that moment; an
        // entry stays only while its end time (second) is later than it.
        val now = SnoozeStore.clock()
        val snoozes = SnoozeStore.snoozeFlow.collectAsState().value.filterValues { it.second > now }
        if (snoozes.isNotEmpty()) heading("Snoozed topics")
        // Each row names the snooze's first value and passes its map key to StoryOpenAction kind
        // 3.
        for ((id, snooze) in snoozes) Text("End the snooze on ${snooze.first}", Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { StoryOpenAction(navigator, id, 3).invoke() })
    }

    /** The reading language (LanguageSettings, offered by the app config): the sheet of ActionComposables.TranslationSheet. */
    @Composable
    private fun language() {
        // Runs once when the section enters composition; runCatching drops any failure, leaving
        // the language list as the store already has it.
        LaunchedEffect(Unit) { runCatching { FeedStore.fetch("roax/v1/app/config") } }
        val code = LanguageSettings.readLanguage.collectAsState().value
        val langs = LanguageSettings.readLanguages.collectAsState().value
        val open = remember { mutableStateOf(false) }
        // Shows the name paired with the current code, else the code itself, else "English
        // (original)" when the code is empty.
        Text(langs.firstOrNull { it.first == code }?.second ?: code.ifEmpty { "English (original)" }, Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable { open.value = true })
        // An empty code is passed to the sheet as null, and the sheet's reset action selects the
        // empty code again, which the label shows as the original.
        if (open.value) ActionComposables.TranslationSheet(langs, code.ifEmpty { null }, { LanguageSettings.select(it.first) }, { LanguageSettings.select("") }, { open.value = false },
            "Read the news in your language", "Stories are machine-translated. They may contain mistakes.", true)
    }

    @Composable
    private fun heading(text: String) = Text(text, Modifier.padding(top = 18.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall)

    @Composable
    private fun choices(options: List<Pair<String, String>>, selected: String?, tag: String, onPick: (String) -> Unit) {
        Row(Modifier.fillMaxWidth().testTag(tag)) {
            for ((value, label) in options) {
                FilterChip(value == selected, { onPick(value) }, { Text(label) }, Modifier.padding(end = 8.dp))
            }
        }
    }

    /** A notification switch: PrefToggleListener [kind] stores it and asks for the permission; SettingsToggleAction [result] undoes a refusal. */
    @Composable
    private fun notice(navigator: AppNavigator, label: String, file: String, key: String, kind: Int, result: Int) {
        // Read once from the file's key, defaulting to on; after that the switch shows this state,
        // which the listener and the result action both receive.
        val state = remember { mutableStateOf<Any?>(navigator.context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, true)) }
        // The permission request's result goes to SettingsToggleAction with the result kind,
        // together with the same state.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), SettingsToggleAction(result, navigator, state)::invoke)
        row(label, state, key) { PrefToggleListener(navigator, launcher, state, kind).invoke(it) }
        // The alerts switch's state is also what MainScreens keeps "alerts" at (SettingsStore): a switch-off must reach it.
        if (key == "alerts") LaunchedEffect(state.value) { SettingsStore.notificationsEnabled.value = state.value == true }
    }

    /** A plain switch that SettingsToggleAction [selector] stores. */
    @Composable
    private fun toggle(navigator: AppNavigator, label: String, file: String, key: String, selector: Int) {
        val state = remember { mutableStateOf<Any?>(navigator.context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, true)) }
        // Unlike notice, a change goes straight to SettingsToggleAction with no permission
        // request.
        row(label, state, key) { SettingsToggleAction(selector, navigator, state).invoke(it) }
    }

    @Composable
    private fun row(label: String, state: MutableState<Any?>, tag: String, onChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            // Checked only when the state holds exactly true, so any other value shows off; the
            // tag is "pref-" plus the key.
            Switch(state.value == true, onChange, Modifier.testTag("pref-$tag"))
        }
    }
}
