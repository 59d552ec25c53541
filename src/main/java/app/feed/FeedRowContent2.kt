/*
 * Renders one lazy-list row in one of two layouts, fixed when the object is built: a sign-up entry
 * read from a JSON object, or a story group wrapped in a story list. Each public constructor sets
 * the mode and keeps the shared data, coroutine scope and view model, which every row then uses.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.data.JsonFields
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The mode is 0 for the JSON sign-up row; any other value renders a story group.
 */
internal class FeedRowContent2 private constructor(private val mode: Int, private val items: List<Any?>, private val dataA: Any, private val dataB: Any, private val scope: CoroutineScope, private val viewModel: FeedViewModel) {
    /**
     * Mode 1: groups becomes dataA, which is handed to storyList for every row, and each items
     * entry is one group.
     */
    constructor(items: ArrayList<Any?>, groups: ArrayList<Any?>, dataB: Any, scope: CoroutineScope, viewModel: FeedViewModel) : this(1, items, groups, dataB, scope, viewModel)

    /**
     * Mode 0: items must hold JSONObject entries, and dataA and dataB are only passed on to
     * signUp.
     */
    constructor(items: List<Any?>, scope: CoroutineScope, dataA: Any, viewModel: FeedViewModel, dataB: Any) : this(0, items, dataA, dataB, scope, viewModel)

    @Composable
    fun LazyItemScope.renderItem(i: Int) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the entry is not a JSONObject.
                val e = items[i] as JSONObject
                ScreenComponents.divider()
                Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = JsonFields.nameOf(e, "name"), style = ActionComposables.titleTextStyle())
                            // optBoolean gives false for a missing key, so the badge appears only
                            // when the flag is present and true.
                            if (e.optBoolean("rplus")) {
                                Spacer(modifier = Modifier.width(6.dp))
                                ScreenComponents.ratingBadge()
                            }
                        }
                        Text(text = JsonFields.nameOf(e, "desc"), style = ActionComposables.labelTextStyle())
                        // "auto" follows the system setting
                        val themeMode = DarkThemeSettings.mode.value
                        val dark = when (themeMode) {
                            "dark" -> true
                            "light" -> false
                            else -> DarkThemeSettings.systemDark.value
                        }
                        // A dark theme picks the first colour and a light theme the second,
                        // matching the rule in the comment above.
                        Text(text = JsonFields.nameOf(e, "when"), style = ActionComposables.subtitleTextStyle().copy(color = Color(if (dark) 0xFFF2453A else 0xFFDE0000)))
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // dataB comes before dataA here, the reverse of the constructor order, and the
                    // button is always enabled.
                    ScreenComponents.actionButton(label = "Sign up", onClick = { viewModel.signUp(scope, e, dataB, dataA) }, enabled = true)
                }
            }
            else -> {
                // The group is passed on as it is, with no cast.
                val group = items[i]
                ScreenComponents.storyList(dataA) {
                    ScreenComponents.storyGroup(group, dataB, scope, viewModel)
                }
            }
        }
    }
}
