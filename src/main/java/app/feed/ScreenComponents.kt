// ScreenComponents: the same shared screen pieces as StoryComponents under the second name the callers use, plus avatars, toggle rows and chips.
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.news.ImageInfo
import app.news.Story
import coil.compose.AsyncImage

/**
 * Most members forward to StoryComponents under this second name. Overloads that take composer,
 * changed and default are the explicit call forms. Where a body must be wrapped, it runs through
 * runWith with the caller's composer.
 */
object ScreenComponents {
    /**
     * These three return exactly what StoryComponents returns, so a change there reaches every
     * screen that uses either object's name.
     */
    @JvmStatic fun errorMessage(e: Throwable): String = StoryComponents.errorMessage(e)
    @JvmStatic fun horizontalPadding(modifier: Modifier): Modifier = StoryComponents.horizontalPadding(modifier)
    @JvmStatic fun screenPadding(modifier: Modifier): Modifier = StoryComponents.screenPadding(modifier)

    /** The rounded pill behind topic chips. */
    @JvmField val chipShape: Shape = RoundedCornerShape(percent = 50)

    /**
     * The compiled composable gains composer and bit parameters, which would give it the same JVM
     * signature as the explicit overload below; the JvmName keeps the two apart.
     */
    @JvmStatic @Composable
    @JvmName("dividerContent")
    fun divider(modifier: Modifier = Modifier, color: Long = 0L) = StoryComponents.divider(modifier, color)

    /**
     * There is no JvmStatic here, so Java callers reach this through the object instance. The
     * caller's changed and default bits pass through untouched, because both objects take the same
     * argument order.
     */
    @JvmName("dividerExplicit")
    fun divider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        StoryComponents.divider(modifier, color, composer, changed, default)

    @JvmStatic @Composable
    @JvmName("titledMessageContent")
    fun titledMessage(title: String, message: String = "") = StoryComponents.titledMessage(title, message)

    @JvmName("titledMessageExplicit")
    fun titledMessage(title: String, message: String, composer: Composer, changed: Int, default: Int) =
        StoryComponents.titledMessage(title, message, composer, changed, default)

    @JvmName("storyMetaExplicit")
    fun storyMeta(title: String, subtitle: String?, color: Long, subtitleColor: Long, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        StoryComponents.storyMeta(title, subtitle, color, subtitleColor, modifier, composer, changed, default)

    /**
     * Unless told otherwise, a row shows its thumbnail, uses the roomy layout and keeps its meta
     * line.
     */
    @JvmStatic @Composable
    fun storyItemFull(story: Story, onOpen: (Story) -> Unit, thumb: Boolean = true, dense: Boolean = false, hideMeta: Boolean = false, modifier: Modifier = Modifier) =
        StoryComponents.storyItemFull(story, onOpen, thumb, dense, hideMeta, modifier)

    @JvmStatic @Composable
    fun storyList(items: Any?, content: @Composable () -> Unit) = StoryComponents.storyList(items, content)

    @JvmStatic @Composable
    fun sinceLastVisitHeader(modifier: Modifier = Modifier) = StoryComponents.sinceLastVisitHeader(modifier)

    @JvmStatic @Composable
    fun ratingBadge(modifier: Modifier = Modifier) = StoryComponents.ratingBadge(modifier)

    /**
     * enabled is passed by name, so any parameters of StoryComponents.actionButton between
     * modifier and enabled keep their own defaults.
     */
    @JvmStatic @Composable
    fun actionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) =
        StoryComponents.actionButton(label, onClick, modifier, enabled = enabled)

    /** The action button in ComposeAction's order, with a leading [icon] or [painter] (IconActionButton); default bits 4 (modifier) .. 256 (painter). */
    @JvmStatic
    fun actionButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, secondary: Boolean, active: Boolean, loading: Boolean, enabled: Boolean,
        icon: androidx.compose.ui.graphics.vector.ImageVector?, painter: androidx.compose.ui.graphics.painter.Painter?, composer: Composer, changed: Int, default: Int,
    ) = runWith(composer) {
        // A set default bit means the argument was not supplied. Bits 1 and 2 (label, onClick) are
        // never checked. For example, default = 68 with modifier null and enabled false yields
        // Modifier and enabled true, because bits 4 and 64 are set; secondary and loading fall to
        // false, active to true.
        IconActionButton(label, { onClick.invoke() }, if (default and 4 != 0 || modifier == null) Modifier else modifier, default and 8 == 0 && secondary,
            default and 16 != 0 || active, default and 32 == 0 && loading, default and 64 != 0 || enabled,
            if (default and 128 != 0) null else icon, if (default and 256 != 0) null else painter)
    }

    /** A menu row (MenuRow) in ActionDialogRunner's order, the same order SettingsScreensKt.SettingsRow takes. */
    @JvmStatic
    fun menuItem(changed: Int, default: Int, title: String, subtitle: String, badge: String?, icon: androidx.compose.ui.graphics.vector.ImageVector?, composer: Composer, onClick: Function0<*>) =
        runWith(composer) { MenuRow(title, subtitle, badge, icon) { onClick.invoke() } }

    /**
     * This overload already uses StoryComponents' order, so its bits need no remapping. The
     * overload below swaps bits 8 and 512: a caller default of 8 (modifier omitted) becomes 512,
     * the modifier's place here, and 512 becomes 8.
     */
    @JvmStatic
    fun labeledTextField(
        value: String, onValueChange: Function1<String, Unit>, label: String, error: String?, password: Boolean, maxLines: Int,
        singleLine: Boolean, counter: String?, keyboardType: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = StoryComponents.labeledTextField(value, onValueChange, label, error, password, maxLines, singleLine, counter, keyboardType, modifier, composer, changed, default)

    /** The same field in ListingAction's argument order (modifier fourth, error tenth); the default bits follow that order (8 modifier, 512 error). */
    @JvmStatic
    fun labeledTextField(
        value: String, onValueChange: Function1<String, Unit>, label: String, modifier: Modifier?, password: Boolean, maxLines: Int,
        singleLine: Boolean, counter: String?, keyboardType: Int, error: String?, composer: Composer, changed: Int, default: Int,
    ) = StoryComponents.labeledTextField(value, onValueChange, label, error, password, maxLines, singleLine, counter, keyboardType, modifier, composer, changed,
        (default and (8 or 512).inv()) or (if (default and 8 != 0) 512 else 0) or (if (default and 512 != 0) 8 else 0))

    /**
     * With no contentDescription the image is passed on with null, as StoryComponents receives it.
     */
    @JvmStatic @Composable
    fun StoryImage(image: ImageInfo, style: ThumbnailStyle, modifier: Modifier = Modifier, contentDescription: String? = null) =
        StoryComponents.StoryImage(image, style, modifier, contentDescription)

    /** The name of the site a shared story comes from. */
    @JvmStatic @Composable
    fun SourceLabel(source: String) {
        // maxLines = 1 keeps a long site name from pushing the row taller.
        Text(source, style = labelTextStyle().copy(color = mutedColor()), maxLines = 1)
    }

    /** A failed load with a Try again button; the error is a Throwable or the words to show. */
    @JvmName("ErrorPanelExplicit")
    fun ErrorPanel(error: Any?, onRetry: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = runWith(composer) {
        // Bit 4 is the third parameter, the modifier. A null modifier also falls back to the plain
        // Modifier.
        val m = if ((default and 4) != 0 || modifier == null) Modifier else modifier
        // Any other value, null included, is wrapped in an Exception built from its text, so
        // errorView always receives a Throwable.
        if (error is Throwable) StoryComponents.errorView(error, onRetry, m)
        else StoryComponents.errorView(Exception(error?.toString() ?: ""), onRetry, m)
    }

    /** A round picture, or the initials on a tinted circle when there is no picture. */
    @JvmStatic @Composable
    @JvmName("avatarContent")
    fun avatar(url: String, initials: String, size: Float) {
        // clip comes before background, so the card-coloured tint is drawn inside the circle
        // rather than as a square.
        Box(Modifier.size(size.dp).clip(CircleShape).background(cardColor()), contentAlignment = Alignment.Center) {
            // An empty url shows the initials instead. The image gets the same dp size as the
            // circle, so it fills the clipped area.
            if (url.isNotEmpty()) AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(size.dp))
            else Text(initials, style = labelTextStyle())
        }
    }

    /**
     * This is the explicit form with no default bits: all three values must be given.
     */
    @JvmName("avatarExplicit")
    fun avatar(url: String, initials: String, size: Float, composer: Composer, changed: Int) = runWith(composer) { avatar(url, initials, size) }

    /**
     * initials comes first here and url second; the call swaps them back into avatar's order.
     */
    @JvmStatic @Composable
    fun initialsAvatar(initials: String, url: String, size: Float) = avatar(url, initials, size)

    /** A setting with a title, an optional line under it and a switch. */
    @JvmStatic @Composable
    fun toggleRow(title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true, tag: String? = null) {
        // The testTag is added only when a tag is given, so untagged rows carry no tag at all.
        Row(
            Modifier.fillMaxWidth().padding(vertical = 10.dp).let { if (tag != null) it.testTag(tag) else it },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) takes the width the switch leaves, which keeps the switch at the row's
            // end however long the title is.
            Column(Modifier.weight(1f)) {
                Text(title, style = titleTextStyle())
                // A null or empty subtitle leaves out the second line, so the row is a single
                // title beside the switch.
                if (!subtitle.isNullOrEmpty()) Text(subtitle, style = labelTextStyle().copy(color = mutedColor()))
            }
            // The row keeps no state of its own. checked comes from the caller, and a tap only
            // reports the new value through onCheckedChange.
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
    }
}
