/*
 * Draws one of several screens, chosen by the constructor index, each time the object is invoked
 * with an input. The input's type depends on that index: a story JSON object, a list of reports,
 * an entity page, a collection, or nothing for the static screens. Every branch goes through the
 * navigator for navigation, and the slider and the story page share the navigator's text scale.
 * Colours that differ by theme are read through isDarkTheme when the screen is composed. The input
 * is cast without a check, so a caller must pass the type that matches the index or a
 * ClassCastException is thrown.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject
import app.news.AppData
import app.news.FeedStore
import app.widgets.ContentList

/**
 * index is fixed for the life of an instance, so one StoryScreens object always draws the same
 * kind of screen; navigator is used by every branch for navigation or for the text scale.
 */
class StoryScreens(
    private val navigator: AppNavigator,
    val index: Int
) {
    // Explicit "dark"/"light" setting wins, otherwise follow the system theme
    private fun isDarkTheme(): Boolean = when (ThemeState.mode.value) {
        "dark" -> true
        "light" -> false
        else -> ThemeState.systemDark.value
    }

    /**
     * Being an operator, an instance can be called like a composable function, as screens(input);
     * for indexes 2, 5 and any unlisted index the input is ignored.
     */
    @Composable
    operator fun invoke(input: Any?) {
        when (index) {
            0 -> {
                // The story page keys all of its remembered state and effects on this object, so
                // passing a different story resets the counters, the live state and the reveal
                // tops, and restarts the effects.
                val story = input as JSONObject
                // One scroll state is shared by the Column below, the reading tracker and the
                // reveal flow, so all three see the same offset.
                val scroll = rememberScrollState()
                // The reading tracker (j4.p0_2 kind 1): the seconds this story is on screen, how far it was read, new badges.
                val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle as androidx.lifecycle.LifecycleRegistry
                // Because it is keyed on the story, the seconds counter starts again from 0
                // whenever a new story object is shown.
                val seconds = remember(story) { mutableIntStateOf(0) }
                // The effect is cancelled and relaunched when the story changes; TrackingOptions
                // gets true when the id is zero or negative, which includes a missing id, since
                // optInt then returns 0.
                LaunchedEffect(story) { j4.p0_2(core.TrackingOptions(story.optInt("id") <= 0), lifecycle, navigator, FeedStore.parseStory(story), scroll, seconds)(this) }
                // Starts as null and is passed to renderArticle, ValueUpdater and SuspendBlock, so
                // all of them read and write the same reference.
                val web = remember(story) { mutableStateOf<android.webkit.WebView?>(null) }
                // A live story asks the server every 30 seconds whether it changed (app.actions.SuspendBlock kind 2); the
                // changes the page counts wait in [live] until the reader shows them.
                val live = remember(story) { mutableStateOf<Any?>(null) }
                // Holds replacement HTML chosen from a live update; while it is null the story's
                // own "html" field is rendered instead.
                val shown = remember(story) { mutableStateOf<String?>(null) }
                // The page's elements appear as the reading passes their tops (app.offline.ValueUpdater kind 1; the page's
                // bridge reports the tops).
                val tops = remember(story) { mutableStateOf<Any?>(emptyList<Float>()) }
                // Density is read here, during composition, because the collector below runs in a
                // coroutine where CompositionLocals cannot be read.
                val density = androidx.compose.ui.platform.LocalDensity.current
                // snapshotFlow emits the scroll offset each time it changes, and each value goes
                // to the ValueUpdater; the set of indexes is created anew each time the effect
                // starts.
                LaunchedEffect(story) { androidx.compose.runtime.snapshotFlow { scroll.value }.collect(app.offline.ValueUpdater(tops, mutableSetOf<Int>(), density, web, 1)) }
                // The flag is read at composition, so if a recomposed story is not live, the
                // effect leaves the composition and its polling coroutine is cancelled.
                if (story.optBoolean("live")) LaunchedEffect(story) {
                    // A cast to a suspend function type cannot be fully checked at runtime, hence
                    // the suppression; the block is then called with the effect's own scope.
                    @Suppress("UNCHECKED_CAST")
                    (app.actions.SuspendBlock(articleOf(story), lifecycle, navigator, web, live, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
                }
                // The title, the live-update button and the article scroll together as one column.
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(scroll)) {
                    Text(
                        text = AppData.optString(story, "title"),
                        modifier = StoryComponents.readableWidth(Modifier).padding(top = 18.dp),
                        style = ActionComposables.titleStyle
                    )
                    (live.value as Pair<*, *>?)?.let { (updated, changes) ->
                        androidx.compose.material3.TextButton({ shown.value = (updated as app.news.Article).html; live.value = null }, Modifier.testTag("live-update")) {
                            // live holds a Pair of the updated Article and a change count; tapping
                            // copies the new HTML into shown and clears live, so the button
                            // disappears until the next update arrives.
                            Text("Updated: " + FeedContent.pluralize("change", changes as Int) + ". Show")
                        }
                    }
                    // The story URL serves two uses: it is the base of the form link and the
                    // second argument to every link the article opens.
                    val htmlUrl = AppData.optString(story, "url")
                    // A chosen live update wins over the HTML delivered with the story.
                    val html = shown.value ?: AppData.optString(story, "html")
                    // A missing "css" array gives an empty list rather than null, so renderArticle
                    // always receives a list.
                    val cssArray = story.optJSONArray("css")
                    val css = if (cssArray != null) {
                        (0 until cssArray.length()).map { i -> cssArray.optString(i) }
                    } else emptyList<String>()
                    // Fonts come from the optional "fonts" object and are handed to the renderer
                    // with the stylesheets.
                    val fonts = AppData.parseFonts(AppData.optObject(story, "fonts"))
                    // Embedded forms cannot be sent from the reader, so they are replaced by a link to the web page
                    val formHref = (htmlUrl.substringBefore('#') + "#rx-form-on-web")
                        .replace("\\", "")
                        .replace("'", "%27")
                    val formScript =
                        "document.querySelectorAll('.ip-split>div,.ip-doc,.ip-wide').forEach(function(b){\nif(!b.querySelector(':scope .f')||b.querySelector(':scope .ip-split'))return;\nb.querySelectorAll('.f,.row,.ip-formerr,.ip-done,[aria-hidden=true],.ip-chips,.ip-count').forEach(function(x){x.remove()});\nvar a=document.createElement('a');a.className='btn red';a.href='" +
                            formHref +
                            "';a.textContent='Open the form on dailyledger.example';\nvar p=document.createElement('p');p.style.marginTop='14px';p.appendChild(a);b.appendChild(p)});"
                    // textScale is read from the navigator, so moving the slider on the text-size
                    // screen changes the article's text size too; tops lets the renderer reveal
                    // elements as ValueUpdater reports progress.
                    ReaderTextStyle.renderArticle(
                        html = html,
                        css = css,
                        textScale = navigator.textScale,
                        modifier = Modifier.fillMaxWidth(),
                        script = formScript,
                        fonts = fonts,
                        onLinkClick = { link -> navigator.openLink(link, htmlUrl) },
                        webView = web,
                        revealTops = tops,
                    )
                    // Gives the end of the article room below the last line.
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
            // The list is cast only to List<*>; reading its elements is left to errorReportItems
            // inside the ContentList.
            1 -> {
                val list = input as List<*>
                ContentList(modifier = StoryComponents.readableWidth(Modifier.fillMaxWidth())) {
                    errorReportItems(list, navigator)
                }
            }
            2 -> {
                // The fixed width keeps the slider compact wherever this panel is placed.
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).width(240.dp)) {
                    Text(
                        "Text size",
                        style = ActionComposables.subheadStyle()
                    )
                    // With the range 0.85 to 1.4 and steps = 4 there are six positions, spaced
                    // (1.4 − 0.85) / 5 = 0.11 apart: 0.85, 0.96, 1.07, 1.18, 1.29 and 1.40. Each
                    // change is written straight back to navigator.textScale.
                    Slider(
                        value = navigator.textScale,
                        onValueChange = { scale -> navigator.textScale = scale },
                        valueRange = 0.85f..1.4f,
                        steps = 4,
                        colors = SliderDefaults.colors(
                            thumbColor = ActionComposables.accentColor(),
                            activeTrackColor = ActionComposables.accentColor(),
                            activeTickColor = ActionComposables.onAccentColor(),
                            inactiveTrackColor = ActionComposables.trackColor(),
                            inactiveTickColor = ActionComposables.secondaryTextColor()
                        )
                    )
                }
            }
            3 -> {
                val entity = input as JSONObject
                // Only the exact value "organization" selects the organisation caption; any other
                // value, including a missing kind, is shown as a person.
                val isOrganization = AppData.optString(entity, "kind") == "organization"
                // The entity page has its own scroll state, created here and not shared with the
                // story page.
                Column(
                    modifier = StoryComponents.readableWidth(
                        Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    ).padding(bottom = 34.dp).testTag("people")
                ) {
                    StoryComponents.caption(
                        text = if (isOrganization) "Organisation" else "Person",
                        modifier = Modifier.padding(top = 18.dp)
                    )
                    // The heading semantics let accessibility services jump between the name and
                    // the section titles.
                    Text(
                        AppData.optString(entity, "name"),
                        modifier = Modifier.padding(top = 8.dp).semantics { heading() },
                        style = ActionComposables.titleStyle
                    )
                    // A blank or missing role shows nothing and adds no padding.
                    if (!AppData.optString(entity, "role").isBlank()) {
                        Text(
                            AppData.optString(entity, "role"),
                            modifier = Modifier.padding(top = 8.dp),
                            style = ActionComposables.subtitleStyle()
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    StoryComponents.divider()
                    // The summary uses a fixed colour per theme, taken from isDarkTheme at
                    // composition, together with a larger font and line height than the body text.
                    if (!AppData.optString(entity, "summary").isBlank()) {
                        Text(
                            AppData.optString(entity, "summary"),
                            modifier = Modifier.padding(top = 14.dp, bottom = 4.dp),
                            style = ActionComposables.leadStyle().copy(
                                color = Color(if (isDarkTheme()) 0xFFEDEBE7L else 0xFF111111L),
                                fontSize = 17.sp,
                                lineHeight = 26.sp
                            )
                        )
                    }
                    // A fact is kept only if both label and value are non-blank, so half-filled
                    // entries are dropped; if none remain, the heading and the dividers are
                    // skipped too.
                    val facts = AppData.optObjectList(entity, "facts").filter { fact ->
                        !AppData.optString(fact, "label").isBlank() &&
                            !AppData.optString(fact, "value").isBlank()
                    }
                    if (facts.isNotEmpty()) {
                        Text(
                            "Facts",
                            modifier = Modifier.padding(top = 18.dp, bottom = 6.dp).semantics { heading() },
                            style = ActionComposables.subheadStyle()
                        )
                        // A divider goes above each row and one more follows the last row, so the
                        // table is ruled above, between and below its rows.
                        facts.forEach { fact ->
                            StoryComponents.divider()
                            // The label column is a fixed 118dp wide so that all values start at
                            // the same x; the value takes the rest of the row.
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                                Text(
                                    AppData.optString(fact, "label"),
                                    modifier = Modifier.width(118.dp),
                                    style = ActionComposables.bodyStyle().copy(
                                        color = ActionComposables.secondaryTextColor()
                                    )
                                )
                                Text(
                                    AppData.optString(fact, "value"),
                                    modifier = Modifier.weight(1.0f),
                                    style = ActionComposables.bodyStyle().copy(
                                        color = ActionComposables.primaryTextColor(),
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }
                        }
                        StoryComponents.divider()
                    }
                    // Timeline rows without text are dropped, even if they carry a date or a
                    // story.
                    val timelineRows = AppData.optObjectList(entity, "timeline").filter { row ->
                        !AppData.optString(row, "text").isBlank()
                    }
                    if (timelineRows.isNotEmpty()) {
                        Text(
                            "Timeline",
                            modifier = Modifier.padding(top = 22.dp, bottom = 6.dp).semantics { heading() },
                            style = ActionComposables.subheadStyle()
                        )
                        // A row links to a story only when its "story" object parses to an id
                        // above 0; otherwise the row is not clickable and shows no story title.
                        timelineRows.forEach { event ->
                            val storyObj =
                                AppData.optObject(event, "story")?.let(FeedStore::parseStory)
                                    ?.takeIf { story ->
                                        story.id > 0
                                    }
                            StoryComponents.divider()
                            // Only linked rows get a click handler and its accessibility label.
                            val rowModifier = if (storyObj != null) {
                                Modifier.fillMaxWidth().clickable(onClickLabel = "Read the story") {
                                    navigator.open(storyObj)
                                }
                            } else {
                                Modifier.fillMaxWidth()
                            }
                            Row(modifier = rowModifier.padding(vertical = 12.dp)) {
                                val rawDate = AppData.optString(event, "date")
                                // A date of the form yyyy-MM-dd is shown as "MMM d, yyyy" and one
                                // of the form yyyy-MM as "MMM yyyy", both with US month names. Any
                                // other text is shown as it is. A string that matches the digit
                                // pattern but is not a real date makes the parser throw, and the
                                // catch falls back to the raw text.
                                val eventDate = try {
                                    when {
                                        Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(rawDate).matches() -> {
                                            LocalDate.parse(rawDate)
                                                .format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
                                        }

                                        Pattern.compile("\\d{4}-\\d{2}").matcher(rawDate).matches() -> {
                                            YearMonth.parse(rawDate)
                                                .format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US))
                                        }

                                        else -> rawDate
                                    }
                                } catch (e: Exception) {
                                    rawDate
                                }
                                // The fixed 96dp date column keeps the event texts aligned.
                                Text(
                                    eventDate,
                                    modifier = Modifier.width(96.dp),
                                    style = ActionComposables.captionStyle().copy(
                                        color = ActionComposables.primaryTextColor(),
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                Column(modifier = Modifier.weight(1.0f)) {
                                    Text(
                                        AppData.optString(event, "text"),
                                        style = ActionComposables.bodyStyle().copy(
                                            color = ActionComposables.primaryTextColor()
                                        )
                                    )
                                    // The linked story's title is limited to two lines with an
                                    // ellipsis, in the accent colour, under the event text.
                                    if (storyObj != null) {
                                        Text(
                                            storyObj.title,
                                            modifier = Modifier.padding(top = 4.dp),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2,
                                            style = ActionComposables.metaStyle().copy(
                                                color = ActionComposables.accentColor(),
                                                fontWeight = FontWeight.SemiBold
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        StoryComponents.divider()
                    }
                    // Unlike the timeline, these stories are not filtered by id; the list is
                    // passed whole, with a limit of 6, to storyList.
                    val linkedStories =
                        AppData.optObjectList(entity, "stories").map(FeedStore::parseStory)
                    if (linkedStories.isNotEmpty()) {
                        Text(
                            "Stories",
                            modifier = Modifier.padding(top = 26.dp).semantics { heading() },
                            style = ActionComposables.sectionTitleStyle().copy(fontSize = 26.sp)
                        )
                        StoryComponents.storyList(
                            stories = linkedStories,
                            onOpen = navigator::open,
                            limit = 6
                        )
                    }
                    // optInt returns 0 for a missing count, and the "from" part is then left out.
                    val storyCount = entity.optInt("count")
                    val updatedRaw = AppData.optString(entity, "updated")
                    // Parsing needs a full timestamp with an offset; a missing, blank or
                    // offset-free value throws, and updatedAt becomes null.
                    val updatedAt: OffsetDateTime? = try {
                        OffsetDateTime.parse(updatedRaw)
                    } catch (e: Exception) {
                        null
                    }
                    // The instant is moved to the device's time zone before formatting, so the
                    // calendar day shown can differ from the day written in the string.
                    val updatedDate: String = updatedAt
                        ?.atZoneSameInstant(ZoneId.systemDefault())
                        ?.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) ?: ""
                    val updatedLabel: String? = if (updatedDate.isBlank()) null else updatedDate
                    // The non-null parts are joined with ", ": a date and a count of 1 give
                    // "Updated <date>, from 1 story", and a count of 5 alone gives "from 5
                    // stories". With neither, an empty Text is still laid out.
                    Text(
                        listOfNotNull(
                            updatedLabel?.let { formattedDate -> "Updated $formattedDate" },
                            if (storyCount > 0) "from " + (if (storyCount == 1)
                                "1 story"
                            else
                                "$storyCount stories") else null
                        ).joinToString(", "),
                        modifier = Modifier.padding(top = 18.dp),
                        style = ActionComposables.metaStyle()
                    )
                }
            }
            4 -> {
                // The cast to List<JSONObject> is unchecked, so a wrong element type only fails
                // when that report is read.
                val reports = input as List<JSONObject>
                Column(
                    modifier = StoryComponents.readableWidth(
                        Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                    ).padding(bottom = 30.dp).testTag("my-reports")
                ) {
                    StoryComponents.sectionHeader("Your error reports")
                    // The empty message replaces the rows, but the closing divider below is still
                    // drawn.
                    if (reports.isEmpty()) {
                        Text(
                            "None yet. To report one, open a story, tap \u22ee and choose \u201cReport an error\u201d.",
                            modifier = Modifier.padding(vertical = 12.dp),
                            style = ActionComposables.bodyStyle()
                        )
                    }
                    // Each report is one clickable block that hands the whole JSON object to
                    // navigator.openReport.
                    reports.forEach { report ->
                        StoryComponents.divider()
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { navigator.openReport(report) }
                                .padding(vertical = 14.dp)
                        ) {
                            val status = AppData.optString(report, "status")
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The dot and the label below are both chosen from the same
                                // status; any status outside the three known ones, including a
                                // missing one, gives the grey dot and "Received".
                                val dotColor = Color(
                                    when (status) {
                                        "checking" -> if (isDarkTheme()) {
                                            0xFFF2453AL
                                        } else {
                                            0xFFDE0000L
                                        }
                                        "nochange" -> if (isDarkTheme()) {
                                            0xFF9B9893L
                                        } else {
                                            0xFF6B6B6BL
                                        }
                                        "fixed" -> if (isDarkTheme()) {
                                            0xFF5DBB7EL
                                        } else {
                                            0xFF1D6B3AL
                                        }
                                        else -> if (isDarkTheme()) {
                                            0xFF5A5753L
                                        } else {
                                            0xFFB5B5B5L
                                        }
                                    }
                                )
                                Box(modifier = Modifier.size(8.dp).background(dotColor, CircleShape))
                                Spacer(modifier = Modifier.width(8.dp))
                                // Locale.ROOT keeps the uppercasing the same on every device,
                                // whatever the device language.
                                Text(
                                    when (status) {
                                        "checking" -> "Being checked"
                                        "nochange" -> "No change needed"
                                        "fixed" -> "Corrected"
                                        else -> "Received"
                                    }.uppercase(Locale.ROOT),
                                    modifier = Modifier.weight(1.0f),
                                    style = ActionComposables.labelStyle().copy(
                                        color = Color(
                                            if (isDarkTheme()) {
                                                0xFFCBC8C3L
                                            } else {
                                                0xFF3A3A3AL
                                            }
                                        ),
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                )
                                // The "changed" field is shown as a relative time at the end of
                                // the status row.
                                Text(
                                    AppData.relativeTime(AppData.optString(report, "changed")),
                                    style = ActionComposables.metaStyle()
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                AppData.optString(report, "title"),
                                style = ActionComposables.headlineStyle.copy(
                                    fontSize = 17.sp,
                                    lineHeight = 21.sp
                                )
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // maxLines = 3 with the default overflow clips long report text
                            // without an ellipsis.
                            Text(
                                "You said: ${AppData.optString(report, "text")}",
                                maxLines = 3,
                                style = ActionComposables.bodyStyle()
                            )
                            // The newsroom note box and its spacer appear only when the note is
                            // non-blank.
                            if (!AppData.optString(report, "note").isBlank()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                StoryComponents.noteBox(
                                    "From the newsroom: ${
                                        AppData.optString(
                                            report,
                                            "note"
                                        )
                                    }"
                                )
                            }
                        }
                    }
                    // Closes the list with a divider, which is also drawn when there are no
                    // reports.
                    StoryComponents.divider()
                }
            }
            // The empty-feed screen ignores its input and offers only the topic picker.
            5 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Nothing new right now.",
                        style = ActionComposables.subheadStyle()
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                    // this@StoryScreens names the class's own navigator explicitly from inside the
                    // Column's lambda.
                    StoryComponents.ThemedButton(
                        text = "Pick topics",
                        onClick = { this@StoryScreens.navigator.showTopics() },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            // The collection JSON object is handed whole to collectionItems inside a width-limited
            // ContentList.
            6 -> {
                val collection = input as JSONObject
                ContentList(modifier = StoryComponents.readableWidth(Modifier.fillMaxWidth())) {
                    collectionItems(collection, navigator)
                }
            }
            else -> {
                // Any index not matched above, including a negative one, draws the two promotion
                // rows, each framed by dividers.
                StoryComponents.divider()
                StoryComponents.NewsletterForm(
                    title = "Newsletters",
                    subtitle = "Get Daily Ledger in your inbox",
                    icon = FeedIcons.Newsletter,
                    onClick = { navigator.openNewsletters() }
                )
                StoryComponents.divider()
                StoryComponents.NewsletterForm(
                    title = "Subscribe to R+",
                    subtitle = "Unlimited access to every story",
                    icon = FeedIcons.Subscription,
                    onClick = { navigator.openSubscription() }
                )
                // Gives space below the last promotion row.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}
