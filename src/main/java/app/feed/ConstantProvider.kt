/*
 * Bundles many small one-argument callbacks into one class, and the kind integer chooses which
 * branch runs. Kind 0 registers every navigation route and its arguments on a NavGraphBuilder.
 * Kinds 1 to 10 configure a single NavArgumentBuilder, and kinds 11 to 14 set NavOptionsBuilder
 * flags such as single-top launch and popping back to home. The remaining kinds cast or read
 * values from JSON, stories, semantics receivers, effect scopes and strings. Each branch casts its
 * input to the type it expects, so the wrong input type for a kind throws ClassCastException.
 */
package app.feed

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.news.AdStats
import app.news.Article
import app.news.Story
import org.json.JSONObject

class ConstantProvider(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
      return when (kind) {
        0 -> {
    // Route patterns use {name} for path segments and ?name={name} for optional query arguments;
    // an argument with no navArgument entry is read as a string.
    val builder = value as NavGraphBuilder
    builder.composable("home") { AHome() }
    builder.composable("sections") { ASections() }
    builder.composable("latest") { ALatest() }
    builder.composable("saved") { ASaved() }
    builder.composable("account") { AAccount() }
    builder.composable("section/{slug}") { ASection() }
    builder.composable("tag/{slug}") { ATag() }
    // q defaults to the empty string, so a plain "search" route matches with q = "".
    builder.composable("search?q={q}", listOf(navArgument("q"){ defaultValue="" })) { ASearch() }
    // id must parse as an Int and at is optional, so "article/42" yields id 42 and at 0.
    builder.composable("article/{id}?at={at}", listOf(navArgument("id"){ type=NavType.IntType }, navArgument("at"){ type=NavType.IntType; defaultValue=0 })) { AArticle() }
    builder.composable("comments/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { AComments() }
    builder.composable("author/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { AAuthor() }
    builder.composable("signin") { ASignIn() }
    builder.composable("linkin/{token}") { ALinkIn() }
    builder.composable("profile") { AProfile() }
    builder.composable("mynewsletters") { AMyNewsletters() }
    builder.composable("newsletters") { ANewsletters() }
    builder.composable("history") { AHistory() }
    builder.composable("following") { AFollowing() }
    builder.composable("privacy") { APrivacy() }
    builder.composable("security") { ASecurity() }
    builder.composable("subscription") { ASubscription() }
    builder.composable("gifts") { AGifts() }
    builder.composable("subscribe?post={post}", listOf(navArgument("post"){ type=NavType.IntType; defaultValue=0 })) { ASubscribe() }
    builder.composable("page/{slug}") { APage() }
    builder.composable("settings") { ASettings() }
    builder.composable("offline") { AOffline() }
    builder.composable("journey") { AJourney() }
    builder.composable("topics") { ATopics() }
    builder.composable("interests") { AInterests() }
    builder.composable("tip") { ATip() }
    builder.composable("report/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { AReportKind() }
    builder.composable("reports") { AReports() }
    builder.composable("invite") { AInvite() }
    builder.composable("note/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { ANoteEditor() }
    builder.composable("community/new") { ACommunityCompose() }
    builder.composable("community") { ACommunity() }
    builder.composable("changes/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { APostDiff() }
    builder.composable("people/{id}", listOf(navArgument("id"){ type=NavType.IntType })) { AWhoRead() }
    builder.composable("diet") { ADiet() }
    Unit
        }
        // Kind 1 sets an empty-string default, kinds 3 and 6 declare an Int with default 0, and
        // kinds 2, 4, 5 and 7 to 10 declare an Int with no default.
        1 -> {
                  val argument = value as NavArgumentBuilder
      argument.defaultValue = ""
      Unit
        }
        2 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        3 -> {
                val argument = value as NavArgumentBuilder
      argument.type = NavType.IntType
      argument.defaultValue = 0
      Unit
        }
        4 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        5 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        6 -> {
                val argument = value as NavArgumentBuilder
      argument.type = NavType.IntType
      argument.defaultValue = 0
      Unit
        }
        7 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        8 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        9 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        10 -> {
                (value as NavArgumentBuilder).type = NavType.IntType
      Unit
        }
        11 -> {
                val options = value as NavOptionsBuilder
        // inclusive = false pops everything above home but leaves home itself on the back stack;
        // launchSingleTop avoids a second copy of the target on top.
        options.popUpTo("home") { inclusive=false }
        options.launchSingleTop = true
        Unit
        }
        12 -> {
                (value as NavOptionsBuilder).launchSingleTop = true
        Unit
        }
        13 -> {
                (value as NavOptionsBuilder).launchSingleTop = true
        Unit
        }
        14 -> {
                val options = value as NavOptionsBuilder
        // saveState keeps the state of the popped entries, and restoreState brings it back when
        // the route is opened again; single-top prevents duplicates.
        options.popUpTo("home") { saveState=true }
        options.restoreState = true
        options.launchSingleTop = true
        Unit
        }
        15 -> {
                // Only casts, so non-Int input throws ClassCastException and any other input
                // yields Unit; kinds 20 and 21 do the same for String and WebView.
                value as Int
        Unit
        }
        // optInt yields 0 when id is absent or not a number, so {"title":"x"} gives 0.
        16 -> {
                (value as JSONObject).optInt("id")
        }
        17 -> {
                h2.t_2.f(value as SemanticsPropertyReceiver)
        Unit
        }
        18 -> {
                // Returns a new EffectDisposer(0) as this kind's result instead of Unit.
                value as DisposableEffectScope
        EffectDisposer(0)
        }
        19 -> {
                (value as Story).id
        }
        20 -> {
                value as String
        Unit
        }
        21 -> {
                value as WebView
        Unit
        }
        22 -> {
                // Removing double quotes keeps the value from ending the href attribute early;
                // a"b.css becomes <link rel="stylesheet" href="ab.css">.
                val clean = (value as String).replace("\"", "")
        "<link rel=\"stylesheet\" href=\"$clean\">"
        }
        23 -> {
                AdStats.recordClick(value as String)
        Unit
        }
        // Kinds 24 to 28 and any kind not listed above all make the same call on a
        // SemanticsPropertyReceiver.
        24,25,26,27,28 -> {
                h2.t_2.d(value as SemanticsPropertyReceiver)
        Unit
        }
        else -> {
                h2.t_2.d(value as SemanticsPropertyReceiver)
        Unit
        }
      }
    }

    /**
     * Keeps none of its arguments and only selects kind 18, so invoke then expects a
     * DisposableEffectScope.
     */
    constructor(firstState: MutableState<*>, secondState: MutableState<*>, article: Article, thirdState: MutableState<*>, items: List<*>, fourthState: MutableState<*>) : this(18)
}
