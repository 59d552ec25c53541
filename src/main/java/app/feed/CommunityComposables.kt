/*
 * Builds the Compose UI for the community area: a row of top voices, a tappable story note,
 * checkbox rows, a multi-step report sheet, the paged community feed, newsroom picks, a promo band
 * and the sheet that hosts a note report. The text-style and color helpers rebuild their values on
 * every call. An explicit "dark" or "light" choice wins, and otherwise a dark-mode flag decides,
 * so the styles follow the current theme. CommunityFeed keeps its paging state keyed on the tab,
 * the session and a refresh counter, and passes it to view-model loaders that fill it. noteSheet
 * owns the report state and works out whether the details and link are valid. The sheet content
 * only reads that state and writes the user's input back into it. The forwarders at the end run
 * composables under a Composer supplied by the caller.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.norlator.app.R
import app.model.FeedLoadStatus
import app.news.Note
import app.news.Promo
import app.news.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

/**
 * Stateless holder for composables and theme helpers. Each style function builds a new TextStyle
 * on every call and reads the theme settings at that moment, so a style is never cached across a
 * theme change.
 */
object CommunityComposables{

    /**
     * Draws a heading and then a horizontally scrolling row with one 76dp-wide column per author.
     * An empty list still draws the heading above an empty row.
     */
    @Composable
    fun showTopVoices(authors: List<app.CommunityAuthor>) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 14.dp)
                .testTag("voices")
        ) {
            // The heading semantics let accessibility services jump to this section title.
            Text("Top voices", style = titleTextStyle(), modifier = Modifier.padding(horizontal = 16.dp).semantics { heading() })
            Spacer(Modifier.height(12.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // No key is passed to items, so Compose tracks each author column by its position
                // in the list.
                items(authors) { a ->
                    Column(
                        modifier = Modifier.width(76.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The avatar initial is the first character of the name, uppercased, but
                        // only if it is a letter. For "anna" it is "A". A name starting with a
                        // digit or symbol, or an empty name where firstOrNull gives null, falls
                        // back to the display_name string resource.
                        val ico = a.name.firstOrNull()?.let {
                            if (it.isLetter()) it.uppercaseChar().toString()
                            else stringResource(R.string.display_name)
                        } ?: stringResource(R.string.display_name)
                        // The 28dp avatar sits centered in the 76dp column, which leaves room for
                        // the name below.
                        ProfileAvatar(pic = a.avatarUrl, initial = ico, size = 28.dp)
                        Spacer(Modifier.height(6.dp))
                        // The name is held to one ellipsized line so that long names cannot widen
                        // the fixed 76dp column.
                        Text(
                            a.name,
                            style = defaultTextStyle().copy(fontSize = 11.sp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // A tagline that is empty or only whitespace adds no second line, so
                        // author columns in the row can differ in height.
                        if (a.tagline.isNotBlank()) {
                            // The tagline is drawn in the 11sp caption style with wide letter
                            // spacing, ellipsized to one line like the name.
                            Text(
                                buildString {
                                    append(a.tagline)
                                },
                                style = captionTextStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }

    // Starts loading the top voices once, and only when signed in.
    fun launchVoicesLoad(
        api: ApiClient,
        scope: CoroutineScope,
        ready: MutableState<Boolean>,
        signedIn: MutableState<Boolean>,
        authors: MutableState<List<app.CommunityAuthor>>,
        followingIds: MutableState<Set<String>>,
        noted: MutableState<Boolean>,
        loaded: MutableState<Boolean>,
        followIds: p0.y0_2,
        pendingCount: p0.y0_2,
        voices: z0.q_2<Any?>
    ) {
        // ready works as a guard. Once it is true, every later call returns here until something
        // sets it back to false. When the user is signed out, nothing starts and ready stays
        // unchanged.
        if (ready.value || !signedIn.value) return
        // The flag is set synchronously, before the coroutine starts. A second call made during
        // recomposition therefore returns early, even though the load has not finished yet.
        ready.value = true
        scope.launch {
            // Every state holder, ready included, goes to api.loadTopVoices, which fills them.
            // This function never clears ready itself.
            api.loadTopVoices(voices, authors, followIds, followingIds, pendingCount, noted, signedIn, loaded, ready)
        }
    }

    /**
     * Parses an ISO-8601 date-time with an offset and converts it to the device's zone before
     * formatting, so the shown day can differ from the day in the input string. The same-year test
     * uses LocalDate.now() in the default zone. Dates in the current year use "MMM d"; other years
     * add ", yyyy". Locale.US keeps the month abbreviations in English. Any parse failure returns
     * an empty string.
     */
    fun formatDate(iso: String): String = try {
        val d = OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault())
        d.format(DateTimeFormatter.ofPattern(if (d.year == LocalDate.now().year) "MMM d" else "MMM d, yyyy", Locale.US))
    } catch (e: Exception) { "" }
    /**
     * Body text style, 16sp on a 23sp line. The color follows the same three-way rule as
     * isDarkTheme, written out inline: autoTheme "dark", then autoTheme "light", then the darkMode
     * flag. defaultTextStyle, labelTextStyle and largeTextStyle share this color pair, the same
     * pair getSecondaryColor returns.
     */
    fun defaultTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFCBC8C3L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF3A3A3AL 
                else if (DarkThemeSettings.darkMode.value) 0xFFCBC8C3L else 0xFF3A3A3AL
            ), 
            fontSize = 16.sp, 
            fontWeight = FontWeight.Normal, 
            fontFamily = FontSettings.getSecondaryFont(),
            lineHeight = 23.sp
        )
    }
    
    /**
     * Largest style: 30sp semibold primary font with slightly negative letter spacing. It uses the
     * strong color pair shared with the headline, title and hero styles, the same pair
     * getBackgroundColor returns.
     */
    fun displayTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFEDEBE7L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF111111L 
                else if (DarkThemeSettings.darkMode.value) 0xFFEDEBE7L else 0xFF111111L
            ), 
            fontSize = 30.sp, 
            fontWeight = AppFontWeights.semiBold, 
            fontFamily = FontSettings.getPrimaryFont(), 
            lineHeight = 33.sp, 
            letterSpacing = (-0.026).em
        )
    }
    
    /**
     * A 22sp headline in the primary font at normal weight, with the tightest letter spacing of
     * these styles (-0.03em).
     */
    fun headlineTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFEDEBE7L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF111111L 
                else if (DarkThemeSettings.darkMode.value) 0xFFEDEBE7L else 0xFF111111L
            ), 
            fontSize = 22.sp, 
            fontWeight = FontWeight.Normal, 
            fontFamily = FontSettings.getPrimaryFont(), 
            lineHeight = 26.sp, 
            letterSpacing = (-0.03).em
        )
    }
    /**
     * Section-title style. It is used for the top voices heading and for every report-sheet
     * heading, always paired with heading semantics there.
     */
    fun titleTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFEDEBE7L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF111111L 
                else if (DarkThemeSettings.darkMode.value) 0xFFEDEBE7L else 0xFF111111L
            ), 
            fontSize = 17.sp, 
            fontWeight = FontWeight.Medium, 
            fontFamily = FontSettings.getSecondaryFont(),
            lineHeight = 22.sp
        )
    }
    
    /**
     * A muted 12.5sp light style for hints and secondary notes. It uses the same color pair that
     * getMutedColor returns.
     */
    fun subtitleTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFF9B9893L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF6B6B6BL 
                else if (DarkThemeSettings.darkMode.value) 0xFF9B9893L else 0xFF6B6B6BL
            ), 
            fontSize = (12.5).sp, 
            fontWeight = FontWeight.Light, 
            fontFamily = FontSettings.getSecondaryFont(),
            lineHeight = 17.sp
        )
    }
    
    /**
     * Bold 13.5sp label style. It sets no lineHeight, so the line height comes from the text
     * defaults. Callers here often override its color and weight with copy.
     */
    fun labelTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFCBC8C3L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF3A3A3AL 
                else if (DarkThemeSettings.darkMode.value) 0xFFCBC8C3L else 0xFF3A3A3AL
            ), 
            fontSize = (13.5).sp, 
            fontWeight = FontWeight.Bold, 
            fontFamily = FontSettings.getSecondaryFont()
        )
    }
    
    /**
     * Small 11sp caption with positive letter spacing. Its color pair is used by no other style in
     * this object.
     */
    fun captionTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFF2453AL 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFFDE0000L 
                else if (DarkThemeSettings.darkMode.value) 0xFFF2453AL else 0xFFDE0000L
            ), 
            fontSize = 11.sp, 
            fontWeight = FontWeight.Medium, 
            fontFamily = FontSettings.getSecondaryFont(), 
            letterSpacing = 0.09.em
        )
    }
    /**
     * A 20sp body-font style with a 27sp line height, for larger reading text.
     */
    fun largeTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFCBC8C3L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF3A3A3AL 
                else if (DarkThemeSettings.darkMode.value) 0xFFCBC8C3L else 0xFF3A3A3AL
            ), 
            fontSize = 20.sp, 
            fontWeight = FontWeight.Normal, 
            fontFamily = FontSettings.getSecondaryFont(),
            lineHeight = 27.sp
        )
    }
    
    /**
     * A 25sp semibold primary-font style with a 28sp line height. It sits between the headline and
     * display sizes.
     */
    fun heroTextStyle(): TextStyle {
        return TextStyle(
            color = Color(
                if (DarkThemeSettings.autoTheme.value == "dark") 0xFFEDEBE7L 
                else if (DarkThemeSettings.autoTheme.value == "light") 0xFF111111L 
                else if (DarkThemeSettings.darkMode.value) 0xFFEDEBE7L else 0xFF111111L
            ), 
            fontSize = 25.sp, 
            fontWeight = AppFontWeights.semiBold, 
            fontFamily = FontSettings.getPrimaryFont(), 
            lineHeight = 28.sp, 
            letterSpacing = (-0.022).em
        )
    }
    /**
     * The same color pair as the body text styles, picked through isDarkTheme, for tinting
     * controls such as the selected radio button.
     */
    fun getSecondaryColor(): Color {
        return Color(if (isDarkTheme()) 0xFFCBC8C3L else 0xFF3A3A3AL)
    }
    /**
     * The same color pair as subtitleTextStyle, as a plain Color for non-text drawing.
     */
    fun getMutedColor(): Color {
        return Color(if (isDarkTheme()) 0xFF9B9893L else 0xFF6B6B6BL)
    }
    
    /**
     * An explicit "dark" or "light" in autoTheme overrides the device-driven darkMode flag. Any
     * other value defers to darkMode.
     */
    fun isDarkTheme(): Boolean {
        return when (DarkThemeSettings.autoTheme.value) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.darkMode.value
        }
    }
    /**
     * Accent color for notices in the report sheet: the paused message, the crisis text and the
     * confirmation messages.
     */
    fun getAccentColor(): Color {
        return Color(if (isDarkTheme()) 0xFF5DBB7EL else 0xFF1D6B3AL)
    }
    /**
     * Draws a card for a story. Tapping anywhere on it navigates to the story route built from the
     * story's id, url and kicker.
     */
    @Composable
    fun showStoryNote(story: app.news.Story) {
        // Needs a LocalNavController provided further up the composition tree.
        val nav = LocalNavController.current
        // Order matters in this modifier chain. clip comes before background, so the fill is
        // rounded. clickable comes before padding, so the 10dp padding is part of the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(getLabelColor())
                .clickable(onClickLabel = "Open story") { nav.navigate(AppRoutes.storyRoute(story.id, story.url, story.kicker)) }
                .padding(10.dp)
                .testTag("note-story"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Copying image into a local lets the null check smart-cast it. A property read could
            // not be narrowed that way.
            val c = story.image
            if (c != null) {
                ScreenComponents.StoryImage(
                    c,
                    ThumbnailStyle.Thumb,
                    Modifier.size(64.dp).clip(RoundedCornerShape(3.dp)),
                    null
                )
                // The gap is added only next to an image, so without a thumbnail the text starts
                // at the card's padding.
                Spacer(Modifier.width(12.dp))
            }
            // The weighted column takes whatever width the thumbnail leaves.
            Column(Modifier.weight(1f)) {
                ScreenComponents.SourceLabel(story.kicker)
                Spacer(Modifier.height(4.dp))
                // The title uses getBackgroundColor for its color, which gives the strong heading
                // tone. It is shrunk to 15sp and cut off after three lines.
                Text(
                    text = story.title,
                    style = storyTitleTextStyle().copy(color = getBackgroundColor(), fontSize = 15.sp, lineHeight = 19.sp),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
    /**
     * Returns the same color pair as the display, headline, title and hero styles. It is used here
     * as the color of emphasized text.
     */
    fun getBackgroundColor(): Color {
        return Color(if (isDarkTheme()) 0xFFEDEBE7L else 0xFF111111L)
    }
    /**
     * The whole row is one toggleable control with the checkbox role. A tap anywhere calls onClick
     * with the flipped value, and description becomes the test tag.
     */
    @Composable
    fun showCheckableItem(label: String, selected: Boolean, description: String, onClick: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(value = selected, role = Role.Checkbox, onValueChange = onClick).padding(vertical = 8.dp).testTag(description),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With onCheckedChange set to null, the Checkbox only draws the state. It does not
            // take taps itself, so accessibility sees a single control, the row.
            Checkbox(checked = selected, onCheckedChange = null, colors = CheckboxDefaults.colors(checkedColor = getSelectedColor()))
            Spacer(Modifier.width(10.dp))
            // The label uses body size in the strong text color.
            Text(label, style = defaultTextStyle().copy(color = getBackgroundColor()))
        }
    }

/**
 * Report flow content for a bottom sheet. All state is hoisted: the caller owns every MutableState
 * and computes detailsRequired, linkValid and canGoNext. This composable only reads that state and
 * writes user input back into it.
 */
    // Content of the report bottom sheet: a notice while reporting is paused, otherwise
    // the three report steps followed by a confirmation.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.ReportSheet(
        pausedMessage: MutableState<String?>,
        actionHandler: CoroutineScope,
        sheet: SheetState,
        onClose: () -> Unit,
        step: MutableState<Int>,
        alreadyReported: MutableState<Boolean>,
        reasons: MutableState<List<ReportReason>>,
        selectedReason: MutableState<ReportReason?>,
        detailsRequired: Boolean,
        details: MutableState<String>,
        linkValid: Boolean,
        link: MutableState<String>,
        hideAfter: MutableState<Boolean>,
        post: Note,
        confirmed: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        noteText: MutableState<String>,
        canGoNext: Boolean,
        onSend: () -> Unit,
        sendToggle: MutableState<Boolean>,
    ) {
        // The navigation-bar and IME paddings lift the sheet's content above the system bar and
        // the on-screen keyboard, so the text fields stay visible while typing.
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(bottom = 12.dp)
                .testTag("creport-sheet"),
        ) {
            // Drag handle
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                        .size(width = 36.dp, height = 4.dp)
                        .background(getMutedColor2(), RoundedCornerShape(2.dp)),
            )
            // Any non-null pausedMessage replaces the whole step flow with this notice, whatever
            // the current step.
            if (pausedMessage.value != null) {
                Column(
                    modifier =
                        StoryComponents.content(Modifier)
                            .padding(top = 14.dp)
                            .testTag("creport-paused"),
                ) {
                    Text(
                        text = "Reporting is paused",
                        modifier = Modifier.semantics { heading() },
                        style = titleTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The non-null check on pausedMessage above is what lets the !! read go
                    // through in this branch.
                    Text(
                        text = pausedMessage.value!!,
                        style =
                            defaultTextStyle().copy(
                                color = getAccentColor(),
                            ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "You can still read, like and comment as usual.",
                        style = subtitleTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The sheet is hidden in actionHandler's scope, and onClose runs in
                    // invokeOnCompletion. A Job's completion handler also fires on cancellation,
                    // so onClose is called even if the hide animation is interrupted. The Cancel
                    // and Done buttons use the same pattern.
                    StoryComponents.actionButton(
                        label = "OK",
                        onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                    )
                }
            } else {
                val flat = StoryComponents.content(Modifier)
                Column(
                    modifier =
                        flat.padding(
                            top = 14.dp,
                            bottom = 10.dp,
                            start = 0.dp,
                            end = 0.dp,
                        ),
                ) {
                    // The counter shows only for steps 1 to 3, for example "Step 2 of 3". Step 4
                    // or any higher value is the final screen, which has no counter.
                    if (readInt(step) < 4) {
                        Text(
                            text = "Step " + readInt(step) + " of 3",
                            style =
                                subtitleTextStyle().copy(
                                    fontWeight = FontWeight.Medium,
                                ),
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    // The title is chosen by step. Every value outside 1 to 3 falls into the final
                    // case, which switches on alreadyReported.
                    Text(
                        text =
                            when (readInt(step)) {
                                1 -> "Why are you reporting this post?"
                                2 -> "Tell us more"
                                3 -> "Check and send"
                                else -> if (readFlag(alreadyReported)) "Already reported" else "Thanks for telling us"
                            },
                        modifier = Modifier.semantics { heading() },
                        style = titleTextStyle(),
                    )
                    // The privacy note appears only on the reason-picking step.
                    if (readInt(step) == 1) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "Your report is private. The author is not told who reported the post.",
                            style = subtitleTextStyle(),
                        )
                    }
                }
                StoryComponents.divider(StoryComponents.content(Modifier))
                // A weight with fill set to false lets the body shrink and scroll when the sheet
                // runs out of height, without stretching it when the content is short. The button
                // row after it therefore stays on screen.
                Column(
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState()),
                ) {
                    when (readInt(step)) {
                        1 -> {
                            // Reasons are compared by id, not by instance. A selection still shows
                            // as picked after the reasons list is replaced with new objects that
                            // carry the same ids.
                            for (reason in reasons.value) {
                                val picked = readValidation(selectedReason)?.id == reason.id
                                // The row does the selecting with the radio-button role. The
                                // RadioButton inside gets a null onClick, so it only draws the
                                // state.
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .selectable(
                                                selected = picked,
                                                role = Role.RadioButton,
                                                onClick = { selectedReason.value = reason },
                                            )
                                            .padding(horizontal = 16.dp, vertical = 10.dp)
                                            .testTag("creport-reason-" + reason.id),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    RadioButton(
                                        selected = picked,
                                        onClick = null,
                                        colors = RadioButtonDefaults.colors(selectedColor = getSecondaryColor()),
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(
                                            text = reason.name,
                                            style =
                                                labelTextStyle().copy(
                                                    color = getBackgroundColor(),
                                                    fontWeight = FontWeight.Medium,
                                                ),
                                        )
                                        Text(
                                            text = reason.hint,
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                }
                            }
                        }
                        // Step 2 needs a selected reason. The only way in is the step-1 Next
                        // button, which is active only when selectedReason is set, and that is
                        // what the !! read depends on.
                        2 -> {
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 12.dp)) {
                                val reason = readValidation(selectedReason)!!
                                Text(
                                    text = reason.name,
                                    style =
                                        labelTextStyle().copy(
                                            color = getBackgroundColor(),
                                            fontWeight = FontWeight.SemiBold,
                                        ),
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // Only the reason with id "selfharm" shows this crisis text before
                                // the details field.
                                if (reason.id == "selfharm") {
                                    Text(
                                        text =
                                            "If you or someone you know is in danger right now, contact local emergency " +
                                                "services. You don\u2019t have to face this alone: a local crisis line can " +
                                                "talk with you today.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                }
                                val detailsLabel =
                                    if (detailsRequired) "What\u2019s wrong? (required)" else "Anything else we should know? (optional)"
                                // The error shows only when details are required, the field is not
                                // empty and the trimmed text has fewer than 10 characters. For
                                // example, "  too short " trims to 9 characters and gets the
                                // error. An empty field shows none, so an untouched field is not
                                // flagged.
                                val detailsError =
                                    if (detailsRequired &&
                                        details.value.isNotEmpty() &&
                                        details.value.trim().length < 10
                                    ) {
                                        "At least 10 characters"
                                    } else {
                                        null
                                    }
                                Box(modifier = Modifier.testTag("creport-details")) {
                                    // The counter uses the raw length, spaces included. The
                                    // validation in noteSheet uses the trimmed length, so the two
                                    // can differ.
                                    StoryComponents.labeledTextField(
                                        value = details.value,
                                        onValueChange = { details.value = it },
                                        label = detailsLabel,
                                        singleLine = false,
                                        maxLines = 3,
                                        error = detailsError,
                                        counter = details.value.length.toString() + "/1000",
                                    )
                                }
                                // The optional link field appears only for the ids misinfo, ip,
                                // impersonation and other.
                                if (reason.id == "misinfo" ||
                                    reason.id == "ip" ||
                                    reason.id == "impersonation" ||
                                    reason.id == "other"
                                ) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Box(modifier = Modifier.testTag("creport-link")) {
                                        // The ip reason asks for a link to the reporter's own
                                        // work, while the others ask for a source. The Uri
                                        // keyboard type helps with typing addresses, and the error
                                        // follows the caller's linkValid.
                                        StoryComponents.labeledTextField(
                                            value = link.value,
                                            onValueChange = { link.value = it },
                                            label =
                                                if (reason.id == "ip") {
                                                    "Link to your original work (optional)"
                                                } else {
                                                    "Link to a reliable source (optional)"
                                                },
                                            keyboardType = KeyboardType.Uri,
                                            error =
                                                if (!linkValid) {
                                                    "Use a full address starting with https://"
                                                } else {
                                                    null
                                                },
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                // The checked state is read from hideAfter, and every toggle
                                // writes straight back into it. The summary in step 3 and the
                                // final screen read the same state.
                                showCheckableItem(
                                    label = "Don\u2019t show me this post again",
                                    checked = readFlag(hideAfter),
                                    tag = "creport-hide",
                                    onChange = { hideAfter.value = it },
                                )
                            }
                        }
                        // Step 3 summarizes the report from the same hoisted state that steps 1
                        // and 2 filled in.
                        3 -> {
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 12.dp)) {
                                val r = readValidation(selectedReason)!!
                                // The post preview keeps the first 120 characters of the text and
                                // adds an ellipsis only when the text is longer. A 150-character
                                // post shows 120 characters followed by an ellipsis inside the
                                // quotes.
                                drawSourceLabel(
                                    "Post",
                                    post.authorName +
                                        ": \u201c" +
                                        post.text.take(120) +
                                        (if (post.text.length > 120) "\u2026" else "") +
                                        "\u201d",
                                )
                                drawSourceLabel("Reason", r.name)
                                // Details and link are shown trimmed, and each is left out when it
                                // is blank.
                                if (readString(details).isNotBlank()) {
                                    drawSourceLabel("Details", readString(details).trim())
                                }
                                if (link.value.isNotBlank()) {
                                    drawSourceLabel("Link", link.value.trim())
                                }
                                drawSourceLabel(
                                    "Your feed",
                                    if (readFlag(hideAfter)) {
                                        "The post will be hidden for you"
                                    } else {
                                        "The post stays in your feed"
                                    },
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                Text(
                                    text =
                                        "An administrator reviews every report against the Community rules. " +
                                            "False or abusive reports can limit your ability to report.",
                                    style = subtitleTextStyle(),
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                // This checkbox is the only input that enables the Send report
                                // button.
                                showCheckableItem(
                                    label = "I confirm this report is accurate and made in good faith",
                                    checked = confirmed.value,
                                    tag = "creport-confirm",
                                    onChange = { confirmed.value = it },
                                )
                                // Reading the value into a local lets the null check smart-cast it
                                // for the Text below.
                                val error = errorMessage.value
                                if (error != null) {
                                    Spacer(modifier = Modifier.height(6.dp))
                                    Text(
                                        text = error,
                                        style =
                                            subtitleTextStyle().copy(
                                                color = getSecondaryColor(),
                                            ),
                                    )
                                }
                            }
                        }
                        else -> {
                            // The final screen. Its message depends on whether the post had
                            // already been reported.
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 14.dp)) {
                                if (alreadyReported.value) {
                                    Text(
                                        text =
                                            "You have already reported this post. We\u2019ll let you know when it has been " +
                                                "reviewed.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                } else {
                                    // A non-blank noteText is inserted after a single space. For
                                    // example, noteText "about spam" gives "We've received your
                                    // report about spam. An administrator…". A blank noteText adds
                                    // nothing.
                                    Text(
                                        text =
                                            "We\u2019ve received your report" +
                                                (
                                                    if (noteText.value.isBlank()) {
                                                        ""
                                                    } else {
                                                        " " + noteText.value
                                                    }
                                                ) +
                                                ". An administrator will review it, usually within 24 hours, and we\u2019ll " +
                                                "send you a notice with the outcome.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                    // Comparing with true treats a null reason, or a reason that
                                    // is not urgent, as false, so the line is only added for
                                    // urgent reasons.
                                    if ((readValidation(selectedReason)?.urgent) == true) {
                                        Spacer(modifier = Modifier.height(8.dp))
                                        Text(
                                            text = "Reports like this one go to the front of the queue.",
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                    // This reflects the "Don't show me this post again" choice
                                    // made in step 2.
                                    if (readFlag(hideAfter)) {
                                        Spacer(modifier = Modifier.height(8.dp))
                                        Text(
                                            text = "You won\u2019t see this post again.",
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The button row sits outside the scrolling body, so the buttons stay in view
                // while the body scrolls.
                Row(
                    modifier = StoryComponents.content(Modifier).padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    when (readInt(step)) {
                        1 -> {
                            StoryComponents.actionButton(
                                label = "Cancel",
                                onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // Next on step 1 is active only once a reason has been chosen.
                            StoryComponents.actionButton(
                                label = "Next",
                                onClick = { step.value = 2 },
                                modifier = Modifier.weight(1f).testTag("creport-next"),
                                active = readValidation(selectedReason) != null,
                            )
                        }
                        2 -> {
                            StoryComponents.actionButton(
                                label = "Back",
                                onClick = { step.value = 1 },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // On step 2, Next also checks linkValid even though the caller works
                            // out canGoNext, so an invalid link blocks moving on.
                            StoryComponents.actionButton(
                                label = "Next",
                                onClick = { step.value = 3 },
                                modifier = Modifier.weight(1f).testTag("creport-next"),
                                active = canGoNext && linkValid,
                            )
                        }
                        3 -> {
                            StoryComponents.actionButton(
                                label = "Back",
                                onClick = { step.value = 2 },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // Send only calls onSend and shows sendToggle as the loading state.
                            // Nothing in this composable moves to the final step, so the caller's
                            // handler must set step.
                            StoryComponents.actionButton(
                                label = "Send report",
                                onClick = { onSend() },
                                modifier = Modifier.weight(1f).testTag("creport-send"),
                                active = confirmed.value,
                                loading = readToggle(sendToggle),
                            )
                        }
                        else ->
                            StoryComponents.actionButton(
                                label = "Done",
                                onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                                modifier = Modifier.weight(1f).testTag("creport-done"),
                            )
                    }
                }
            }
        }
    }

    // Forwarders for callers that pass the composer by hand (ui.ComposableDispatch, PostItemContent, ContentWrapper).
    @JvmStatic fun NoteCard(note: Note, onClick: (() -> Unit)?, defaultExpanded: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        runWith(composer) { ActionComposables.NoteCard(note, onClick, if (default and 4 != 0) false else defaultExpanded) }
    /**
     * This forwarder and the ones after it give the caller's Composer to runWith and call the
     * matching composable inside it. The changed argument is not passed on.
     */
    fun NewPostScreen(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { app.feed.NewPostScreen() }
    fun CommunityFeed(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { app.feed.CommunityFeed() }
    fun WritePostPrompt(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { app.feed.WritePostPrompt() }
    /**
     * Unlike the forwarders above, this one calls the InterestsScreen in ActionComposables rather
     * than a top-level function in app.feed.
     */
    fun InterestsScreen(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { ActionComposables.InterestsScreen() }
    fun showTopicsSection(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { app.feed.showTopicsSection() }
    /** The "top"/"rising" voice label (ActionComposables.voiceLabel) for UiLambda's voice rows. */
    fun voiceLabel(kind: String, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) = runWith(composer) { ActionComposables.voiceLabel(kind, modifier ?: Modifier) }
    /** The home promo band (ui.WebViewCallback kind 14). */
    fun promoBand(model: app.news.ListModel, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = runWith(composer) { app.feed.promoBand(model, modifier) }
    /** The glossary sheet of a tapped term (ui.WebViewCallback kind 15). */
    fun CloseButton(term: app.news.GlossaryTerm, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) = runWith(composer) { GlossarySheet(term, onDismiss) }
}

/**
 * Shows the paged community feed. The list contents and paging state live in remembered holders
 * that the view-model loaders fill in.
 */
@Composable
fun CommunityFeed() {
    // Needs a LocalNewsViewModel provided further up the composition tree.
    val vm = LocalNewsViewModel.current
    // Collecting the session flow as state makes signing in or out recompose this screen. The new
    // value is then a remember key, which resets the feed.
    val sessionActive = SessionStore.sessionActiveState.collectAsState()
    // The selected tab is saved with rememberSaveable, so it survives configuration changes. The
    // feed state keyed on it does not, and it reloads.
    val selectedTab = rememberSaveable { mutableStateOf("") }
    // The refresh counter is one of the keys. Bumping it throws away the current posts and paging
    // state and starts a fresh load.
    val refreshKey = remember { mutableIntStateOf(0) }
    // Everything below is reset whenever the tab, the session or the refresh counter changes
    val posts = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateListOf<Any>() }
    // loadStatus goes back to Idle whenever the tab, the session or the refresh counter changes.
    val loadStatus = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        mutableStateOf(FeedLoadStatus.Idle)
    }
    // showComposer has no keys, so it keeps its value across tab changes and refreshes.
    val showComposer = remember { mutableStateOf(false) }
    // Paging restarts at page 0 for each new combination of tab, session and refresh counter.
    val nextPage = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableIntStateOf(0) }
    // requestId is reset to 0 for each key combination and is shared by the reload and load-more
    // calls.
    val requestId = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableIntStateOf(0) }
    val hasMore = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateOf(true) }
    val loading = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateOf(false) }
    val loadError = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        mutableStateOf<String?>(null)
    }
    val scope = rememberCoroutineScope()

    // The effect uses the same keys as the remembered state. When they change, the old effect is
    // cancelled and reloadCommunity gets the new, empty holders.
    LaunchedEffect(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        vm.reloadCommunity(
            scope, loading, hasMore, posts, selectedTab, requestId, loadStatus, nextPage, showComposer, loadError
        )
    }

    // Runs on first composition and again each time the view model's refresh request value
    // changes. consumeCommunityRefresh receives refreshKey, so it can trigger a reset.
    LaunchedEffect(vm.communityRefreshRequest.value) {
        vm.consumeCommunityRefresh(refreshKey)
    }

    val listState = rememberLazyListState()
    // Keyed on posts.size as well as listState, so the load-more check starts again after each
    // batch of posts is added.
    LaunchedEffect(listState, posts.size) {
        vm.loadMoreCommunity(
            listState, posts, scope, loading, hasMore, selectedTab, requestId, loadStatus, nextPage, showComposer,
            loadError
        )
    }

    // The list's scroll state is the same listState that the load-more effect watches.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("community-feed"),
        state = listState
    ) {
        // The feed rows are added by the communityFeedItems extension, which gets every state
        // holder and so can change tab, refresh or page from inside the list.
        communityFeedItems(
            vm, scope, selectedTab, showComposer, loadStatus, loading, loadError, sessionActive, nextPage, refreshKey,
            posts, requestId
        )
    }
}

/**
 * Card surface color, chosen by isDarkTheme.
 */
fun getCardColor(): Color {
    if (isDarkTheme()) return Color(
        0xFF141414
    )
    return Color(0xFFFFFFFF)
}

/**
 * An empty list draws nothing at all, not even the heading or the Community link.
 */
@Composable
fun CommunityPicks(posts: ArrayList<Any>) {
    val vm = LocalNewsViewModel.current
    if (posts.isEmpty()) {
        return
    }
    Column(
        Modifier.fillMaxWidth().padding(top = 30.dp).testTag("community-picks")
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "From the newsroom",
                modifier = Modifier.weight(1f).semantics { heading() },
                style = getDisplayStyle()
            )
            // This section reads the theme from ThemeState, not from the DarkThemeSettings that
            // the style helpers use.
            val themeMode = ThemeState.mode.value
            // An explicit theme choice wins over the system setting
            val dark = when (themeMode) {
                "dark" -> true
                "light" -> false
                else -> ThemeState.systemDark.value
            }
            // clickable comes before padding, so the 6dp padding counts toward the tap target. A
            // tap calls vm.openCommunity.
            Text(
                "Community \u2192",
                modifier = Modifier.clickable { vm.openCommunity() }.padding(6.dp),
                style = labelTextStyle().copy(
                    color = Color(if (dark) 0xFFF2453A else 0xFFDE0000),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        Spacer(Modifier.height(12.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each post becomes one CommunityPickCard that is given the same view model.
            items(posts) { post -> CommunityPickCard(post, vm) }
        }
    }
}

/**
 * Background color for the story note card in showStoryNote.
 */
fun getLabelColor(): Color {
    return Color(if (isDarkTheme()) 0xFF1F1E1D else 0xFFF7F6F2)
}

/**
 * Applies a like or unlike to a note. When signed out, it only calls viewModel.refresh and stops.
 * When liked matches wasLiked, nothing happens. Otherwise it gives haptic feedback, stores an
 * optimistic like state and count, and starts the animation and the server call.
 */
fun updateNoteState(
  viewModel: NewsViewModel, wasLiked: Boolean, haptics: Haptics,
  note: Note, count: Int, scope: CoroutineScope,
  signedIn: MutableState<Boolean>, pulse: Animatable<Float, AnimationVector1D>,
  liked: Boolean,
) {
  if (!signedIn.value) {
    viewModel.refresh()
    return
  }
  // Tapping a state the note already has does nothing, with no haptic tick and no request.
  if (liked == wasLiked) return
  haptics.tick()
  // Optimistic like state until the server answers
  LikeCache.overrides[note.id] = Pair(liked,
    (count + (if (liked) 1 else -1)).coerceAtLeast(0))
  // The animation and the network call run as separate coroutines, so a slow server response does
  // not hold up the visual pulse.
  scope.launch { animateLike(liked, pulse) }
  // sendLike gets the note's original count and wasLiked, not the optimistic values.
  scope.launch { sendLike(note, liked, wasLiked, count, viewModel) }
}

/**
 * Shows one post thread by id. Until the load reaches the Loaded state, it shows a titled screen
 * with the load status and a placeholder.
 */
@Composable
fun postSection(noteId: Int) {
  val viewModel = LocalNewsViewModel.current
  // The load is remembered under the "note" key and noteId, so a different id starts a new
  // loadPost.
  val load = rememberLoad("note", noteId) { loadPost(noteId) }
  val state = load.state
  if (state is Loaded) {
    // Opening a post page and fetching a page of the thread both go through the loaded state.
    PostThread(noteId, "Post", { openPostPage(noteId, it) }, { state.page(it) })
  } else {
    Column(Modifier.fillMaxSize()) {
      ScreenTitle("Post")
      LoadStatus(load, content = postPlaceholder)
    }
  }
}

/**
 * Shows promotional HTML in a web view. Extra CSS is added after the promo's own CSS, and a script
 * waits for a staged animation.
 */
@Composable
fun promoBand(p: Promo, modifier: Modifier) {
  val viewModel = LocalNewsViewModel.current
  // The added CSS forces zero body padding and full font size. The script looks for a specific
  // element. If there is no fetch support, or reduced motion is requested, it removes the waiting
  // class at once. Otherwise it loads the script named in a data attribute, and if loading fails,
  // or the live class has not appeared within 8000 ms, it also removes the waiting class.
  ArticleWebView(
    p.html, p.assets, 1f, modifier.testTag("promo-band"),
    p.css +
            "body{padding:0!important;font-size:100%!important}.art-body>.mp{margin:0}",
    "(function(){var m=document.getElementById('roaxMorning');if(!m)return;\nvar still=function(){m.classList.remove('mp-wait')};\nif(!window.fetch||(window.matchMedia&&matchMedia('(prefers-reduced-motion: reduce)').matches)){still();return}\nvar s=document.createElement('script');s.src=m.getAttribute('data-stage-js');s.async=true;s.onerror=still;document.head.appendChild(s);\nsetTimeout(function(){if(!m.classList.contains('mp-live'))still()},8000)})()",
    p.options, "home-promo",
    onLink = viewModel::link,
  )
}

/**
 * Hosts the report flow in a modal bottom sheet. It owns every piece of report state and works out
 * from it whether the details and link are valid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun noteSheet(note: Note, close: () -> Unit, onHidden: () -> Unit) {
  val viewModel = LocalNewsViewModel.current
  // Skipping the partially expanded state makes the sheet open straight to full height.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val scope = rememberCoroutineScope()
  // The reasons start from selectedReasons when it is set, and from REPORT_REASONS otherwise.
  // loadReportReasons can replace them later.
  val reasons = remember { mutableStateOf((ReportReasons.selectedReasons ?: ReportReasons.REPORT_REASONS) as List<ReportReason>) }
  val step = remember { mutableStateOf(1) }
  val selectedReason = remember { mutableStateOf<ReportReason?>(null) }
  val details = remember { mutableStateOf("") }
  val link = remember { mutableStateOf("") }
  val includeContext = remember { mutableStateOf(true) }
  val submitting = remember { mutableStateOf(false) }
  val submitted = remember { mutableStateOf(false) }
  val error = remember { mutableStateOf<String?>(null) }
  val contact = remember { mutableStateOf("") }
  val expanded = remember { mutableStateOf(false) }
  val reporter = remember { mutableStateOf<String?>(null) }
  // Both loads run once, when the sheet first enters composition, and are cancelled if it leaves
  // first.
  LaunchedEffect(Unit) { loadReporter(reporter) }
  LaunchedEffect(Unit) { loadReportReasons(reasons) }
  // Details are required only when a reason is selected and that reason asks for them.
  val needsDetails = selectedReason.value != null && selectedReason.value!!.requiresDetails
  val minLength = if (needsDetails) 10 else 0
  val detailsLength = details.value.trim().length
  // When details are required, the trimmed length must be from 10 to 1000 characters. Otherwise it
  // must be from 0 to 1000. For example, 9 trimmed characters fail when required, and 1001 always
  // fails.
  val detailsValid = minLength <= detailsLength && detailsLength < 1001
  // The trimmed link is what gets checked, so surrounding spaces do not make a link invalid.
  val trimmedLink = link.value.trim()
  // An empty link is allowed; otherwise it must be an http(s) URL of at most 500 chars
  val linkValid = link.value.isBlank() ||
    ((trimmedLink.startsWith("https://") || trimmedLink.startsWith("http://")) && trimmedLink.length <= 500)
  // The sheet color follows ThemeSettings: an explicit mode first, then the system dark flag.
  val mode = ThemeSettings.mode.value
  val dark = when (mode) {
    "dark" -> true
    "light" -> false
    else -> ThemeSettings.systemDark.value
  }
  val sheetColor = if (dark) Color(0xFF1C1C1B) else Color.White
  // Dismissing the sheet by swiping or tapping outside calls close directly.
  ModalBottomSheet(
    onDismissRequest = close,
    sheetState = sheetState,
    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
    containerColor = sheetColor,
  ) {
    // The arguments are passed by position with no names, so their order has to match
    // ReportSheetContent's parameter list exactly.
    ReportSheetContent(
      reporter, scope, sheetState, close, step, expanded, reasons, selectedReason, needsDetails,
      details, linkValid, link, includeContext, note, submitting, error, contact,
      detailsValid, onHidden, submitted,
    )
  }
}

/**
 * Hides the sheet in the given scope. Because invokeOnCompletion also runs when the job is
 * cancelled, onHidden runs even if the hide is interrupted.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun runLazySection(scope: CoroutineScope, sheetState: SheetState, onHidden: () -> Unit) {
  scope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
}

/**
 * Plain getter for a state's value. Read during composition, it subscribes the caller to changes,
 * like reading value directly. The helpers below do the same for other value types.
 */
fun textValue(state: MutableState<String>): String = state.value

fun flagValue(state: MutableState<Boolean>): Boolean = state.value

fun toggleValue(state: MutableState<Boolean>): Boolean = state.value

fun intValue(state: MutableState<Int>): Int = state.value

fun reasonValue(state: MutableState<ReportReason?>): ReportReason? = state.value
