/*
 * Draws one row of a lazy list from a JSON object, choosing one of three layouts by the integer
 * variant. The class is the list's item function: invoke wraps Content(index) in a composable
 * lambda and runs it with the composer the list hands in. Each layout reads its text through str,
 * and every click goes to a shared handler (openProfile, unfollowProfile, unfollowSource,
 * shareLink or revokeLink), which gets this row's JSON object along with the held scope, account
 * state and navigator as each needs. Every row begins with a thin divider.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import g6.AccountState
import app.news.str
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * One list row: 0 = followed person (avatar, name, title, unfollow),
 * 1 = followed entry (name, unfollow), other = shared link (title, details, share, revoke).
 */
internal class ItemRowContent(
    private val items: List<JSONObject>,
    private val navigator: AppNavigator,
    private val scope: CoroutineScope,
    private val accountState: AccountState,
    private val variant: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    /** The lazy list's item block (ListScreenContent passes this row as the items' content): draws row [index]. */
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The lambda is cast to its compiled (Composer, Int) form so it can be called directly
        // with the composer passed to invoke, using 1 as the changed flags rather than the
        // incoming changed value.
        val block: @Composable () -> Unit = { Content(index) }
        @Suppress("UNCHECKED_CAST") (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Builds variant 1 rows (name plus unfollow), with the arguments in a different order from the
     * primary constructor.
     */
    constructor(items: List<JSONObject>, scope: CoroutineScope, accountState: AccountState, navigator: AppNavigator) :
        this(items, navigator, scope, accountState, 1)

    @Composable
    fun Content(index: Int) {
        // The index must lie inside items, or the list lookup throws.
        val obj = items[index]
        when (variant) {
            0 -> {
                ThinDivider()
                Row(
                    Modifier.fillMaxWidth().clickable { openProfile(navigator, obj) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Takes the first character of each space-separated word, so "Ada Lovelace"
                    // gives "AL"; empty pieces from doubled spaces add nothing, and an empty name
                    // gives empty initials.
                    val initials = obj.str("name").split(" ").mapNotNull { it.firstOrNull() }.joinToString("")
                    Avatar(obj.str("avatar"), initials, 40)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(obj.str("name"), style = TitleText)
                        Text(obj.str("title"), style = SubtitleText)
                    }
                    // A stored mode of "dark" or "light" forces the choice; any other value
                    // follows the system's dark flag, which then picks the brighter or the deeper
                    // red for Unfollow.
                    val mode = ThemeSettings.mode.value
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeSettings.systemDark.value
                    }
                    Text(
                        "Unfollow",
                        Modifier.clickable { unfollowProfile(scope, obj, accountState, navigator) }.padding(6.dp),
                        style = LinkText.copy(color = if (dark) Color(0xFFF2453A) else Color(0xFFDE0000)),
                    )
                }
            }
            1 -> {
                ThinDivider()
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(obj.str("name"), Modifier.weight(1f), style = TitleText)
                    // Same theme rule as the person row, picking the Unfollow colour.
                    val mode = ThemeSettings.mode.value
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeSettings.systemDark.value
                    }
                    Text(
                        "Unfollow",
                        Modifier.clickable { unfollowSource(scope, obj, accountState, navigator) }.padding(6.dp),
                        style = LinkText.copy(color = if (dark) Color(0xFFF2453A) else Color(0xFFDE0000)),
                    )
                }
            }
            else -> {
                ThinDivider()
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(obj.str("title"), style = TitleText)
                        val created = obj.str("created")
                        // A blank expiry is turned into null and filtered out, so created "3 May",
                        // blank expires and 4 opens gives "3 May · 4 opens"; a missing opens value
                        // reads as 0.
                        val expires = obj.str("expires").takeUnless { it.isBlank() }
                        Text(
                            listOf(created, expires?.let { "expires $it" }, "${obj.optInt("opens")} opens")
                                .filterNotNull()
                                .joinToString(" \u00b7 "),
                            style = SubtitleText,
                        )
                    }
                    // Share and Revoke both act on this row's link object.
                    Text(
                        "Share",
                        Modifier.clickable { shareLink(navigator, obj) }.padding(6.dp),
                        style = LinkText.copy(color = AccentColor),
                    )
                    Text(
                        "Revoke",
                        Modifier.clickable { revokeLink(scope, obj, accountState, navigator) }.padding(6.dp),
                        style = LinkText.copy(color = DangerColor),
                    )
                }
            }
        }
    }
}
