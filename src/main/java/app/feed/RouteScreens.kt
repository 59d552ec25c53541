// The 38 route screens of the navigation graph (ConstantProvider kind 0), each handing on to its decompiled composable(route) body.
package app.feed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/**
 * Runs an R8-merged route body (ScreenContent2 or NavComposable, both (scope, entry, composer,
 * changed) lambdas) for the route being shown. Inside NavHost the back-stack entry is the local
 * ViewModelStoreOwner, so the A* functions need no arguments.
 */
@Composable
private fun AnimatedContentScope.route(body: Any) {
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    @Suppress("UNCHECKED_CAST")
    (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, entry, currentComposer, 0)
}

// Routes without arguments: the body shows a shared AppScreens/FeedContent content. No route of the graph
// names a body for four of them; what decided each:
// - home: NavComposable kind 2, FeedContent's route content, which ui.ComposableDispatch tag 1 restarts as
//   FeedContent.showHomeScreen.
// - latest: the latest stories, HomeFeedTab("latest", "") as SettingsDialogLambda mode 23 draws it (a fixed
//   route-body lambda); the continue-reading widget's "Open the latest news" and the Latest tile open
//   news-app://go/latest, a site link typed "latest" selects this tab, and StoryRowContent2 and
//   ScreenContentLambda's title lay out a "latest" story list.
// - community: NavComposable kind 3 (FeedContent.fillScreen, the community feed filling the screen), which
//   the code opens by AppNavigator.openCommunity ("Community →" on home's community picks). The graph had
//   no route for it, so it has one here.
// - sections and diet: the two AppScreens bodies left; which is which can't be told from the first commit.
@Composable fun AnimatedContentScope.AHome() = route(NavComposable(2))
@Composable fun AnimatedContentScope.ASections() = route(ScreenContent2(7))
@Composable fun AnimatedContentScope.ALatest() = HeroScope(this) { AppScreens.StoryFeed("latest", "") }
@Composable fun AnimatedContentScope.ACommunity() = route(NavComposable(3))
@Composable fun AnimatedContentScope.ASaved() = route(ScreenContent2(11))
@Composable fun AnimatedContentScope.AAccount() = route(ScreenContent2(23))
@Composable fun AnimatedContentScope.ASignIn() = route(ScreenContent2(1))
@Composable fun AnimatedContentScope.AProfile() = route(ScreenContent2(3))
@Composable fun AnimatedContentScope.AMyNewsletters() = route(ScreenContent2(4))
@Composable fun AnimatedContentScope.ANewsletters() = route(ScreenContent2(5))
@Composable fun AnimatedContentScope.AHistory() = route(ScreenContent2(6))
@Composable fun AnimatedContentScope.AFollowing() = route(ScreenContent2(8))
@Composable fun AnimatedContentScope.APrivacy() = route(ScreenContent2(9))
@Composable fun AnimatedContentScope.ASecurity() = route(ScreenContent2(10))
@Composable fun AnimatedContentScope.ASubscription() = route(ScreenContent2(12))
@Composable fun AnimatedContentScope.AGifts() = route(ScreenContent2(13))
@Composable fun AnimatedContentScope.ASettings() = route(ScreenContent2(16))
@Composable fun AnimatedContentScope.AOffline() = route(ScreenContent2(17))
@Composable fun AnimatedContentScope.AJourney() = route(ScreenContent2(18))
@Composable fun AnimatedContentScope.ATopics() = route(ScreenContent2(19))
@Composable fun AnimatedContentScope.ADiet() = route(ScreenContent2(20))
@Composable fun AnimatedContentScope.AInterests() = route(ScreenContent2(21))
@Composable fun AnimatedContentScope.ATip() = route(ScreenContent2(22))
@Composable fun AnimatedContentScope.AReports() = route(ScreenContent2(25))
@Composable fun AnimatedContentScope.AInvite() = route(ScreenContent2(26))
@Composable fun AnimatedContentScope.ACommunityCompose() = route(ScreenContent2(28))

// Routes with arguments: the body reads them from the entry through ArgumentRouteLambda.
@Composable fun AnimatedContentScope.ASection() = route(NavComposable(0))
@Composable fun AnimatedContentScope.AWhoRead() = route(NavComposable(1))
@Composable fun AnimatedContentScope.ATag() = route(NavComposable(4))
@Composable fun AnimatedContentScope.ASearch() = route(NavComposable(5))
@Composable fun AnimatedContentScope.AArticle() = route(NavComposable(6))
@Composable fun AnimatedContentScope.AComments() = route(NavComposable(7))
@Composable fun AnimatedContentScope.AAuthor() = route(ScreenContent2(0))
@Composable fun AnimatedContentScope.ALinkIn() = route(ScreenContent2(2))
@Composable fun AnimatedContentScope.ASubscribe() = route(ScreenContent2(14))
@Composable fun AnimatedContentScope.APage() = route(ScreenContent2(15))
@Composable fun AnimatedContentScope.AReportKind() = route(ScreenContent2(24))
@Composable fun AnimatedContentScope.ANoteEditor() = route(ScreenContent2(27))
@Composable fun AnimatedContentScope.APostDiff() = route(ScreenContent2(29))
