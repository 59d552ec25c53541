/*
 * Draws one of fifteen screen fragments, such as bottom sheets, search rows, a six-box code entry
 * row, a profile editor, alert toggles, the navigation bar and an offline banner, from a single
 * composable function object. Each constructor stores an integer kind and three untyped slots;
 * invoke uses kind to pick a renderer, and that renderer casts the slots to the types it expects.
 * Only the profile editor and the navigation bar read the invocation argument: one as the account
 * JSON, the other as the RowScope to lay out in. Renderers share theme choice through isDarkTheme
 * and read or change state through the MutableState and State objects placed in the slots. Click
 * handlers are built inside remember, keyed on their inputs, so a recomposition reuses the same
 * action object until one of those inputs changes.
 */
package app.feed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ActionHandler
import app.handlers.StateTaskAction
import app.handlers.TaskAction
import app.news.ApiClient
import app.news.AppData
import app.news.ConnectionType
import app.news.Story
import g6.AccountState
import org.json.JSONObject
import androidx.compose.ui.text.font.FontWeight

/**
 * Composable content shared by several screens; [kind] selects which piece is drawn
 * and what [first], [second] and [third] hold.
 */
class ScreenContentLambda : @Composable (Any?) -> Unit {
    /**
     * Selects the renderer in invoke. Values 0 to 13 each map to one branch; any other value,
     * including a negative one, draws the what's-new sheet.
     */
    val kind: Int
    /**
     * The meaning of first, second and third depends on kind, and constructors do not keep a fixed
     * argument order. For example, kind 6 stores the connection state in first and the ScreenHost
     * in second.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(screenHost: ScreenHost, actionHandler: ActionHandler, mutableState: MutableState<*>) {
        // Builds the alert-preferences fragment. renderPreferences reads first as the
        // ActionHandler, second as the ScreenHost and third as a state whose value must be a Map,
        // so the slot order differs from the parameter order here.
        this.kind = 2
        this.third = mutableState
        this.first = actionHandler
        this.second = screenHost
    }

    /**
     * Builds the offline banner. The first state must hold a ConnectionType? and the second a Set;
     * the generic casts are unchecked, so a swapped pair fails only when the saved set is read.
     */
    constructor(screenHost: ScreenHost, mutableState: MutableState<*>, mutableState2: MutableState<*>) {
        this.kind = 6
        this.second = screenHost
        this.first = mutableState
        this.third = mutableState2
    }

    /**
     * Builds the navigation bar: first is the current route, and third is handed unchanged to
     * every item's click action.
     */
    constructor(first: String, screenContent: q1.a_2, screenHost: ScreenHost) {
        this.kind = 3
        this.first = first
        this.third = screenContent
        this.second = screenHost
    }

    /**
     * General form for every other kind. It does not check that the slot contents match what the
     * chosen renderer will cast them to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Composable
    override fun invoke(p1: Any?) {
        // A slot of the wrong type throws ClassCastException here during composition, not when the
        // object is built.
        when (kind) {
            0 -> profileContent(p1)
            1 -> renderDropdown(p1)
            2 -> renderPreferences(p1)
            3 -> renderNavigationBar(p1)
            4 -> renderWhySheet(p1)
            5 -> renderAngleSheet(p1)
            6 -> renderOfflineState(p1)
            7 -> renderItemTitle(p1)
            8 -> renderSearchFooter(p1)
            9 -> renderSuggestedTopic(p1)
            10 -> renderSuggestedStory(p1)
            11 -> renderSuggestionCard(p1)
            12 -> renderSearchHeader(p1)
            13 -> renderPlaceholderRow(p1)
            else -> renderWhatsNew(p1)
        }
    }

    /** An explicit "dark" or "light" choice wins; otherwise the system setting decides. */
    private fun isDarkTheme(): Boolean {
        // Only the exact strings "dark" and "light" override the system setting; any other mode
        // value defers to ThemePrefs.systemDark.
        val mode = ThemePrefs.mode.value
        return if (mode == "dark") true else if (mode == "light") false else ThemePrefs.systemDark.value
    }

    @Composable
    private fun renderWhySheet(p1: Any?) {
        // Each entry in the story's reasons list becomes one toggle row. The third slot's value
        // must be a Map; a reason counts as turned off when its typeAndKey is a key in that map,
        // whatever the stored value.
        val reasons = this.first as Story
        val host = this.second as ScreenHost
        val muted = this.third as State<*>
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 14.dp).testTag("why-sheet")) {
            Box(
                Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp).size(36.dp, 4.dp)
                    .background(AppTheme.handleColor(), RoundedCornerShape(2.dp))
            )
            Text(
                "Why you’re seeing this",
                Modifier.screenPadding().padding(top = 16.dp).semantics { heading() },
                style = AppTheme.headingStyle()
            )
            // Shows the story title under the heading, cut to two lines with an ellipsis.
            Text(
                reasons.title,
                Modifier.screenPadding().padding(top = 6.dp, bottom = 10.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.subtitleStyle().copy(color = AppTheme.mutedColor())
            )
            for (reason in reasons.reasons) {
                SectionDivider(Modifier.screenPadding())
                val containsKey = (muted.value as Map<*, *>).containsKey(reason.typeAndKey())
                // z means the reason is still in use. It drives the switch and is passed to the
                // action, so a tap moves toward the opposite setting.
                val z = !containsKey
                val label = if (!containsKey) "Stop using this reason" else "Use this reason again"
                // z is part of the remember key, so once the muted map changes and z flips, a new
                // action carrying the new flag is built. Without z as a key, the old flag would
                // stay captured and the tap would repeat the same change.
                val action = remember(z, host, reason) { ReasonToggleAction(z, host, reason, 0) }
                // The whole row is the tap target, and its click label states what the tap will
                // do, for example "Use this reason again" for a reason that is turned off.
                Row(
                    Modifier.fillMaxWidth().clickable(onClickLabel = label, onClick = action)
                        .padding(horizontal = 16.dp, vertical = 12.dp).testTag("reason-" + reason.typeAndKey()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1.0f)) {
                        // Reasons in use get the full text colour and turned-off ones a muted
                        // colour; each has a dark-theme and a light-theme variant.
                        val textColor = if (!containsKey) {
                            Color(if (isDarkTheme()) 0xFFEDEBE7 else 0xFF111111)
                        } else {
                            Color(if (isDarkTheme()) 0xFF9B9893 else 0xFF6B6B6B)
                        }
                        Text(reason.text, style = AppTheme.bodyStyle().copy(color = textColor, fontSize = 15.sp))
                        if (containsKey) {
                            Text("Turned off", Modifier.padding(top = 2.dp), style = AppTheme.captionStyle())
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    // With onCheckedChange null the switch only shows the state; the change goes
                    // through the row click, so there is a single handler per reason.
                    Switch(
                        checked = z,
                        onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = AppTheme.accentColor(),
                            uncheckedThumbColor = AppTheme.faintColor(),
                            uncheckedTrackColor = AppTheme.surfaceColor(),
                            uncheckedBorderColor = AppTheme.faintColor()
                        )
                    )
                }
            }
            // Each reason row is preceded by a divider, and this one closes the list. With no
            // reasons, the sheet shows the heading, the story title and this single divider.
            SectionDivider(Modifier.screenPadding())
        }
    }

    @Composable
    private fun renderAngleSheet(p1: Any?) {
        // The account state goes to StateView, whose content is an AngleSheetContent built from
        // the onDone callback and the host.
        val state = this.first as AccountState
        val host = this.second as ScreenHost
        val onDone = this.third as () -> Unit
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 16.dp).testTag("angle-sheet")) {
            Box(
                Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp).size(36.dp, 4.dp)
                    .background(Color(if (isDarkTheme()) 0xFF2F2E2C else 0xFFE3E0DC), RoundedCornerShape(2.dp))
            )
            Text(
                "Another angle",
                Modifier.screenPadding().padding(top = 16.dp).semantics { heading() },
                style = AppTheme.headingStyle()
            )
            StateView(state, content = AngleSheetContent(onDone, 2, host))
            val context3: Context = host.context
            // The hint shows when the "shake" flag is true or has never been stored, since the
            // default is true. The preference is read directly on each composition, not observed
            // as state, so a change shows only after the next recomposition.
            if (context3.getSharedPreferences("roax_wellbeing", 0).getBoolean("shake", true)) {
                Text(
                    "Shake the phone on any story for another angle. Turn it off in Settings.",
                    Modifier.screenPadding().padding(top = 10.dp),
                    style = AppTheme.captionStyle()
                )
            }
        }
    }

    @Composable
    private fun renderItemTitle(p1: Any?) {
        // first is the tab key, second the displayed title and third a state holding the settings
        // JSON, which may still be null.
        val label = this.first as String
        val value = this.second as String
        val state = this.third as MutableState<JSONObject?>
        Row(
            Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "latest" tab title gets a gradient fill
            val brush = if (label == "latest") {
                // A two-stop linear gradient for the "latest" title. The first stop has dark and
                // light variants; the second is the same in both themes.
                Brush.linearGradient(
                    listOf(Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000), Color(0xFFFF6A1F))
                )
            } else {
                // A null brush leaves the display style's own colour in effect.
                null
            }
            Text(
                value,
                Modifier.weight(1.0f),
                style = AppTheme.displayStyle().copy(brush = brush, fontSize = 34.sp, lineHeight = 36.sp)
            )
            // The settings control appears only on tabs other than "latest" and only once the JSON
            // has loaded. Until then the weighted title takes the full row width.
            if (label != "latest") {
                val json = state.value
                if (json != null) {
                    Spacer(Modifier.width(10.dp))
                    SettingsRow(json)
                }
            }
        }
    }

    @Composable
    private fun renderSearchFooter(p1: Any?) {
        // first is the click callback, second the typed query and third the span style applied to
        // the query inside the label.
        val onClick = this.first as (String) -> Unit
        val query = this.second as String
        val highlight = this.third as SpanStyle
        // The action is rebuilt only when the callback or the query changes, so it always carries
        // the query currently shown.
        val action = remember(onClick, query) { QueryAction(4, query, onClick) }
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).clickable(onClick = action)
                .padding(vertical = 12.dp).testTag("suggest-go"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(AppIcons.search, null, Modifier.size(19.dp), tint = AppTheme.inkColor())
            Spacer(Modifier.width(14.dp))
            Text(
                buildAnnotatedString {
                    append("Search for “")
                    withStyle(highlight) {
                        append(query)
                    }
                    append("”")
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.labelStyle().copy(color = AppTheme.mutedColor(), fontSize = 16.sp)
            )
        }
    }

    @Composable
    private fun renderSuggestedTopic(p1: Any?) {
        val topic = this.first as JSONObject
        val host = this.second as ScreenHost
        val onSelect = this.third as (String) -> Unit
        // Only a kind of exactly "section" gets the section icon and label; any other value,
        // including a missing one, is treated as a topic.
        val icon = if (ApiClient.getString(topic, "kind") == "section") AppIcons.section else AppIcons.topic
        val row = AnnotatedString(ApiClient.getString(topic, "name"))
        val label = if (ApiClient.getString(topic, "kind") == "section") "Section" else "Topic"
        // For kind topic, a count of 1 gives "Topic · 1 story" and a count of 3 gives "Topic · 3
        // stories". A missing count reads as 0 and gives "0 stories".
        val description = label + " · " + topic.optInt("count") + " " + (if (topic.optInt("count") == 1) "story" else "stories")
        val slug = "suggest-topic-" + ApiClient.getString(topic, "slug")
        // The action is keyed on the topic JSON, so a different suggestion object yields a new
        // action even when its text is the same.
        val action = remember(host, topic, onSelect) { TopicClickAction(host, topic, onSelect, 0) }
        SuggestionItem(icon, row, description, slug, action)
    }

    @Composable
    private fun renderSuggestedStory(p1: Any?) {
        val onClick = this.first as (String) -> Unit
        val story = this.second as Story
        // The third slot is the raw search hit. Its "title_m" field, when not blank, replaces
        // story.title as the text passed to highlightMatch.
        val json = this.third as JSONObject
        val action = remember(onClick, story) { ga.f_2(onClick, 20, story) }
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).clickable(onClick = action)
                .padding(vertical = 9.dp).testTag("suggest-story-" + story.id),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp thumbnail and its 12dp gap appear only when the story has an image; without
            // one the title starts at the row edge.
            if (story.image != null) {
                StoryImage(story.image, ImageKind.Thumb, Modifier.size(48.dp).clip(RoundedCornerShape(3.dp)), null)
                Spacer(Modifier.width(12.dp))
            }
            val title = ApiClient.getString(json, "title_m")
            val titleText = highlightMatch(
                if (title.isBlank()) story.title else title,
                SpanStyle(background = Color(if (AppTheme.isDark()) 0xFF3A3218 else 0xFFFFF0B8))
            )
            Text(
                titleText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.bodyStyle().copy(
                    color = AppTheme.inkColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp
                )
            )
        }
    }

    @Composable
    private fun renderSuggestionCard(p1: Any?) {
        val state = this.first as ArticleState
        val info = this.second as SearchHit
        val callback = this.third as (String) -> Unit
        // The invocation argument is ignored here; all three slots go straight to
        // SearchResultCard.
        SearchResultCard(state, info, callback)
    }

    @Composable
    private fun renderSearchHeader(p1: Any?) {
        val state = this.first as ArticleState
        val query = this.second as String
        val action = this.third as (String) -> Unit
        Column(Modifier.screenPadding().padding(top = 12.dp)) {
            // There are three cases. If the query was corrected and a suggestion exists, the
            // corrected term is shown with a link back to the original query. If not corrected but
            // a suggestion exists, a "Did you mean" prompt is shown. If the suggestion is blank,
            // only the count line appears, even when corrected is true.
            val corrected = state.corrected
            val suggestion = state.suggestion
            if (corrected && !suggestion.isBlank()) {
                Text(
                    buildAnnotatedString {
                        append("Showing results for ")
                        withStyle(SpanStyle(color = AppTheme.inkColor(), fontWeight = FontWeight.Bold)) {
                            append(suggestion)
                        }
                    },
                    style = AppTheme.bodyStyle()
                )
                // This action carries the original query, so tapping reruns the search exactly as
                // typed.
                val searchInstead = remember(action, query) { QueryAction(1, query, action) }
                Text(
                    "Search for “" + query + "” instead",
                    Modifier.clickable(onClick = searchInstead).padding(vertical = 4.dp).testTag("search-instead"),
                    style = AppTheme.bodyStyle().copy(color = AppTheme.accentColor())
                )
            } else if (!suggestion.isBlank()) {
                val didYouMean = buildAnnotatedString {
                    append("Did you mean ")
                    withStyle(
                        SpanStyle(
                            color = Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(suggestion)
                    }
                    append("?")
                }
                // The prompt's action is keyed on the callback and the whole search state, so it
                // is rebuilt when a new result state arrives.
                val useSuggestion = remember(action, state) { ga.f_2(action, 19, state) }
                Text(
                    didYouMean,
                    Modifier.clickable(onClick = useSuggestion).padding(vertical = 4.dp).testTag("did-you-mean"),
                    style = AppTheme.bodyStyle()
                )
            }
            val total = state.total
            // For query "tax": a total of 0 gives No results for “tax”, 1 gives 1 result for
            // “tax”, and 42 gives 42 results for “tax”. Any other value, negatives included, takes
            // the plural form.
            val countText = if (total == 0) {
                "No results for “" + query + "”"
            } else if (total != 1) {
                total.toString() + " results for “" + query + "”"
            } else {
                "1 result for “" + query + "”"
            }
            Text(countText, Modifier.padding(top = 4.dp).testTag("search-count"), style = AppTheme.captionStyle())
        }
    }

    @Composable
    private fun renderPlaceholderRow(p1: Any?) {
        // first holds the entered TextFieldValue, second a Boolean flag and third an optional
        // error string. A non-null error marks every box.
        val values = this.first as MutableState<*>
        val flags = this.second as MutableState<*>
        val texts = this.third as MutableState<*>
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Exactly six boxes are drawn whatever the text length, so characters past the sixth
            // are never shown.
            for (index in 0..5) {
                val text = (values.value as TextFieldValue).text
                // Indices at or past the text length give an empty box; for text "123" the boxes
                // show 1, 2 and 3 followed by three empty boxes.
                val character = if (index >= 0 && index < text.length) text.toCharArray()[index].toString() else ""
                // The box for the next digit to type is highlighted
                val current = index == (values.value as TextFieldValue).text.length && !(flags.value as Boolean)
                // The border is 2dp when the box is current or an error is set, and 1dp otherwise.
                val borderWidth = if (!current && texts.value as String? == null) 1.dp else 2.dp
                // An error takes priority and gives every box the strong colour. Without one, only
                // the current box gets that colour and the rest are muted.
                val borderColor = if (texts.value as String? != null) {
                    Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000)
                } else if (!current) {
                    Color(if (isDarkTheme()) 0xFF9B9893 else 0xFF6B6B6B)
                } else {
                    Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000)
                }
                Box(
                    Modifier.weight(1.0f).height(56.dp).border(borderWidth, borderColor, RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        character,
                        textAlign = TextAlign.Center,
                        style = AppTheme.headingStyle().copy(
                            color = Color(if (isDarkTheme()) 0xFFEDEBE7 else 0xFF111111),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun profileContent(p1: Any?) {
        val handler = this.first as ActionHandler
        val host = this.second as ScreenHost
        val accountApi = this.third as AccountApi
        // p1 must be a JSONObject. A missing "profile" object is replaced by an empty one, so
        // every field starts from whatever ApiClient.getString returns for an absent key.
        val profile = (p1 as JSONObject).optJSONObject("profile") ?: JSONObject()
        // These states are remembered without keys, so they are seeded once. A new p1 does not
        // reset what the user is editing while this content stays in composition.
        val name = remember { mutableStateOf(ApiClient.getString(profile, "name")) }
        val handle = remember { mutableStateOf(ApiClient.getString(profile, "handle")) }
        val bio = remember { mutableStateOf(ApiClient.getString(profile, "bio")) }
        val job = remember {
            val s = ApiClient.getString(profile, "job")
            // A blank job falls back to the first option; the same applies to industry below. Both
            // option lists must therefore be non-empty.
            mutableStateOf(if (s.isBlank()) jobOptions[0] else s)
        }
        val industry = remember {
            val s = ApiClient.getString(profile, "industry")
            mutableStateOf(if (s.isBlank()) industryOptions[0] else s)
        }
        val newEmail = remember { mutableStateOf("") }
        val errors = remember { mutableStateOf(JSONObject()) }
        val saving = remember { mutableStateOf(false) }
        val avatar = remember {
            // The avatar URL is used only when has_photo is true. A null value makes Avatar use
            // the initials and hides the remove link.
            mutableStateOf(if (profile.optBoolean("has_photo")) ApiClient.getString(profile, "avatar") else null)
        }
        // The picker result goes to PhotoResultHandler, which receives the avatar state along with
        // the handler and host.
        val photoPicker = rememberLauncherForActivityResult(
            f4.w_2(2),
            remember(handler, host) { PhotoResultHandler(handler, host, avatar, 0) }
        )
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).screenPadding().padding(bottom = 30.dp)
        ) {
            Row(Modifier.padding(vertical = 18.dp), verticalAlignment = Alignment.CenterVertically) {
                Avatar(avatar.value, ApiClient.getString(profile, "initials"), 72.dp)
                Spacer(Modifier.width(14.dp))
                Column {
                    val linkStyle = AppTheme.bodyStyle().copy(
                        color = Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000),
                        fontWeight = FontWeight.Bold
                    )
                    val changePhoto = remember(photoPicker) { LaunchPhotoPicker(photoPicker, 0) }
                    Text(
                        "Change photo",
                        Modifier.clickable(onClick = changePhoto).padding(vertical = 4.dp),
                        style = linkStyle
                    )
                    if (avatar.value != null) {
                        // The remove action receives the same avatar state, which controls whether
                        // this link is shown at all.
                        val removePhoto = remember(handler, host) { StateTaskAction(handler, host, avatar, 1) }
                        Text(
                            "Remove photo",
                            Modifier.clickable(onClick = removePhoto).padding(vertical = 4.dp),
                            style = AppTheme.bodyStyle()
                        )
                    }
                }
            }
            val nameValue = name.value
            // Each StateUpdater is remembered without keys and stays bound to the one field state
            // for the life of this composition. The number argument differs from field to field.
            val nameChange = remember { StateUpdater(name, 2) }
            // Server errors come back in the errors JSON keyed by field name. A blank entry shows
            // no error; only the name and handle fields read this map.
            val nameError = ApiClient.getString(errors.value, "name")
            LabeledField(nameValue, nameChange, "Name", error = if (nameError.isBlank()) null else nameError)
            Spacer(Modifier.height(8.dp))
            val handleValue = handle.value
            val handleChange = remember { StateUpdater(handle, 3) }
            val handleError = ApiClient.getString(errors.value, "handle")
            val siteHost = ApiClient.baseUrl.removePrefix("https://")
            val typedHandle = handle.value
            LabeledField(
                handleValue,
                handleChange,
                "Username for comments",
                error = if (handleError.isBlank()) null else handleError,
                supportingText = "Your public profile: " + siteHost + "/reader/" +
                    (if (typedHandle.isBlank()) "…" else typedHandle) + "/"
            )
            Spacer(Modifier.height(8.dp))
            val bioValue = bio.value
            val bioChange = remember { StateUpdater(bio, 4) }
            LabeledField(
                bioValue,
                bioChange,
                "Short bio",
                singleLine = false,
                minLines = 2,
                supportingText = bio.value.length.toString() + "/160"
            )
            Spacer(Modifier.height(8.dp))
            val jobValue = job.value
            val jobChange = remember { StateUpdater(job, 5) }
            ChoiceField("Job", jobValue, jobOptions, jobChange)
            Spacer(Modifier.height(8.dp))
            val industryValue = industry.value
            val industryChange = remember { StateUpdater(industry, 6) }
            ChoiceField("Industry", industryValue, industryOptions, industryChange)
            Spacer(Modifier.height(16.dp))
            val isSaving = saving.value
            // The save action gets every field state together with the saving and errors states.
            // It is keyed only on handler and host because the states themselves are remembered
            // objects that do not change identity.
            val save = remember(handler, host) {
                SaveProfileAction(handler, saving, errors, host, name, handle, bio, job, industry)
            }
            // The button shows its loading look while the saving state is true.
            PrimaryButton("Save profile", save, Modifier.fillMaxWidth(), loading = isSaving)
            Spacer(Modifier.height(28.dp))
            SectionDivider()
            Text("Email address", Modifier.padding(top = 18.dp), style = AppTheme.sectionStyle())
            Text(
                "Now: " + ApiClient.getString(profile, "email") + ". We’ll send a confirmation link to the new address.",
                Modifier.padding(top = 4.dp, bottom = 10.dp),
                style = AppTheme.subtitleStyle()
            )
            val emailChange = remember { StateUpdater(newEmail, 7) }
            LabeledField(newEmail.value, emailChange, "New email address", keyboardType = KeyboardType.Email)
            Spacer(Modifier.height(10.dp))
            // The only check is the presence of "@": "a@b" enables the button and an empty field
            // disables it.
            val emailValid = newEmail.value.contains("@")
            // The email task receives the newEmail state itself, not a copy of its current text.
            val changeEmail = remember(accountApi, handler, host) { TaskAction(accountApi, handler, host, newEmail, 4) }
            PrimaryButton("Change email", changeEmail, Modifier.fillMaxWidth(), outlined = true, enabled = emailValid)
        }
    }

    @Composable
    private fun renderDropdown(p1: Any?) {
        // Draws one menu item per option, in list order; an empty list draws nothing. Each item's
        // action also receives the state held in the third slot.
        val options = this.first as List<String>
        val onSelect = this.second as (String) -> Unit
        val state = this.third as MutableState<String?>
        for (option in options) {
            val select = remember(onSelect, option) { SelectOptionAction(onSelect, option, state, 0) }
            DropdownMenuItem(text = OptionText(option, 2), onClick = select)
        }
    }

    @Composable
    private fun renderPreferences(p1: Any?) {
        val handler = this.first as ActionHandler
        val host = this.second as ScreenHost
        val state = this.third as MutableState<*>
        Text("Email alerts", Modifier.padding(top = 24.dp), style = AppTheme.headingStyle())
        // Each entry pairs a preference key with the title and subtitle of its row.
        val alerts = listOf(
            Pair("al_breaking", Pair("Breaking news", "Major stories as they break")),
            Pair("al_rplus", Pair("New R+ investigations", "When an investigation is published")),
            Pair("al_authors", Pair("Reporters you follow", "When they publish")),
            Pair("al_topics", Pair("Topics you follow", "A note when there’s news"))
        )
        for (alert in alerts) {
            val key = alert.first
            val labels = alert.second
            SectionDivider()
            val title = labels.first
            val subtitle = labels.second
            // A row is on only when the map holds exactly Boolean true for its key; a missing key
            // or any other value shows it as off.
            val checked = (state.value as Map<*, *>)[key] == true
            // The shared state is handed to each action but is not a remember key, since the same
            // object serves every row.
            val toggle = remember(key, handler, host) { AlertToggleAction(state, key, handler, host, 1) }
            ToggleRow(title, subtitle, checked, toggle)
        }
        Spacer(Modifier.height(30.dp))
    }

    @Composable
    private fun renderNavigationBar(p1: Any?) {
        // p1 must be the RowScope supplied by the enclosing navigation bar. Each entry in navItems
        // is a triple of route, label and icon.
        val route = this.first as String
        val host = this.second as ScreenHost
        val feedback = this.third as q1.a_2
        with(p1 as RowScope) {
            for (navItem in navItems) {
                val itemRoute = navItem.first
                val label = navItem.second
                val icon = navItem.third
                // An item is selected only when its route equals the current route exactly.
                val selected = route == itemRoute
                // The action receives both the current and the target route, along with the third
                // slot and the host.
                val onClick = remember(route, itemRoute, feedback, host) { TaskAction(route, itemRoute, feedback, host, 7) }
                NavigationBarItem(
                    selected = selected,
                    onClick = onClick,
                    icon = NavIcon(itemRoute, route, icon, label, 2),
                    label = NavLabel(label, route, itemRoute, 2),
                    colors = NavigationBarItemDefaults.colors(
                        selectedIconColor = AppTheme.accentColor(),
                        selectedTextColor = AppTheme.accentColor(),
                        indicatorColor = Color.Transparent,
                        unselectedIconColor = AppTheme.mutedColor(),
                        unselectedTextColor = AppTheme.faintColor()
                    )
                )
            }
        }
    }

    @Composable
    private fun renderOfflineState(p1: Any?) {
        val host = this.second as ScreenHost
        val status = this.first as State<ConnectionType?>
        val saved = this.third as State<Set<*>>
        // Only ConnectionType.Site, compared by identity, counts as the site being down. Every
        // other value, null included, shows the device-offline text.
        val siteDown = status.value === ConnectionType.Site
        val background = Color(if (isDarkTheme()) 0xFF2E2D2B else 0xFF111111)
        val title = if (siteDown) "Can’t reach Example Gazette" else "You’re offline"
        // Four subtitles result from site-down versus offline, each with or without saved stories.
        val subtitle = if (siteDown) {
            if (saved.value.isEmpty()) "Trying again by itself…" else "Saved stories still open. Trying again by itself…"
        } else {
            if (saved.value.isEmpty()) "Nothing saved on this phone yet." else "Only stories saved on this phone open."
        }
        // The saved label, for example "Saved (3)", is passed only when the set is non-empty;
        // otherwise null goes to StatusBanner.
        val savedCount = if (saved.value.isEmpty()) null else "Saved (" + saved.value.size + ")"
        // The banner action is rebuilt only when the host changes.
        val onAction = remember(host) { HostAction(host, 21) }
        StatusBanner(background, AppIcons.offline, title, subtitle, savedCount, "conn-offline", onAction)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderWhatsNew(p1: Any?) {
        val handler = this.first as ActionHandler
        val sheetState = this.second as SheetState
        val onDismiss = this.third as () -> Unit
        Column(Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 14.dp).testTag("whats-new")) {
            Box(
                Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp).size(36.dp, 4.dp)
                    .background(Color(if (isDarkTheme()) 0xFF2F2E2C else 0xFFE3E0DC), RoundedCornerShape(2.dp))
            )
            Text(
                "What’s new",
                Modifier.screenPadding().padding(top = 16.dp, bottom = 10.dp).semantics { heading() },
                style = AppTheme.headingStyle()
            )
            SectionDivider(Modifier.screenPadding())
            // The feature list scrolls inside a box capped at 460dp high, so the heading and the
            // button stay in view.
            Column(Modifier.heightIn(max = 460.dp).verticalScroll(rememberScrollState())) {
                // Each feature must be a pair of an ImageVector and a String; the element casts
                // throw otherwise.
                for (feature in WhatsNewFeatures.features as List<Pair<*, *>>) {
                    val icon = feature.first as ImageVector
                    val text = feature.second as String
                    Row(
                        Modifier.screenPadding().padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(icon, null, Modifier.size(20.dp), tint = AppTheme.accentColor())
                        Spacer(Modifier.width(14.dp))
                        Text(
                            text,
                            style = AppTheme.labelStyle().copy(color = AppTheme.inkColor(), fontWeight = FontWeight.SemiBold)
                        )
                    }
                }
            }
            // The dismiss action is keyed on the handler, the sheet state and the callback
            // together.
            val dismiss = remember(handler, sheetState, onDismiss) { DismissSheetAction(handler, sheetState, onDismiss, 7) }
            // The corner radius of 23dp is half of the 46dp height, so both ends are fully
            // rounded. The colours are inverted, with an ink background and surface-coloured text.
            Box(
                Modifier.screenPadding().padding(top = 12.dp).fillMaxWidth().height(46.dp)
                    .clip(RoundedCornerShape(23.dp)).background(AppTheme.inkColor())
                    .clickable(onClick = dismiss).testTag("whats-new-ok"),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Got it",
                    style = AppTheme.bodyStyle().copy(color = AppTheme.surfaceColor(), fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}
