package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object CommunityComposables{

    @Composable
    fun showTopVoices(authors: List<app.CommunityAuthor>) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 14.dp)
                .testTag("voices")
        ) {
            // Marked as a heading so screen readers can jump to this section.
            Text("Top voices", style = titleTextStyle(), modifier = Modifier.padding(horizontal = 16.dp).semantics { heading() })
            Spacer(Modifier.height(12.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                items(authors) { a ->
                    Column(
                        modifier = Modifier.width(76.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // An empty name or a first character that is not a letter (digit, emoji,
                        // symbol) falls back to the display_name string, so the avatar always gets
                        // an initial.
                        val ico = a.name.firstOrNull()?.let {
                            if (it.isLetter()) it.uppercaseChar().toString()
                            else stringResource(R.string.display_name)
                        } ?: stringResource(R.string.display_name)
                        ProfileAvatar(pic = a.avatarUrl, initial = ico, size = 28.dp)
                        Spacer(Modifier.height(6.dp))
                        Text(
                            a.name,
                            style = defaultTextStyle().copy(fontSize = 11.sp),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // A blank tagline adds no line, so entries in the row can differ in
                        // height.
                        if (a.tagline.isNotBlank()) {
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
        voices: z0.q_2
    ) {
        // Setting ready before the coroutine starts makes repeat calls, such as those from
        // recomposition, return at once. Nothing loads while signed out, and a later call can
        // still start the load once signed in.
        if (ready.value || !signedIn.value) return
        ready.value = true
        scope.launch {
            // The state holders, ready among them, go to loadTopVoices, which fills them in from
            // the coroutine.
            api.loadTopVoices(voices, authors, followIds, followingIds, pendingCount, noted, signedIn, loaded, ready)
        }
    }

    /**
     * Bad or offset-less input returns an empty string instead of throwing, so callers must handle
     * "".
     */
    fun formatDate(iso: String): String = try {
        // The time is converted to the device zone before its year is read. A time near midnight
        // can fall in a different day or year than its stored offset shows.
        val d = OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault())
        // The year is shown only when it differs from the current local year, giving "MMM d" or
        // "MMM d, yyyy". Locale.US keeps month names in English whatever the device locale.
        d.format(DateTimeFormatter.ofPattern(if (d.year == LocalDate.now().year) "MMM d" else "MMM d, yyyy", Locale.US))
    } catch (e: Exception) { "" }
    /**
     * Each style function repeats the isDarkTheme rule inline, so a change to that rule must be
     * made in all of them.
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
     * Same shades as defaultTextStyle's colour.
     */
    fun getSecondaryColor(): Color {
        return Color(if (isDarkTheme()) 0xFFCBC8C3L else 0xFF3A3A3AL)
    }
    /**
     * Same shades as subtitleTextStyle's colour.
     */
    fun getMutedColor(): Color {
        return Color(if (isDarkTheme()) 0xFF9B9893L else 0xFF6B6B6BL)
    }
    
    /**
     * An explicit "dark" or "light" autoTheme wins. Any other value falls back to darkMode.
     */
    fun isDarkTheme(): Boolean {
        return when (DarkThemeSettings.autoTheme.value) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.darkMode.value
        }
    }
    fun getAccentColor(): Color {
        return Color(if (isDarkTheme()) 0xFF5DBB7EL else 0xFF1D6B3AL)
    }
    @Composable
    fun showStoryNote(story: app.news.Story) {
        val nav = LocalNavController.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(getLabelColor())
                .clickable(onClickLabel = "Open story") { nav.navigate(AppRoutes.storyRoute(story.id, story.url, story.source)) }
                .padding(10.dp)
                .testTag("note-story"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val c = story.image
            // The spacer is drawn only with an image, so without one the text starts at the row's
            // edge.
            if (c != null) {
                ScreenComponents.StoryImage(
                    c,
                    ThumbnailStyle.Thumb,
                    Modifier.size(64.dp).clip(RoundedCornerShape(3.dp)),
                    null
                )
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) gives the text whatever width the image leaves.
            Column(Modifier.weight(1f)) {
                ScreenComponents.SourceLabel(story.source)
                Spacer(Modifier.height(4.dp))
                Text(
                    text = story.title,
                    style = storyTitleTextStyle().copy(color = getBackgroundColor(), fontSize = 15.sp, lineHeight = 19.sp),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
    fun getBackgroundColor(): Color {
        return Color(if (isDarkTheme()) 0xFFEDEBE7L else 0xFF111111L)
    }
    @Composable
    fun showCheckableItem(label: String, selected: Boolean, description: String, onClick: (Boolean) -> Unit) {
        // The whole row is the toggle target and carries the Checkbox role, so a tap anywhere
        // flips the value and accessibility services read it as one control.
        Row(
            modifier = Modifier.fillMaxWidth().toggleable(value = selected, role = Role.Checkbox, onValueChange = onClick).padding(vertical = 8.dp).testTag(description),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange is null so the checkbox adds no separate click target. Clicks reach
            // onClick only through the row's toggleable.
            Checkbox(checked = selected, onCheckedChange = null, colors = CheckboxDefaults.colors(checkedColor = getSelectedColor()))
            Spacer(Modifier.width(10.dp))
            Text(label, style = defaultTextStyle().copy(color = getBackgroundColor()))
        }
    }
}
