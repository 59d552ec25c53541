/*
 * Implements a three-argument function that the Compose runtime calls as a composable lambda,
 * picking one of three content blocks by kind. Each constructor fixes kind and packs its arguments
 * into the shared host, state, index and target fields, whose meaning differs per kind. The
 * content lambdas cast those fields back to the types their constructor stored, so a constructor's
 * kind must always match the lambda that reads its fields. invoke selects the lambda and forwards
 * the argument, Composer and changed flags to it. The pricing block reads a JSON config, the
 * follow block reads an article JSON, and the table-of-contents block runs with a ColumnScope
 * receiver.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.data.formatPrice
import app.data.objectOrNull
import app.data.stringOrNull
import app.list.FeedList
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight

/**
 * Composable content chosen by [kind]:
 * 0 - the subscription plan picker, 1 - an article list, 2 - the table-of-contents sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal class RouteContinuation : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set once by whichever constructor runs; invoke treats any value other than 0 or 1 as the
     * table-of-contents block.
     */
    private val kind: Int

    // Navigator (kinds 0 and 1) or the list of (title, scroll fraction) entries (kind 2).
    private val host: Any?

    // State handed to the click actions (kind 0), the following override (kind 1) or the sheet state (kind 2).
    private val state: Any?
    private val scope: CoroutineScope

    // Story id (kind 0), list position (kind 1) or the currently shown entry (kind 2).
    private val index: Int

    // Selected plan (kind 0), list selection (kind 1) or the pick callback (kind 2).
    private val target: Any?

    constructor(navigator: HomeNavigator, checkout: MutableState<*>, scope: CoroutineScope, storyId: Int, plan: MutableState<String>) {
        // Plan picker: the checkout state and the selected plan are stored here so pricingContent
        // can hand both to every PlanClick it builds.
        kind = 0
        this.host = navigator
        this.state = checkout
        this.scope = scope
        this.index = storyId
        this.target = plan
    }

    /**
     * Table of contents: entries are read in order, and current is compared with each entry's
     * position so that row can be highlighted.
     */
    constructor(entries: List<Pair<String, Float>>, current: Int, scope: CoroutineScope, sheetState: SheetState, onPick: (Float) -> Unit) {
        kind = 2
        this.host = entries
        this.index = current
        this.scope = scope
        this.state = sheetState
        this.target = onPick
    }

    /**
     * Article list: the selection and the follow override are both passed on to ArticleItems in
     * followContent, together with the list position.
     */
    constructor(selection: MutableState<*>, navigator: HomeNavigator, scope: CoroutineScope, position: Int, following: MutableState<Boolean?>) {
        kind = 1
        this.target = selection
        this.host = navigator
        this.scope = scope
        this.index = position
        this.state = following
    }

    /**
     * Renders the plan picker from a config object; a missing prices object becomes an empty one,
     * so every price read through optInt is 0 when absent.
     */
    private val pricingContent: @Composable (JSONObject) -> Unit = { cfg ->
        val navigator = host as HomeNavigator
        val checkout = state as MutableState<*>
        val plan = target as MutableState<String>
        val prices = cfg.optJSONObject("prices") ?: JSONObject()
        val flash = cfg.objectOrNull("flash")
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).pagePadding().padding(bottom = 30.dp)) {
            Spacer(Modifier.height(18.dp))
            BrandHeader()
            Spacer(Modifier.height(10.dp))
            Text("Journalism that holds power to account", style = ReaderStyle.headline())
            Spacer(Modifier.height(8.dp))
            Text(
                "Every R+ investigation, the full archive, the R+ newsletter and gift links to share stories with anyone.",
                style = ReaderStyle.body()
            )
            // Plans are offered only when the config is not flagged legacy and a positive monthly
            // price exists; otherwise the else branch shows a notice and a button that sends the
            // reader to the website.
            if (!cfg.optBoolean("legacy") && prices.optInt("monthly") > 0) {
                // The sale banner appears only when the flash state is exactly live. Its price is
                // divided by 100, so 4900 shows as $49 and 4950 as $49.50, always in US number
                // format.
                if (flash?.stringOrNull("state") == "live") {
                    Spacer(Modifier.height(14.dp))
                    val name = flash.stringOrNull("name")
                    val price = flash.optInt("price")
                    NoticeBanner(
                        name + ": " + (if (price % 100 == 0) "\$" + price / 100
                        else String.format(Locale.US, "\$%.2f", price / 100.0)) +
                            " for your first year, until " + flash.stringOrNull("end") + ".",
                        ReaderStyle.accentBackground(),
                        ReaderStyle.accent()
                    )
                }
                Spacer(Modifier.height(18.dp))
                // A live flash price replaces annual_intro as the first-year price, while the
                // renewal price is annual in both cases.
                val annualLine = if (flash?.stringOrNull("state") == "live") {
                    formatPrice(flash.optInt("price")) + " first year, then " + formatPrice(prices.optInt("annual")) + "/year"
                } else {
                    formatPrice(prices.optInt("annual_intro")) + " first year, then " + formatPrice(prices.optInt("annual")) + "/year"
                }
                // Each option is marked selected when plan holds its key, and the last PlanClick
                // argument (0 to 3) tells the four options apart in the order annual, monthly,
                // single, gift pass.
                PlanOption(
                    "Annual", annualLine, "Best value", plan.value == "annual",
                    remember(checkout, navigator, scope, index) { PlanClick(navigator, scope, checkout, plan, index, 0) }
                )
                PlanOption(
                    "Monthly", formatPrice(prices.optInt("monthly")) + " a month. Cancel anytime.", null, plan.value == "monthly",
                    remember(checkout, navigator, scope, index) { PlanClick(navigator, scope, checkout, plan, index, 1) }
                )
                // Single-story purchase is only offered when a story is open.
                if (index > 0) {
                    PlanOption(
                        "Just this story", formatPrice(prices.optInt("single")) + ", yours to keep", null, plan.value == "single",
                        remember(checkout, navigator, scope, index) { PlanClick(navigator, scope, checkout, plan, index, 2) }
                    )
                }
                PlanOption(
                    "Gift pass", formatPrice(prices.optInt("giftpass")) + " \u2014 give someone a year of R+", null, plan.value == "giftpass",
                    remember(checkout, navigator, scope, index) { PlanClick(navigator, scope, checkout, plan, index, 3) }
                )
                Spacer(Modifier.height(14.dp))
                Text(
                    "Payments are handled by Dodo Payments on their secure page. Come back to the app when you\u2019re done \u2014 your account updates automatically.",
                    style = ReaderStyle.caption()
                )
            } else {
                Spacer(Modifier.height(18.dp))
                NoticeBanner("Subscribing in the app becomes available after the next update to newsdesk.example. You can subscribe on the website now.")
                Spacer(Modifier.height(14.dp))
                // The NavigatorAction is remembered per navigator, so recomposition reuses the
                // same click object.
                PrimaryButton(
                    "Subscribe on newsdesk.example",
                    remember(navigator) { NavigatorAction(navigator, 12) },
                    Modifier.fillMaxWidth(),
                    true
                )
            }
        }
    }

    /**
     * The remember keys include the resolved following value, so setting or clearing the override
     * rebuilds the items with the new flag.
     */
    private val followContent: @Composable (JSONObject) -> Unit = { article ->
        val navigator = host as HomeNavigator
        // A local follow toggle overrides the server value until it is cleared.
        val following = (state as MutableState<Boolean?>).value ?: article.optBoolean("following")
        val items = remember(article, following, target, navigator, scope, index, state) {
            ArticleItems(index, navigator, scope, article, target as MutableState<*>, state as MutableState<Boolean?>, following)
        }
        FeedList(Modifier.fillMaxSize().pagePadding(), content = items)
    }

    /**
     * Bottom-sheet body: a drag handle, a heading, a divider, and a scrollable list of entries
     * capped at 520dp tall.
     */
    private val tocContent: @Composable ColumnScope.() -> Unit = {
        val entries = host as List<Pair<String, Float>>
        val sheetState = state as SheetState
        val onPick = target as (Float) -> Unit
        Column(v.c_2.j(Modifier.fillMaxWidth()).padding(bottom = 8.dp).testTag("toc-sheet")) {
            // The handle colour follows ThemeState: a mode of dark or light decides directly, and
            // any other mode falls back to the system dark setting.
            val handleColor = Color(
                if (when (ThemeState.mode.value) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeState.systemDark.value
                    }
                ) 0xFF2F2E2C else 0xFFE3E0DC
            )
            Box(
                Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp).size(36.dp, 4.dp)
                    .background(handleColor, RoundedCornerShape(2.dp))
            )
            Text(
                "In this story",
                Modifier.pagePadding().padding(top = 14.dp, bottom = 10.dp).semantics(false, remember { SemanticsAction(20) }),
                style = ReaderStyle.title()
            )
            SectionDivider(Modifier.pagePadding())
            Column(Modifier.heightIn(max = 520.dp).verticalScroll(rememberScrollState())) {
                // Entries are numbered from 1 and padded to two digits, so position 0 shows 01 and
                // position 11 shows 12. The entry whose position equals index is treated as
                // current.
                entries.forEachIndexed { i, (title, fraction) ->
                    val current = i == index
                    // Each row's click is a TocJump holding the sheet state, the pick callback and
                    // that entry's scroll fraction. It is remembered, so a new one is built only
                    // when one of those changes.
                    val onClick = remember(scope, sheetState, onPick, fraction) { TocJump(scope, sheetState, onPick, fraction) }
                    // Remembered per current flag, so only rows whose current status changes get a
                    // new semantics object.
                    val flagSemantics = remember(current) { FlagAction(1, current) }
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 13.dp)
                            .semantics(false, flagSemantics).testTag("toc-item-$i"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The current entry's number and the other entries' numbers each use their
                        // own colour pair, chosen by the same dark-mode rule as the handle.
                        val numberColor = if (current) {
                            Color(
                                if (when (ThemeState.mode.value) {
                                        "dark" -> true
                                        "light" -> false
                                        else -> ThemeState.systemDark.value
                                    }
                                ) 0xFFF2453A else 0xFFDE0000
                            )
                        } else {
                            Color(
                                if (when (ThemeState.mode.value) {
                                        "dark" -> true
                                        "light" -> false
                                        else -> ThemeState.systemDark.value
                                    }
                                ) 0xFF9B9893 else 0xFF6B6B6B
                            )
                        }
                        Text(
                            (i + 1).toString().padStart(2, '0'),
                            Modifier.width(30.dp).padding(top = 2.dp),
                            style = ReaderStyle.caption().copy(color = numberColor, fontWeight = FontWeight.Bold)
                        )
                        // The title takes the remaining row width through weight 1f, and the
                        // current entry's title gets a different font weight from the rest.
                        Text(
                            title,
                            Modifier.weight(1f),
                            style = ReaderStyle.body().copy(
                                color = ReaderStyle.textColor(),
                                fontWeight = if (current) FontWeight.Bold else FontWeight.Normal
                            )
                        )
                        // Dot marking the section currently on screen.
                        if (current) {
                            Box(
                                Modifier.padding(start = 10.dp, top = 8.dp).size(7.dp)
                                    .background(ReaderStyle.accent(), CircleShape)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * kind never changes after construction, so the same lambda is chosen on every recomposition.
     */
    override fun invoke(arg: Any?, composer: Any?, changed: Any?) {
        // Composable lambdas compile to functions taking (argument, Composer, changed flags).
        val content: (Any?, Composer, Int) -> Unit = slot(when (kind) {
            0 -> pricingContent
            1 -> followContent
            else -> tocContent
        })
        content(arg, composer as Composer, changed as Int)
    }
}
