/*
 * Renders one of ten pieces of UI from a single composable object: Compose screens for the feed
 * and two-pane layout, and Glance content for two home-screen widgets. The branch is picked by
 * caseIndex, and each branch casts the untyped first, second and scope values to the types it
 * expects. The caller must pair an index with matching arguments, or composition fails with a
 * ClassCastException. Several branches send taps to JournalState methods, while the widget
 * branches start MainActivity through intents.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.ColumnScope as GlanceColumnScope
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextStyle as GlanceTextStyle
import app.news.FeedStore
import app.data.ReadingProgress
import app.news.Story
import app.data.optObject
import app.data.optStringOrEmpty
import app.widget.ContinueReadingContent
import app.widget.EmptyFeedMessage
import app.widget.LeadBackground
import app.widget.LeadStoryContent
import app.widget.MutedTextColor
import app.widget.SectionLabelColor
import app.widget.WidgetFeed
import app.widget.WidgetStoryRow
import app.widget.WidgetTopBar
import app.widget.renderSurface
import app.widget.storyIntent
import com.norlator.app.MainActivity
import org.json.JSONObject

/** Composable content for feed items, the two-pane layout and home-screen widgets, chosen by [caseIndex]. */
class HomeContentLambda(val first: Any?, val caseIndex: Int, val second: Any?) : @Composable (Any?) -> Unit {
    /**
     * Puts pickerOpen in first and topic in second with index 3, the order the topic-picker branch
     * casts them in.
     */
    constructor(topic: MutableState<String>, pickerOpen: MutableState<Boolean>) : this(pickerOpen, 3, topic)

    /**
     * Generic type arguments are erased, so a cast such as MutableState<String> checks only the
     * outer type; a wrong element type fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(scope: Any?) {
        // Indexes 0 to 7 have their own branches, and any other value, negative ones included,
        // falls through to the continue-reading widget.
        when (caseIndex) {
            0 -> {
                // Newsletter sign-up: an e-mail field until the reader has subscribed.
                val subscribed = first as State<Boolean>
                // subscribed is only read, while email is written by the field's callback, so
                // typing recomposes this branch with the new value.
                val email = second as MutableState<String>
                SectionHeader(title = "Newsletters")
                if (!subscribed.value) {
                    EmailField(
                        value = email.value,
                        onValueChange = remember { { value: String -> email.value = value } },
                        placeholder = "Your email address",
                        keyboardType = KeyboardType.Email,
                    )
                    // The gap below the field appears only while the field is shown.
                    Spacer(Modifier.height(6.dp))
                }
            }
            1 -> {
                // On wide screens the story list sits beside a pane that shows the selected story.
                val state = first as JournalState
                val content = second as @Composable () -> Unit
                with(scope as BoxWithConstraintsScope) {
                    // This comparison decides between a single list and a list beside a story
                    // pane.
                    val wide = maxWidth >= WideLayoutMinWidth
                    val idealWidth = maxWidth * 0.4f
                    // The list takes 40% of the width, kept between 360 and 460dp: 1000dp gives
                    // 400dp, 700dp gives 280dp raised to 360dp, and 1400dp gives 560dp cut to
                    // 460dp.
                    val listWidth = idealWidth.coerceIn(360.dp, 460.dp)
                    // Zero means no story is selected in the pane. rememberSaveable keeps the id
                    // across configuration changes such as rotation, so the selection is still
                    // known after the layout switches.
                    val selectedStoryId = rememberSaveable { mutableIntStateOf(0) }
                    // Runs at first composition and whenever wide changes. When the screen becomes
                    // narrow with a story in the pane, that story is opened through
                    // state.openStory so the reader keeps it. The id is then reset so the story
                    // does not reopen when the screen is wide again.
                    LaunchedEffect(wide) {
                        if (!wide && selectedStoryId.intValue != 0) {
                            state.openStory(selectedStoryId.intValue)
                            selectedStoryId.intValue = 0
                        }
                    }
                    if (!wide) {
                        content()
                    } else {
                        // Keyed on Unit, so the opener is installed once while the wide layout is
                        // composed. onDispose clears it when the layout turns narrow, leaving
                        // state without a callback into a pane that no longer exists.
                        DisposableEffect(Unit) {
                            state.paneStoryOpener = { id -> selectedStoryId.intValue = id }
                            onDispose { state.paneStoryOpener = null }
                        }
                        Row(Modifier.fillMaxSize()) {
                            Box(Modifier.width(listWidth).fillMaxHeight().testTag("pane-list")) {
                                // The list content reads the pane's current selection through
                                // LocalSelectedStoryId.
                                CompositionLocalProvider(LocalSelectedStoryId provides selectedStoryId.intValue) {
                                    content()
                                }
                            }
                            Box(Modifier.width(1.dp).fillMaxHeight().background(dividerColor(), RectangleShape))
                            // weight(1f) gives the story pane all the width left after the list
                            // and the 1dp divider.
                            Box(Modifier.weight(1f, true).fillMaxHeight().background(paneBackground(), RectangleShape).testTag("pane-story")) {
                                // With nothing selected, the pane shows a centred prompt instead
                                // of a story.
                                if (selectedStoryId.intValue == 0) {
                                    Column(
                                        modifier = Modifier.align(Alignment.Center).padding(32.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Icon(imageVector = ArticleIcon, contentDescription = null, modifier = Modifier.size(28.dp), tint = mutedColor())
                                        Spacer(Modifier.height(10.dp))
                                        Text(text = "Pick a story to read it here", textAlign = TextAlign.Center, style = labelStyle().copy(color = mutedColor()))
                                    }
                                } else {
                                    // Keying on the id throws away StoryDetail's remembered state
                                    // when the selection changes, rather than reusing it for a
                                    // different story.
                                    key(selectedStoryId.intValue) {
                                        // Closing the story resets the id to 0, which brings back
                                        // the prompt and keeps the list in place.
                                        CompositionLocalProvider(LocalCloseStory provides { selectedStoryId.intValue = 0 }) {
                                            StoryDetail(storyId = selectedStoryId.intValue)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // Another section's story on the same topic as the one being read.
                val onDismiss = first as () -> Unit
                val state = second as JournalState
                val angle = scope as JSONObject
                val storyJson = angle.optObject("story")
                // A missing "story" object and a parsed story whose id is not positive are both
                // treated as no related story, which shows the message below.
                val related = storyJson?.let { FeedStore.parseStory(it) }?.takeIf { it.id > 0 }
                Column(Modifier.screenPadding()) {
                    if (related == null) {
                        Text(text = "No other section has covered this topic lately. Try again on another story.", modifier = Modifier.padding(top = 10.dp), style = bodyStyle())
                    } else {
                        val section = angle.optStringOrEmpty("section")
                        // The "dark" and "light" modes force the palette, and any other mode value
                        // follows the system setting.
                        val dark = when (ThemeSettings.mode.value) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeSettings.systemDark.value
                        }
                        // A blank section reads as "another section".
                        Text(
                            text = "Same topic, from ${if (section.isBlank()) "another section" else section}",
                            modifier = Modifier.padding(top = 6.dp),
                            style = labelStyle().copy(color = Color(if (dark) 0xFFEDEBE7 else 0xFF111111), fontWeight = FontWeight.SemiBold),
                        )
                        val topic = angle.optStringOrEmpty("topic")
                        if (!topic.isBlank()) {
                            // With topic "elections" and from "Politics" the line reads "Both
                            // stories are about elections. You were reading Politics."; with a
                            // blank from it ends at "elections.".
                            val source = angle.optStringOrEmpty("from").takeUnless { it.isBlank() }
                            val ending = source?.let { ". You were reading $it." } ?: "."
                            Text(text = "Both stories are about $topic$ending", modifier = Modifier.padding(top = 2.dp, bottom = 10.dp), style = captionStyle())
                        } else {
                            // Keeps the same 10dp gap under the header when there is no topic
                            // line.
                            Spacer(Modifier.height(10.dp))
                        }
                        HairlineDivider()
                        Box(Modifier.testTag("angle-story")) {
                            // onDismiss runs before openStory, so this view is dismissed first and
                            // then the picked story opens.
                            StoryListItem(related, { picked: Story ->
                                onDismiss()
                                state.openStory(picked.id)
                            })
                        }
                        HairlineDivider()
                    }
                }
            }
            3 -> {
                // Topic choices in a wrapping row; tapping one selects it.
                val pickerOpen = first as MutableState<Boolean>
                val topic = second as MutableState<String>
                // One button per entry in TopicSection.topics, marked selected by exact string
                // match. A tap stores the choice and closes the picker.
                for (topicName in TopicSection.topics) {
                    ChoiceButton(label = topicName, selected = topic.value == topicName, onClick = {
                        topic.value = topicName
                        pickerOpen.value = false
                    })
                }
            }
            4 -> {
                // Only the state around the list is drawn here: a loader while loading, a message
                // when empty, or else a 30dp spacer. The list's elements are never read.
                val editorPicks = first as SnapshotStateList<*>
                val editorPicksLoading = second as MutableState<Boolean>
                if (editorPicksLoading.value) {
                    LoadingIndicator()
                } else if (editorPicks.isEmpty()) {
                    Text(text = "No stories here yet.", modifier = Modifier.padding(vertical = 40.dp), style = bodyStyle())
                } else {
                    Spacer(Modifier.height(30.dp))
                }
            }
            5 -> {
                // Suggested person: avatar with initials, name and title.
                val state = first as JournalState
                val person = second as JSONObject
                // clip comes before clickable so the ripple keeps the rounded corners, and padding
                // comes after it so the touch area includes the padding. optInt gives 0 when the
                // id is missing, which shows up in the test tag.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).clickable { state.openPerson(person) }.padding(vertical = 8.dp).testTag("suggest-person-" + person.optInt("id")),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A blank avatar becomes null and is passed on as such.
                    val avatar = person.optStringOrEmpty("avatar").takeUnless { it.isBlank() }
                    // Takes the first character of each space-separated word: "Ada Lovelace" gives
                    // "AL". Double spaces leave empty pieces, which firstOrNull drops, and the
                    // letter count is not capped, so three words give three letters. An empty name
                    // gives "".
                    val initials = person.optStringOrEmpty("name").split(" ").mapNotNull { it.firstOrNull()?.toString() }.joinToString("")
                    initialsAvatar(imageUrl = avatar, initials = initials, sizeDp = 32f)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f, true)) {
                        val dark = when (ThemeSettings.mode.value) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeSettings.systemDark.value
                        }
                        Text(
                            text = person.optStringOrEmpty("name"),
                            maxLines = 1,
                            style = bodyStyle().copy(color = Color(if (dark) 0xFFEDEBE7 else 0xFF111111), fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                        )
                        // The title line is shown only when the title is not blank.
                        if (!person.optStringOrEmpty("title").isBlank()) {
                            Text(text = person.optStringOrEmpty("title"), maxLines = 1, style = captionStyle())
                        }
                    }
                }
            }
            6 -> {
                // Up to two topics and one person, each as an entity row.
                val entities = first as Entities
                val state = second as JournalState
                Column(Modifier.screenPadding().padding(top = 10.dp)) {
                    // Shows at most two topics and one person, and fewer when the lists are
                    // shorter; with both empty the padded column is left empty.
                    for (tag in entities.topics.take(2)) {
                        val isSection = tag.optStringOrEmpty("kind") == "section"
                        // kind "section" with count 12 gives "Section · 12 stories"; any other
                        // kind says "Topic", and a missing count reads 0.
                        val sub = (if (isSection) "Section" else "Topic") + " · " + tag.optInt("count") + " stories"
                        RouteHandler.render(
                            icon = TagIcon,
                            title = tag.optStringOrEmpty("name"),
                            subtitle = sub,
                            appTag = "entity-topic-" + tag.optStringOrEmpty("slug"),
                            imageUrl = null,
                            onClick = { state.openTopic(tag) },
                            trailing = { TopicFollowButton(tag) },
                        )
                    }
                    for (person in entities.people.take(1)) {
                        // A blank title falls back to "Writer".
                        val title = person.optStringOrEmpty("title").takeUnless { it.isBlank() } ?: "Writer"
                        RouteHandler.render(
                            icon = null,
                            title = person.optStringOrEmpty("name"),
                            subtitle = title,
                            appTag = "entity-person-${person.optInt("id")}",
                            imageUrl = person.optStringOrEmpty("avatar"),
                            onClick = { state.openPerson(person) },
                            trailing = { PersonChevron() },
                        )
                    }
                }
            }
            7 -> {
                // Home-screen widget: the lead story, then the latest stories.
                val feed = first as WidgetFeed
                val ctx = second as Context
                // The Glance column scope is needed for defaultWeight on the list further down.
                with(scope as GlanceColumnScope) {
                    GlanceRow(modifier = GlanceModifier.fillMaxWidth(), verticalAlignment = GlanceAlignment.CenterVertically) {
                        WidgetTopBar(ctx)
                    }
                    GlanceSpacer(GlanceModifier.height(8.dp))
                    val lead = feed.lead
                    // The lead block is optional, and tapping it starts the activity with the
                    // intent built by storyIntent.
                    if (lead != null) {
                        GlanceColumn(
                            modifier = GlanceModifier.fillMaxWidth().background(LeadBackground).cornerRadius(6.dp)
                                .padding(horizontal = 10.dp, vertical = 8.dp).clickable(actionStartActivity(storyIntent(ctx, lead))),
                        ) {
                            LeadStoryContent(lead)
                        }
                        GlanceSpacer(GlanceModifier.height(6.dp))
                    }
                    // The empty message appears only when there are no stories and no lead. A lead
                    // with no stories still gets the LATEST label and an empty list.
                    if (feed.stories.isEmpty() && lead == null) {
                        GlanceBox(modifier = GlanceModifier.fillMaxSize(), contentAlignment = GlanceAlignment.Center) {
                            EmptyFeedMessage()
                        }
                    } else {
                        GlanceText(
                            text = "LATEST",
                            modifier = GlanceModifier.padding(vertical = 2.dp),
                            style = GlanceTextStyle(color = SectionLabelColor, fontSize = 10.sp, fontWeight = GlanceFontWeight.Bold),
                        )
                        // defaultWeight lets the list fill the height left under the top bar, the
                        // lead and the label.
                        LazyColumn(modifier = GlanceModifier.fillMaxWidth().defaultWeight()) {
                            items(feed.stories) { story -> WidgetStoryRow(ctx, story) }
                        }
                    }
                }
            }
            else -> {
                // Home-screen widget: the story the reader left off, or a link to the latest news.
                val ctx = first as Context
                // A null progress passes this cast because the target type is nullable, and it
                // selects the "nothing in progress" link.
                val progress = second as ReadingProgress?
                renderSurface(context = ctx, title = "Continue reading")
                GlanceSpacer(GlanceModifier.height(6.dp))
                if (progress == null) {
                    // The intent names MainActivity directly and carries a deep-link URI.
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an
                    // activity, as a widget does, and FLAG_ACTIVITY_SINGLE_TOP reuses an instance
                    // already at the top.
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("news-app://go/" + "latest"), ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    GlanceText(
                        text = "Nothing in progress. " + "Open the latest news",
                        modifier = GlanceModifier.fillMaxWidth().clickable(actionStartActivity(intent)),
                        style = GlanceTextStyle(color = MutedTextColor, fontSize = 13.sp),
                        maxLines = 2,
                    )
                } else {
                    val path = "story/" + progress.id
                    val intent = Intent("android.intent.action.VIEW", Uri.parse("news-app://go/" + path), ctx, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // The whole progress block is one tap target that reopens the story.
                    GlanceColumn(modifier = GlanceModifier.fillMaxWidth().clickable(actionStartActivity(intent))) {
                        ContinueReadingContent(progress)
                    }
                }
            }
        }
    }
}
