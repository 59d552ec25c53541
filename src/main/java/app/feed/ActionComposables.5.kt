package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.AuthState
import app.news.Note
import app.model.formatRelativeTime
import app.theme.PlatformConstants
import kotlinx.coroutines.launch

// This excerpt holds one part of the ActionComposables object: the note card
// composable. The rest of the object is declared elsewhere.
// Members used here but declared elsewhere:
//   fun defaultTextStyle(): TextStyle
//   fun getBackgroundColor(): Color
//   fun getAccentColor(): Color
//   fun labelTextStyle(): TextStyle
//   @Composable fun showStoryNote(story: Story)
//   fun subtitleTextStyle(): TextStyle
//   fun getSecondaryColor(): Color
//   @Composable fun noteSheet(note: Note, onClick: () -> Unit, onDismiss: () -> Unit)
object ActionComposables {

    @Composable
    fun NoteCard(
        note: Note,
        onClick: (() -> Unit)?,
        defaultExpanded: Boolean = false,
    ) {
        val navigator = LocalNavigator.current
        val journalistScope = rememberCoroutineScope()
        val reporterViewModel = app.feed.rememberReporterUserId()
        val accessToken by AuthState.signedIn.collectAsState()
        // Cached like state wins over the values the note was loaded with.
        val reaction = NoteReactionCache.likes[note.id]
            ?: (note.isLiked to note.likeCount)
        // The reaction pair is (liked, count). The cache entry takes priority over the note's own
        // fields.
        val reactionCount = reaction.second
        val reported = reaction.first
        // A cached reply count overrides the note's count in the same way.
        val resolvedReplyCount = NoteReactionCache.replyCounts[note.id] ?: note.replyCount
        // Keyed on note.id, so a card reused for another note starts again from defaultExpanded.
        var expanded by remember(note.id) { mutableStateOf(defaultExpanded) }
        var showMenu by remember { mutableStateOf(false) }
        var showShareSheet by remember { mutableStateOf(false) }
        var showConfirm by remember { mutableStateOf(false) }
        val heartPulse = remember { Animatable(0f) }
        val replyPop = remember { Animatable(1f) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClickLabel = "Open post") { onClick() } else Modifier)
                .padding(16.dp)
                .testTag("note-${note.id}"),
        ) {
            if (note.isPinned) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val themeMode = ThemeState.mode.value
                    // "dark" and "light" force the theme; any other mode follows the system
                    // setting.
                    val isDark = when (themeMode) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeState.systemDark.value
                    }
                    Icon(
                        imageVector = IconSet.Pin,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = Color(if (isDark) 0xFF9B9893 else 0xFF6B6B6B),
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = "Pinned", style = subtitleTextStyle().copy(fontWeight = PlatformConstants.labelWeight()))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClickLabel = "Open ${note.authorName}\u2019s page") { navigator.openProfile(note) },
                ) {
                    Avatar(note.avatarLetter, note.avatarColorHex, 42)
                }
                Spacer(modifier = Modifier.width(11.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = note.authorName,
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = labelTextStyle().copy(
                                color = getBackgroundColor(),
                                fontSize = 15.sp,
                                fontWeight = PlatformConstants.headlineWeight(),
                            ),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = IconSet.Verified,
                            contentDescription = "Daily Ledger newsroom",
                            modifier = Modifier.size(15.dp),
                            tint = getSecondaryColor(),
                        )
                    }
                    // A blank publication falls back to "Daily Ledger". Blank parts are dropped
                    // before joining, so a blank relative time leaves no trailing " · ".
                    val typeLabel = listOf(
                        if (note.publication.isBlank()) "Daily Ledger" else note.publication,
                        formatRelativeTime(note.createdAt),
                    ).filter { !it.isBlank() }.joinToString(" · ")
                    Text(
                        text = typeLabel,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle(),
                    )
                }

                // The overflow menu appears only for the user's own notes or notes this user has
                // reported.
                if (note.isOwn || note.isReportedByCurrentUser) {
                    Box {
                        IconButton(
                            onClick = { showMenu = true },
                            modifier = Modifier
                                .size(36.dp)
                                .testTag("note-menu-${note.id}"),
                        ) {
                            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More")
                        }
                        val themeMode = ThemeState.mode.value
                        // This uses the same mode rule as the pinned row, here picking the menu
                        // background.
                        val isDark = when (themeMode) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeState.systemDark.value
                        }
                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                            containerColor = if (isDark) Color(0xFF1C1C1B) else Color.White,
                        ) {
                            // An own note shows Share even if it is also reported; the "Reported"
                            // entry is reached only for other users' notes.
                            if (note.isOwn) {
                                DropdownMenuItem(
                                    text = { Text("Share") },
                                    onClick = {
                                        showMenu = false
                                        showShareSheet = true
                                    },
                                )
                            } else if (note.isReportedByCurrentUser) {
                                // This entry is disabled, so it only labels the state. Tapping it
                                // just closes the menu.
                                DropdownMenuItem(
                                    text = { Text("Reported") },
                                    onClick = { showMenu = false },
                                    enabled = false,
                                )
                            }
                        }
                    }
                }
                if (showShareSheet) {
                    noteSheet(
                        note = note,
                        onClick = {
                            showShareSheet = false
                            showConfirm = true
                        },
                        onDismiss = { showConfirm = false },
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            // Every kind except "update" gets a status badge.
            if (note.kind != "update") {
                StatusBadge(note.status)
                Spacer(modifier = Modifier.height(8.dp))
            }
            Box {
                val previewStyle = getBackgroundColor()
                val defaultTextStyle = defaultTextStyle().copy(
                    color = previewStyle,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                )
                // Collapsed notes show at most 7 lines; Int.MAX_VALUE lifts the limit.
                val previewWithAuthor = if (expanded) Int.MAX_VALUE else 7

                Text(
                    text = note.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(note.id, accessToken, reported) {
                            detectTapGestures(
                                onTap = {
                                    if (onClick != null) onClick() else expanded = !expanded
                                },
                                onDoubleTap = {
                                    if (!accessToken) {
                                        navigator.openSignIn()
                                    } else {
                                        // The liked flag is read from reaction.first. The cache is
                                        // written only when the note is not yet liked, with the
                                        // count raised by one (e.g. 4 becomes 5).
                                        if (!reported) {
                                            reporterViewModel.setLiked(note.id, true, reactionCount + 1)
                                        }
                                        // The heart overlay snaps fully visible, the like icon
                                        // pops to 1.25x and back over 120 ms each, and the heart
                                        // fades over 600 ms, about 840 ms in all. This runs even
                                        // when the note was already liked.
                                        journalistScope.launch {
                                            heartPulse.snapTo(1f)
                                            replyPop.animateTo(1.25f, tween(120))
                                            replyPop.animateTo(1f, tween(120))
                                            heartPulse.animateTo(0f, tween(600))
                                        }
                                    }
                                },
                            )
                        }
                        .testTag("note-text-${note.id}"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = previewWithAuthor,
                    style = defaultTextStyle,
                )
                // The overlay exists only while heartPulse is above zero, so it leaves the tree
                // once the 600 ms fade ends.
                if (heartPulse.value > 0f) {
                    Icon(
                        imageVector = IconSet.HeartFilled,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(84.dp)
                            .graphicsLayer {
                                // Alpha and scale share one value, so the heart shrinks as it
                                // fades.
                                alpha = heartPulse.value
                                scaleX = heartPulse.value
                                scaleY = heartPulse.value
                            },
                        tint = getSecondaryColor(),
                    )
                }
            }

            // "Show more" needs three things: the note is collapsed, the text is over 420
            // characters, and there is no onClick. With onClick set, taps open the post instead of
            // expanding. The threshold counts characters, not the 7-line limit, so a short text
            // with many line breaks can be cut off with no link.
            if (!expanded && note.text.length > 420 && onClick == null) {
                Text(
                    text = "Show more",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clickable { expanded = true },
                    style = labelTextStyle().copy(color = getSecondaryColor(), fontWeight = PlatformConstants.headlineWeight()),
                )
            }

            val story = note.story
            if (story != null) {
                Spacer(modifier = Modifier.height(12.dp))
                showStoryNote(story = story)
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(
                            onClickLabel = if (reported) "Unlike" else "Like",
                            role = Role.Button,
                        ) {
                            // Signed-out users go to sign-in and the like cache is left unchanged.
                            if (!accessToken) {
                                navigator.openSignIn()
                            } else {
                                // This toggles both ways, unlike the double tap. The new count is
                                // derived from the shown count rather than refetched.
                                val nextLiked = !reported
                                // An unlike never drives the count below zero, so a cached count
                                // of 0 with liked true unlikes to 0, not -1.
                                val nextCount = (reactionCount + if (nextLiked) 1 else -1).coerceAtLeast(0)
                                reporterViewModel.setLiked(note.id, nextLiked, nextCount)
                                journalistScope.launch {
                                    replyPop.animateTo(1.25f, tween(120))
                                    replyPop.animateTo(1f, tween(120))
                                }
                            }
                        }
                        .semantics { selected = reported }
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .testTag("note-like-${note.id}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = if (reported) IconSet.HeartFilled else IconSet.Heart,
                        contentDescription = "Like",
                        modifier = Modifier
                            .size(20.dp)
                            .graphicsLayer {
                                scaleX = replyPop.value
                                scaleY = replyPop.value
                            },
                        tint = if (reported) getSecondaryColor() else getAccentColor(),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (reactionCount > 0) formatCount(reactionCount) else "Like",
                        style = labelTextStyle().copy(
                            color = if (reported) getSecondaryColor() else getAccentColor(),
                            fontWeight = PlatformConstants.labelWeight(),
                        ),
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(onClickLabel = "Comments", role = Role.Button) {
                            // Comments use the caller's onClick when given, so the card and this
                            // button lead to the same place.
                            if (onClick != null) onClick() else navigator.openNote(note)
                        }
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .testTag("note-comments-${note.id}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = IconSet.Comment,
                        contentDescription = "Comments",
                        modifier = Modifier.size(20.dp),
                        tint = getAccentColor(),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (resolvedReplyCount > 0) formatCount(resolvedReplyCount) else "Comment",
                        style = labelTextStyle().copy(color = getAccentColor(), fontWeight = PlatformConstants.labelWeight()),
                    )
                }
                // This takes the remaining width, pushing Share to the far end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { navigator.share(note) }) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = "Share")
                }
            }
        }
    }

}
