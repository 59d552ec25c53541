/*
 * Builds the end-of-story area of the reader in Compose: reaction buttons, topic hide/show menu
 * items, a share row, and effects that tie the reader to its hosting activity. Every action goes
 * through LocalStoryActions.current, and state comes from shared flows such as AccountStore,
 * HiddenTopics and ReaderSettings. StoryEndCard puts StoryReactions above a row of FeedbackChip
 * buttons when asked to. Colors are picked again on each recomposition from isDark, so a theme
 * change recolors everything without extra state. setupActivityEffects adds and clears window
 * flags and attaches the window, and it undoes these when it leaves composition.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.WindowManager
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.AccountStore
import app.news.ReaderSettings
import app.news.Story
import kotlinx.coroutines.launch
import org.json.JSONObject

object StoryFeedbackUi {
    /**
     * With no provider the value is null; being static, a new provided value recomposes the whole
     * providing subtree rather than only its readers.
     */
    val LocalStoryFeedback = staticCompositionLocalOf<Any?> { null }

    /**
     * Each entry is (key, label, icon); the key is compared with the "mine" field, used to read
     * counts and to build the "react-<key>" test tag, and list order is button order left to
     * right.
     */
    val ReactionOptions = listOf(
        Triple("helpful", "Helpful", AppIcons.Helpful),
        Triple("surprising", "Surprising", AppIcons.Surprising),
        Triple("more", "Want more", AppIcons.WantMore)
    )

    // Explicit "dark"/"light" setting wins, otherwise follow the system
    private inline fun isDark(): Boolean = when (ThemeSettings.mode.value) {
        "dark" -> true
        "light" -> false
        else -> ThemeSettings.systemDark.value
    }

    /**
     * A 44dp pill button whose selected state swaps background and content colors; the caller must
     * pass a modifier, which is how StoryEndCard gives each chip its row weight.
     */
    @Composable
    fun FeedbackChip(
        label: String,
        icon: ImageVector,
        selected: Boolean,
        tag: String,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        // Example: selected in light mode gives a near-black pill with white icon and text;
        // unselected in light mode gives a white pill with near-black content.
        val backgroundColor = if (selected) {
            if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111)
        } else {
            if (isDark()) Color(0xFF141414) else Color.White
        }
        Row(
            modifier = modifier
                .height(44.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(backgroundColor)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = 14.dp)
                .testTag(tag),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and text colors repeat the same selected/dark table, so a change to one
            // must be copied to the other to keep them matching.
            val iconColor = if (selected) {
                if (isDark()) Color(0xFF141414) else Color.White
            } else {
                if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111)
            }
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = iconColor
            )
            Spacer(Modifier.width(7.dp))
            val baseStyle = labelStyle()
            val contentColor = if (selected) {
                if (isDark()) Color(0xFF141414) else Color.White
            } else {
                if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111)
            }
            Text(
                text = label,
                style = baseStyle.copy(color = contentColor, fontWeight = FontWeight.SemiBold)
            )
        }
    }

    /**
     * Emits one menu item per story topic, showing Show or Hide depending on whether HiddenTopics
     * already holds the topic id, then calls done so the caller can close the menu.
     */
    @Composable
    fun HideTopicItems(story: Story, done: () -> Unit) {
        val actions = LocalStoryActions.current
        // Kept as a State and read through .value inside onClick, so a click uses the account
        // current at click time.
        val account = AccountStore.account.collectAsState()
        val hiddenTopics by HiddenTopics.state.collectAsState()
        for ((id, name) in story.topics) {
            val hidden = hiddenTopics.containsKey(id)
            DropdownMenuItem(
                text = { Text(if (hidden) "Show $name" else "Hide $name") },
                onClick = {
                    actions.setTopicHidden(id, name, !hidden, account.value)
                    done()
                },
                modifier = Modifier.testTag("hide-$id"),
                leadingIcon = {
                    Icon(if (hidden) AppIcons.Visible else AppIcons.Hidden, contentDescription = null)
                }
            )
        }
    }

    /**
     * The reaction state and busy flag are keyed on storyId, so moving to another story resets
     * them to null and false before the effect reloads; until loading ends, no option is selected
     * and every count is 0.
     */
    @Composable
    fun StoryReactions(storyId: Int) {
        val actions = LocalStoryActions.current
        val scope = rememberCoroutineScope()
        val gate = rememberActionGate()
        val reactions = remember(storyId) { mutableStateOf<JSONObject?>(null) }
        val busy = remember(storyId) { mutableStateOf(false) }
        LaunchedEffect(storyId) {
            reactions.value = loadReactions(storyId)
        }
        // optString gives an empty string when "mine" is absent, which matches no option key, so
        // nothing shows as selected.
        val mine = reactions.value?.optString("mine") ?: ""
        val counts = reactions.value?.optJSONObject("counts")

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .testTag("reactions")
        ) {
            Text(
                text = "How was this story?",
                style = headingStyle().copy(
                    color = if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp
                )
            )
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                for ((key, label, icon) in ReactionOptions) {
                    val selected = mine == key
                    // optInt returns 0 for a missing key, and a null counts object also falls back
                    // to 0.
                    val count = counts?.optInt(key) ?: 0
                    // Remembered by its place in the loop, which stays stable because
                    // ReactionOptions has a fixed order.
                    val scale = remember { Animatable(1f) }
                    // Pulses 1 to 1.08 and back only when selected becomes true; this also plays
                    // once when the loaded reaction first marks an option, and deselecting plays
                    // nothing.
                    LaunchedEffect(selected) {
                        if (selected) {
                            scale.animateTo(1.08f)
                            scale.animateTo(1f)
                        }
                    }
                    val backgroundColor by animateColorAsState(
                        if (selected) {
                            if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111)
                        } else {
                            if (isDark()) Color(0xFF141414) else Color.White
                        },
                        label = "react-bg"
                    )
                    val contentColor by animateColorAsState(
                        if (selected) {
                            if (isDark()) Color(0xFF141414) else Color.White
                        } else {
                            if (isDark()) Color(0xFFEDEBE7) else Color(0xFF111111)
                        },
                        label = "react-fg"
                    )
                    // The scale is applied in graphicsLayer before clip, so the pulse changes only
                    // drawing and the 70dp layout slot, and the neighbouring buttons do not shift.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(70.dp)
                            .graphicsLayer {
                                scaleX = scale.value
                                scaleY = scale.value
                            }
                            .clip(RoundedCornerShape(6.dp))
                            .background(backgroundColor)
                            .clickable(enabled = !busy.value, role = Role.Button) {
                                gate.whenAllowed {
                                    scope.launch {
                                        busy.value = true
                                        // Tapping the current reaction again removes it
                                        val updated = actions.setReaction(storyId, if (selected) null else key)
                                        // A null result leaves the shown reactions unchanged, and
                                        // busy is reset in both cases.
                                        if (updated != null) reactions.value = updated
                                        busy.value = false
                                    }
                                }
                            }
                            .semantics(mergeDescendants = true) {
                                this.selected = selected
                                contentDescription = if (count > 0) "$label, $count" else label
                            }
                            .testTag("react-$key"),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Unselected icons use a softer grey than the label, unlike FeedbackChip
                        // where icon and text share one color.
                        val iconColor = if (selected) {
                            if (isDark()) Color(0xFF141414) else Color.White
                        } else {
                            Color(if (isDark()) 0xFFCBC8C3 else 0xFF3A3A3A)
                        }
                        Icon(
                            icon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = iconColor
                        )
                        Spacer(Modifier.height(6.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = label,
                                maxLines = 1,
                                style = labelStyle().copy(
                                    color = contentColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                            // A zero count is hidden entirely; other counts are drawn at 60%
                            // opacity of the content color.
                            if (count > 0) {
                                Spacer(Modifier.width(5.dp))
                                Text(
                                    text = count.toString(),
                                    style = labelStyle().copy(
                                        color = contentColor.copy(alpha = 0.6f),
                                        fontSize = 13.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // The caption appears once any reaction is set, and the "more" option gets its own
            // message.
            if (mine.isNotBlank()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = if (mine == "more") "Thanks. Editors see which stories readers want explained further."
                    else "Thanks for telling us. Tap again to take it back.",
                    style = captionStyle()
                )
            }
        }
    }

    /**
     * Non-composable entry taking a composer, which runs the composable overload through runWith
     * with that composer.
     */
    @JvmStatic fun setupActivityEffects(changed: Int, composer: androidx.compose.runtime.Composer) = runWith(composer) { setupActivityEffects() }

    /**
     * Wires reader-wide window behaviour: keep-screen-on follows the setting, on API 35 and above
     * the window is attached to the actions and later detached, and onReaderShown is reported when
     * this enters composition.
     */
    @Composable
    fun setupActivityEffects() {
        val context = LocalContext.current
        // Walks the wrapper chain to find the hosting activity, if any
        val activity = remember(context) {
            var current: Context = context
            var found: Activity? = null
            while (current is ContextWrapper) {
                if (current is Activity) {
                    found = current
                    break
                }
                current = current.baseContext
            }
            found
        }
        val actions = LocalStoryActions.current

        // Clearing the flag on dispose means leaving the reader never leaves the screen forced on,
        // whatever the setting.
        DisposableEffect(activity) {
            onDispose {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        val keepScreenOn by ReaderSettings.keepScreenOn.collectAsState()
        // Keyed on the collected value so each change reruns it; the body reads the flow's current
        // value, and with no activity or window it does nothing.
        LaunchedEffect(keepScreenOn) {
            val window = activity?.window ?: return@LaunchedEffect
            if (ReaderSettings.keepScreenOn.value) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        // Checked during composition: if activity becomes null the effect leaves composition and
        // its onDispose detaches the old window.
        if (Build.VERSION.SDK_INT >= 35 && activity != null) {
            DisposableEffect(activity) {
                actions.attachWindow(activity)
                onDispose { actions.detachWindow(activity) }
            }
        }

        // The Unit key runs this once per entry into composition, not on recompositions, and
        // passes the context rather than the activity.
        LaunchedEffect(Unit) {
            actions.onReaderShown(context)
        }
    }

    /**
     * A rounded card that puts reactions, when shown, above a share prompt; canGift picks both the
     * subtitle and the second chip.
     */
    @Composable
    fun StoryEndCard(story: Story, showReactions: Boolean, canGift: Boolean) {
        val actions = LocalStoryActions.current
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .readingWidth()
                .padding(top = 22.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(cardColor())
                .padding(16.dp)
                .testTag("story-end")
        ) {
            // The divider is drawn only with the reactions, so without them the card opens
            // straight on the share prompt.
            if (showReactions) {
                StoryReactions(story.id)
                StoryDivider(Modifier.padding(vertical = 16.dp))
            }
            Text(
                text = "Know someone who should read this?",
                style = headingStyle().copy(
                    color = headingColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp
                )
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = if (canGift) "Share it, or gift it free to read: R+ members can."
                else "Send it to a friend in one tap.",
                style = captionStyle()
            )
            Spacer(Modifier.height(12.dp))
            // Read during composition because composition locals can't be read inside the click
            // lambda; the manager is handed to copyLink.
            val clipboard = LocalClipboardManager.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Passing selected as true draws Share with the filled, inverted colors so it
                // stands out from the second chip.
                FeedbackChip(
                    "Share",
                    AppIcons.Share,
                    true,
                    "end-share",
                    Modifier.weight(1f)
                ) { actions.share(story) }
                if (canGift) {
                    FeedbackChip(
                        "Gift this story",
                        AppIcons.Gift,
                        false,
                        "end-gift",
                        Modifier.weight(1f)
                    ) { scope.launch { actions.gift(story) } }
                } else {
                    FeedbackChip(
                        "Copy link",
                        AppIcons.Link,
                        false,
                        "end-copy",
                        Modifier.weight(1f)
                    ) { actions.copyLink(clipboard, story) }
                }
            }
        }
    }
}
