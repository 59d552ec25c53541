// StoryComponents: the shared small pieces of the story screens (rows, dividers, buttons, fields, error text), written from their callers.
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.ApiException
import app.news.ImageInfo
import app.news.Story
import coil.compose.AsyncImage
import java.io.IOException

/** Runs [content] with the composer of a caller that passes (composer, changed) by hand. */
@Suppress("UNCHECKED_CAST")
internal fun runWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}

object StoryComponents {

    /** LoadStatus under the name its restart (SwitchedSectionLambda kind 0) calls: the load's spinner or error, then [content], in [modifier]'s box. */
    @JvmStatic
    fun pagedContent(load: g6.AccountState, modifier: Modifier?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, default: Int) =
        runWith(composer) { Box(if (default and 2 != 0 || modifier == null) Modifier else modifier) { LoadStatus(load) { content.invoke(currentComposer, 0) } } }

    /** The stories list that ActionItemRow and its children read (ListItemContent provides it). */
    @JvmField
    val LocalStories: ProvidableCompositionLocal<List<Any>> = compositionLocalOf { emptyList() }

    /** Words for a failed request: the server's own text for an ApiException, else a general line. */
    @JvmStatic
    fun errorMessage(e: Throwable): String = when (e) {
        is ApiException -> e.message ?: "Something went wrong. Please try again."
        is IOException -> "You’re offline. Check your connection and try again."
        else -> "Something went wrong. Please try again."
    }

    // ---- paddings ----------------------------------------------------------------

    /** Screens keep 16dp at both sides. */
    @JvmStatic fun content(modifier: Modifier): Modifier = modifier.padding(horizontal = 16.dp)
    /**
     * These three names all give the same 16dp horizontal padding, so changing one alone makes
     * screens differ.
     */
    @JvmStatic fun screenPadding(modifier: Modifier): Modifier = modifier.padding(horizontal = 16.dp)
    @JvmStatic fun horizontalPadding(modifier: Modifier): Modifier = modifier.padding(horizontal = 16.dp)

    /** Long text keeps a readable line length on wide screens. */
    @JvmStatic fun readableWidth(modifier: Modifier): Modifier = modifier.widthIn(max = 680.dp)

    // ---- dividers ------------------------------------------------------------------

    /** A hairline; a colour of 0 means the theme's hairline colour. */
    @JvmStatic
    @Composable
    @JvmName("dividerContent")
    fun divider(modifier: Modifier = Modifier, color: Long = 0L) {
        // A colour of 0L means dividerColor(). Any other Long is taken as Color's packed bits
        // through toULong, so it must hold a Color's packed value.
        androidx.compose.material3.HorizontalDivider(
            modifier, thickness = 1.dp,
            color = if (color == 0L) dividerColor() else Color(color.toULong())
        )
    }

    /**
     * Bit 1 of default picks the default modifier and bit 2 the theme colour; a null modifier also
     * becomes Modifier. For example, default = 2 keeps the passed modifier but ignores color.
     * changed is not passed on.
     */
    @JvmName("dividerExplicit")
    fun divider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        divider(if ((default and 1) != 0 || modifier == null) Modifier else modifier, if ((default and 2) != 0) 0L else color)
    }

    /**
     * Draws through HairlineDivider, so its look follows that function rather than divider's
     * colour handling.
     */
    @JvmStatic
    @Composable
    fun Divider(modifier: Modifier = Modifier) = HairlineDivider(modifier)

    /** A coloured bar of the given size in dp (colour as packed Color bits). */
    @JvmStatic
    @Composable
    fun tintedSpacer(color: Long, height: Float, width: Float) {
        // size takes width first, though the parameters run color, height, width. So
        // tintedSpacer(c, 2f, 40f) gives a bar 40dp wide and 2dp tall.
        Spacer(Modifier.size(width.dp, height.dp).background(Color(color.toULong())))
    }

    // ---- texts -------------------------------------------------------------------

    @JvmStatic
    @Composable
    @JvmName("sectionHeaderContent")
    fun sectionHeader(title: String, modifier: Modifier? = null) {
        // A null modifier becomes Modifier. The 18dp top and 8dp bottom padding are added after
        // the caller's modifier, so they sit inside any padding the caller set.
        Text(title, (modifier ?: Modifier).padding(top = 18.dp, bottom = 8.dp), style = headlineTextStyle())
    }

    @JvmName("sectionHeaderExplicit")
    fun sectionHeader(title: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        // Only bit 2 is checked; when it is set, the passed modifier is dropped and the header
        // uses plain Modifier.
        sectionHeader(title, if ((default and 2) != 0) null else modifier)
    }

    /** A title with a line of explanation under it (an empty message keeps the title alone). */
    @JvmStatic
    @Composable
    @JvmName("titledMessageContent")
    fun titledMessage(title: String, message: String = "") {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 18.dp)) {
            Text(title, style = headlineTextStyle())
            // The 6dp gap and the muted line are both skipped for an empty message, so
            // titledMessage("Saved") and titledMessage("Saved", "") draw the same.
            if (message.isNotEmpty()) {
                Spacer(Modifier.size(6.dp))
                Text(message, style = bodyTextStyle().copy(color = mutedColor()))
            }
        }
    }

    @JvmName("titledMessageExplicit")
    fun titledMessage(title: String, message: String, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        // Bit 2 of default turns message into the empty string, which leaves the title alone.
        titledMessage(title, if ((default and 2) != 0) "" else message)
    }

    @JvmStatic
    @Composable
    fun caption(text: String, modifier: Modifier = Modifier) {
        Text(text, modifier, style = labelTextStyle().copy(color = mutedColor()))
    }

    /** A boxed note, e.g. the newsroom's answer to an error report. */
    @JvmStatic
    @Composable
    fun noteBox(text: String, modifier: Modifier = Modifier) {
        // The 8dp top padding comes before background, so it stays a clear gap above the card. The
        // 12dp padding after background insets the text inside the rounded card colour.
        Text(
            text,
            modifier.fillMaxWidth().padding(top = 8.dp).background(cardColor(), RoundedCornerShape(6.dp)).padding(12.dp),
            style = bodyTextStyle()
        )
    }

    /** The "R+" mark of subscriber-only items. */
    @JvmStatic
    fun ratingBadge(changed: Int, modifier: Modifier?, composer: Composer) = runWith(composer) { ratingBadge(modifier ?: Modifier) }

    @JvmStatic
    @Composable
    @JvmName("ratingBadgeContent")
    fun ratingBadge(modifier: Modifier = Modifier) {
        // The rounded accent background is drawn before the small padding, so the fill covers that
        // padding as well.
        Text(
            "R+",
            modifier.background(accentColor(), RoundedCornerShape(3.dp)).padding(horizontal = 4.dp, vertical = 1.dp),
            style = labelTextStyle().copy(color = Color.White, fontWeight = FontWeight.Bold)
        )
    }

    @JvmStatic
    fun SourceBadge(changed: Int, modifier: Modifier?, composer: Composer) = ratingBadge(changed, modifier, composer)

    /** The marker above the first story that came in since the previous visit. */
    @JvmStatic
    fun sinceLastVisitHeader(changed: Int, modifier: Modifier?, composer: Composer) = runWith(composer) {
        // A null modifier becomes Modifier; changed is not passed on.
        sinceLastVisitHeader(modifier ?: Modifier)
    }

    @JvmStatic
    @Composable
    @JvmName("sinceLastVisitHeaderContent")
    fun sinceLastVisitHeader(modifier: Modifier = Modifier) {
        // collectAsState ties the header to VisitTracker.lastVisit, so it appears or disappears
        // when that value changes.
        val last = state.VisitTracker.lastVisit.collectAsState().value
        // A lastVisit of zero or below draws nothing, not even the row's padding.
        if (last <= 0L) return
        // The accent line has weight 1f, so it fills whatever width is left after the text and the
        // 8dp spacer. The test tag lets UI tests find the row.
        Row(modifier.fillMaxWidth().padding(top = 14.dp, bottom = 4.dp).testTag("since-last-visit"), verticalAlignment = Alignment.CenterVertically) {
            Text("Since your last visit", style = labelTextStyle().copy(color = accentColor(), fontWeight = FontWeight.Bold))
            Spacer(Modifier.width(8.dp))
            androidx.compose.material3.HorizontalDivider(Modifier.weight(1f), thickness = 1.dp, color = accentColor())
        }
    }

    /** The source name (and its icon) over a shared story. */
    fun SourceRow(name: String, icon: String?, color: Long, iconColor: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The icon and its 6dp spacer appear only for a non-null, non-empty URL, so without
            // one the name starts flush left.
            if (!icon.isNullOrEmpty()) {
                AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(16.dp).clip(RoundedCornerShape(3.dp)))
                Spacer(Modifier.width(6.dp))
            }
            // Bit 4 of default, or a colour of 0L, gives the muted colour; any other value is read
            // as packed Color bits.
            val c = if ((default and 4) != 0 || color == 0L) mutedColor() else Color(color.toULong())
            Text(name, style = labelTextStyle().copy(color = c), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    // ---- pictures ------------------------------------------------------------------

    /** With data saver on (NetworkRestrictions, settings' "Data saver"), story pictures are not loaded. */
    private fun ImageInfo.url(style: ThumbnailStyle?): String? = if (app.news.NetworkRestrictions.shouldSaveData()) null else when (style) {
        // Each style tries its own size first and then falls back in a fixed order. For example,
        // Wide with an empty wide and a set card uses card. With data saver on, the model is null
        // whatever the style.
        ThumbnailStyle.Wide -> wide.ifEmpty { card }.ifEmpty { thumb }
        // Card tries card, then wide, then thumb. Any other style, Thumb or null, tries thumb,
        // then card, then wide.
        ThumbnailStyle.Card -> card.ifEmpty { wide }.ifEmpty { thumb }
        else -> thumb.ifEmpty { card }.ifEmpty { wide }
    }

    /** A story picture in the asked size (Thumb, Card or Wide). */
    @JvmStatic
    @Composable
    @JvmName("StoryImageContent")
    fun StoryImage(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier = Modifier, contentDescription: String? = null) {
        // A passed contentDescription wins over the image's alt text, and an empty alt becomes
        // null. Crop fills the modifier's bounds.
        AsyncImage(
            model = image.url(style),
            contentDescription = contentDescription ?: image.alt.ifEmpty { null },
            modifier = modifier,
            contentScale = androidx.compose.ui.layout.ContentScale.Crop
        )
    }

    /**
     * All four values pass through unchanged. There is no default mask, so the caller must supply
     * modifier and contentDescription.
     */
    @JvmName("StoryImageExplicit")
    fun StoryImage(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier, contentDescription: String?, composer: Composer, changed: Int) =
        runWith(composer) { StoryImage(image, style, modifier, contentDescription) }

    @JvmStatic
    @Composable
    @JvmName("StoryThumbnailContent")
    fun StoryThumbnail(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale) {
        AsyncImage(model = image.url(style), contentDescription = image.alt.ifEmpty { null }, modifier = modifier, contentScale = contentScale)
    }

    @JvmName("StoryThumbnailExplicit")
    fun StoryThumbnail(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier, contentScale: Any?, composer: Composer, changed: Int) =
        runWith(composer) {
            // Any contentScale that is not a ContentScale, null included, falls back to Crop.
            StoryThumbnail(image, style, modifier, contentScale as? androidx.compose.ui.layout.ContentScale ?: androidx.compose.ui.layout.ContentScale.Crop)
        }

    /** A grey square where a picture or icon will be. */
    @JvmStatic
    @Composable
    fun placeholderIcon(modifier: Modifier = Modifier, size: Float = 24f) {
        // size is in dp and gives a square; the default 24f gives 24×24dp with 4dp rounded
        // corners.
        Box(modifier.size(size.dp).background(cardColor(), RoundedCornerShape(4.dp)))
    }

    @JvmStatic
    @Composable
    fun loadingIndicator(modifier: Modifier = Modifier) {
        // The box fills the width and pads 24dp on every side, so the 24dp spinner sits centred in
        // a band about 72dp tall.
        Box(modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(24.dp), color = accentColor(), strokeWidth = 2.dp)
        }
    }

    // ---- stories -------------------------------------------------------------------

    /**
     * One story row: kicker, title, section and reading time, with the thumbnail at the end unless
     * [thumb] is false. A tap opens it.
     */
    @JvmStatic
    @Composable
    fun storyItemFull(
        story: Story,
        onOpen: (Story) -> Unit,
        thumb: Boolean = true,
        dense: Boolean = false,
        hideMeta: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        // clickable comes before padding, so the whole row, its vertical padding included, takes
        // the tap. Dense rows pad 8dp, others 14dp. The tag is story- plus the id, for example
        // story-42.
        Row(
            modifier.fillMaxWidth().clickable { onOpen(story) }.padding(vertical = if (dense) 8.dp else 14.dp).testTag("story-" + story.id),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text the width left after the fixed 80dp thumbnail and its 12dp
            // spacer.
            Column(Modifier.weight(1f)) {
                if (story.kicker.isNotEmpty()) Text(story.kicker, style = labelTextStyle().copy(color = accentColor()))
                Text(story.title, style = titleTextStyle(), maxLines = 4, overflow = TextOverflow.Ellipsis)
                if (!hideMeta) {
                    // An empty section, minutes of zero or below, and an empty time of day are
                    // each dropped. For example, section World, minutes 5 and no time give World ·
                    // 5 min. With all three gone, no meta line is drawn.
                    val meta = listOfNotNull(story.section.ifEmpty { null }, story.minutes.takeIf { it > 0 }?.let { "$it min" }, story.timeOfDay().ifEmpty { null })
                    if (meta.isNotEmpty()) Text(meta.joinToString(" · "), style = labelTextStyle().copy(color = mutedColor()))
                }
            }
            val image = story.image
            // The thumbnail needs both thumb true and an image. The image is read into a local
            // first, so the null check still holds at the call below.
            if (thumb && image != null) {
                Spacer(Modifier.width(12.dp))
                StoryImage(image, ThumbnailStyle.Thumb, Modifier.size(80.dp).clip(RoundedCornerShape(4.dp)))
            }
        }
    }

    @JvmStatic
    @Composable
    fun storyRow(story: Story, onOpen: (Story) -> Unit) = storyItemFull(story, onOpen)

    /** Up to [limit] stories, one row each with a hairline between. */
    @JvmStatic
    @Composable
    @JvmName("storyListContent")
    fun storyList(stories: List<Story>, onOpen: (Story) -> Unit, limit: Int = Int.MAX_VALUE) {
        Column(Modifier.fillMaxWidth()) {
            // take(limit) caps the rows, so limit 3 over ten stories draws three. A divider goes
            // before each row but the first, so three rows get two dividers.
            stories.take(limit).forEachIndexed { i, story ->
                if (i > 0) divider()
                storyItemFull(story, onOpen)
            }
        }
    }

    /** A block of feed items drawn by [content]. */
    @JvmStatic
    @Composable
    @JvmName("storyListContent2")
    fun storyList(items: Any?, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth()) { content() }
    }

    @JvmName("storyListExplicit")
    @Suppress("UNCHECKED_CAST")
    fun storyList(items: Any?, content: Any, composer: Composer, changed: Int) = runWith(composer) {
        // content must be a lambda taking a Composer and an Int. It is called with the current
        // composer and 0 as changed.
        val block = content as Function2<Composer, Int, Unit>
        storyList(items) { block(currentComposer, 0) }
    }

    /** The story list ScreenContentRenderer restarts (RestartTargets.kt): up to [limit] rows with the row's thumb and dense flags. */
    @JvmStatic @Composable
    fun storyListWithFilter(stories: List<Story>, onOpen: (Story) -> Unit, limit: Int = Int.MAX_VALUE, thumb: Boolean = true, dense: Boolean = false) =
        StoryRows(stories, onOpen, limit, thumb, dense)

    // ---- buttons and fields ---------------------------------------------------------

    @JvmStatic
    @Composable
    fun actionButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        secondary: Boolean = false,
        active: Boolean = true,
        loading: Boolean = false,
        enabled: Boolean = true,
    ) {
        // The button is enabled only when active and enabled are true and loading is false, so a
        // loading button takes no taps.
        val on = active && enabled && !loading
        // While loading, a 16dp spinner takes the label's place inside the same button.
        val inner: @Composable () -> Unit = {
            if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            else Text(label)
        }
        // secondary picks the outlined button, otherwise the filled one; both get the same content
        // and enabled state.
        if (secondary) OutlinedButton(onClick, modifier, enabled = on) { inner() }
        else Button(onClick, modifier, enabled = on) { inner() }
    }

    /**
     * This is a primary, active actionButton. enabled and loading are passed by name because their
     * positions differ between the two signatures.
     */
    @JvmStatic
    @Composable
    fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
        actionButton(text, onClick, modifier, enabled = enabled, loading = loading)

    @JvmStatic
    @Composable
    fun ThemedButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) = actionButton(text, onClick, modifier)

    /** A row that leads to another screen: icon, title and a line under it. */
    @JvmStatic
    @Composable
    fun NewsletterForm(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = accentColor())
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = titleTextStyle())
                Text(subtitle, style = labelTextStyle().copy(color = mutedColor()))
            }
        }
    }

    /**
     * A text field with its label, an error line under it and an optional counter; [password]
     * hides the text.
     */
    @JvmStatic
    @Composable
    @JvmName("labeledTextFieldContent")
    fun labeledTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        error: String? = null,
        password: Boolean = false,
        maxLines: Int = 1,
        singleLine: Boolean = true,
        counter: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            // The field is single-line only when singleLine is true and maxLines is at most 1.
            // Otherwise maxLines is at least 1: singleLine true with maxLines 4 gives four lines,
            // and maxLines 0 with singleLine false gives one. password masks the text and forces
            // the Password keyboard over keyboardType.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                label = { Text(label) },
                isError = error != null,
                singleLine = singleLine && maxLines <= 1,
                maxLines = if (singleLine && maxLines <= 1) 1 else maxOf(maxLines, 1),
                visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType),
                modifier = Modifier.fillMaxWidth()
            )
            // The row under the field appears only when there is an error or a counter. With a
            // counter alone, the empty error text lets SpaceBetween keep the counter at the right.
            if (error != null || counter != null) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(error ?: "", style = labelTextStyle().copy(color = accentColor()))
                    if (counter != null) Text(counter, style = labelTextStyle().copy(color = mutedColor()))
                }
            }
        }
    }

    /** The same field for callers that pass (composer, changed, default) themselves; keyboardType is KeyboardType's int value. */
    @JvmStatic
    fun labeledTextField(
        value: String, onValueChange: Function1<String, Unit>, label: String, error: String?, password: Boolean, maxLines: Int,
        singleLine: Boolean, counter: String?, keyboardType: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = runWith(composer) {
        // Bits 8 through 512 stand for error, password, maxLines, singleLine, counter,
        // keyboardType and modifier, in that order. For example, default = 520 (8 + 512) drops
        // error and modifier and passes the rest. keyboardType indexes keyboardTypes, and any
        // index outside 0..9 gives Text.
        labeledTextField(
            value, onValueChange, label,
            if ((default and 8) != 0) null else error,
            if ((default and 16) != 0) false else password,
            if ((default and 32) != 0) 1 else maxLines,
            if ((default and 64) != 0) true else singleLine,
            if ((default and 128) != 0) null else counter,
            if ((default and 256) != 0) KeyboardType.Text else keyboardTypes.getOrElse(keyboardType) { KeyboardType.Text },
            if ((default and 512) != 0 || modifier == null) Modifier else modifier,
        )
    }

    /**
     * A type's position in this list is the int the field above reads: 6 gives Email and 3 gives
     * Number. Reordering the list changes what existing callers get.
     */
    private val keyboardTypes = listOf(
        KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
        KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    )

    /** A section's small label, with an optional line under it; colours of 0 mean the theme's. */
    @JvmStatic
    @Composable
    @JvmName("storyMetaContent")
    fun storyMeta(title: String, subtitle: String? = null, color: Long = 0L, subtitleColor: Long = 0L, modifier: Modifier = Modifier) {
        Column(modifier) {
            // A colour of 0L gives the muted colour; any other value is read as packed Color bits.
            Text(title, style = labelTextStyle().copy(color = if (color == 0L) mutedColor() else Color(color.toULong()), fontWeight = FontWeight.Bold))
            // The line is drawn for any non-null subtitle, an empty one included, and uses its own
            // colour rule.
            if (subtitle != null) Text(subtitle, style = labelTextStyle().copy(color = if (subtitleColor == 0L) mutedColor() else Color(subtitleColor.toULong())))
        }
    }

    @JvmName("storyMetaExplicit")
    fun storyMeta(title: String, subtitle: String?, color: Long, subtitleColor: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runWith(composer) {
            // Bit 2 drops the subtitle, bits 4 and 8 reset the two colours to 0L, and bit 16 or a
            // null modifier gives Modifier. For example, default = 6 draws the title alone in the
            // muted colour.
            storyMeta(title, if ((default and 2) != 0) null else subtitle, if ((default and 4) != 0) 0L else color,
                if ((default and 8) != 0) 0L else subtitleColor, if ((default and 16) != 0 || modifier == null) Modifier else modifier)
        }

    @JvmStatic
    @Composable
    fun InputField(value: String, onValueChange: (String) -> Unit, label: String, keyboardType: KeyboardType = KeyboardType.Text) =
        labeledTextField(value, onValueChange, label, keyboardType = keyboardType)

    // ---- errors -----------------------------------------------------------------------

    @JvmStatic
    @Composable
    fun ErrorBanner(message: String, textColor: Color, background: Color) {
        // The outer 8dp vertical padding stays outside the rounded background and the 12dp padding
        // inside it. Both colours come from the caller, not the theme.
        Text(
            message,
            Modifier.fillMaxWidth().padding(vertical = 8.dp).background(background, RoundedCornerShape(6.dp)).padding(12.dp).testTag("error-banner"),
            style = bodyTextStyle().copy(color = textColor)
        )
    }

    /** A failed load: the error's words and a Try again button. */
    @JvmStatic
    @Composable
    fun errorView(error: Throwable, onRetry: () -> Unit, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().padding(24.dp).testTag("error-view"), horizontalAlignment = Alignment.CenterHorizontally) {
            // The words come from errorMessage, so an IOException reads as the offline line here.
            Text(errorMessage(error), style = bodyTextStyle().copy(color = mutedColor()))
            Spacer(Modifier.size(12.dp))
            // Try again only calls onRetry; clearing the error or reloading is left to the caller.
            OutlinedButton(onClick = onRetry) { Text("Try again") }
        }
    }
}
