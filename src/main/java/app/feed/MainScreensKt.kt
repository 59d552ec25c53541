/*
 * Builds the app's main Compose shell and the small UI pieces its screens share. MainScreens makes
 * one AppNavigator and collects settings, sync, saved, history, network and offline flows. It
 * turns changes in those flows into navigator calls through keyed LaunchedEffects, then draws
 * everything inside AppFrame through ReportScreenContent. The other composables read the navigator
 * from LocalNewsViewModel. Hero transitions need both LocalHeroHost and the LocalHeroSource that
 * HeroScope provides, and heroElement adds a shared-element modifier only when both are present
 * and the item matches the navigator's hero target. LinkPreviewDialog loads metadata for a link
 * and opens it after a five-second countdown unless the link is blocked or the user cancels.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.feed

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.norlator.app.R
import java.net.URLEncoder
import kotlinx.coroutines.delay
import org.json.JSONObject
import status.SyncStatus
import store.HistoryStore
import store.SavedStore
import store.SettingsStore
import store.jsonString

/**
 * Static local with no usable default: reading it outside a provider throws. A new provided value
 * recomposes the whole subtree, not just the readers.
 */
val LocalNewsViewModel = staticCompositionLocalOf<AppNavigator> {
    error("No NewsViewModel provided")
}

// Bottom navigation entries: route, label, icon.
val navItems = listOf(
    Triple("home", "Home", IconSet.home),
    Triple("sections", "Sections", IconSet.sections),
    Triple("latest", "Latest", IconSet.latest),
    Triple("saved", "Saved", IconSet.saved),
    Triple("account", "Account", IconSet.account),
)

/**
 * Null means no shared-transition host is in scope, so heroElement falls back to a plain Modifier.
 */
val LocalHeroHost = compositionLocalOf<SharedTransitionScope?> { null }

/**
 * HeroScope sets this; outside one it is null and hero modifiers are likewise disabled.
 */
val LocalHeroSource = compositionLocalOf<AnimatedVisibilityScope?> { null }

/**
 * Shows the link's host and URL, then opens it automatically after a countdown, or at once with
 * Open. While metadata is still loading there is no countdown and no progress bar, but Cancel and
 * Open still work on the URL passed in.
 */
@Composable
fun LinkPreviewDialog(url: String, onDone: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    // All three states are keyed on url, so a new url resets metadata to null, the countdown to 5
    // and paused to false.
    val meta = remember(url) { mutableStateOf<JSONObject?>(null) }
    val countdown = remember(url) { mutableIntStateOf(5) }
    val paused = remember(url) { mutableStateOf(false) }
    LaunchedEffect(url) {
        meta.value = loadLinkMeta(url)
    }
    val info = meta.value
    // optBoolean gives false when the key is missing, so only loaded metadata with "block" set to
    // true blocks the link.
    val blocked = info != null && info.optBoolean("block")
    // Prefer the resolved target url; fall back to the one that was passed in.
    val linkUrl = info?.let { jsonString(it, "url") }?.takeUnless { it.isBlank() } ?: url
    // Shared by the countdown's end and the Open button, so both open the link and close the
    // dialog.
    val openLink = {
        navigator.openUrl(linkUrl)
        onDone()
    }
    // The bar starts full and drops to countdown/5 on each tick; after the third tick it is at 2/5
    // = 0.4.
    val progress = remember(url) { Animatable(1f) }
    // The effect restarts when metadata arrives or paused flips, and returns early while loading,
    // when blocked or when paused. The countdown is not reset on restart, so counting picks up
    // where it stopped. Since animateTo suspends until its animation ends, each tick lasts a
    // little over one second; from 5 the link opens after the fifth tick, with the bar at 0.
    LaunchedEffect(info, paused.value) {
        if (info == null || blocked || paused.value) return@LaunchedEffect
        while (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue -= 1
            progress.animateTo(countdown.intValue / 5f)
        }
        openLink()
    }
    val host = (
        info?.let { jsonString(it, "host") }?.takeUnless { it.isBlank() }
            ?: Uri.parse(url).host
            ?: ""
        ).removePrefix("www.")
    Dialog(
        onDismissRequest = onDone,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(ThemeTokens.headerBackground(), RoundedCornerShape(8.dp))
                .padding(16.dp),
        ) {
            Text(host, maxLines = 1, style = ThemeTokens.titleStyle())
            Text(linkUrl, maxLines = 2, style = ThemeTokens.bodyStyle())
            // The bar appears only once metadata is loaded and the link is not blocked.
            if (info != null && !blocked) {
                LinearProgressIndicator(
                    progress = { progress.value },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                )
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The number shows during loading as well (still 5), but is hidden once the link
                // is blocked or paused.
                if (!blocked && !paused.value) {
                    Text("${countdown.intValue}", style = ThemeTokens.bodyStyle())
                }
                // Setting paused first restarts the countdown effect, which then returns before it
                // can call openLink.
                TextButton(onClick = {
                    paused.value = true
                    onDone()
                }) {
                    Text("Cancel")
                }
                // A blocked link can only be dismissed; there is no way to open it from here.
                if (!blocked) {
                    TextButton(onClick = openLink) {
                        Text("Open")
                    }
                }
            }
        }
    }
}

/**
 * A 56dp bar with start content on the left and end content on the right. Between them is a
 * centred 180×21 wordmark, picked by ThemeTokens.isDark(), with LogoOverlay drawn over it, and a
 * 1dp divider runs below.
 */
@Composable
fun BrandHeader(
    endContent: @Composable () -> Unit = {},
    startContent: @Composable () -> Unit = {},
) {
    // The background comes before statusBarsPadding, so the colour runs under the status bar while
    // the content sits below it.
    Column(Modifier.background(ThemeTokens.headerBackground()).statusBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(56.dp)) {
            Box(Modifier.align(Alignment.CenterStart).padding(start = 4.dp)) {
                startContent()
            }
            Box(Modifier.align(Alignment.Center).height(21.dp).width(180.dp)) {
                Image(
                    painterResource(if (ThemeTokens.isDark()) R.drawable.roax_wordmark_dark else R.drawable.roax_wordmark),
                    "Brightline",
                    Modifier.fillMaxSize(),
                )
                LogoOverlay(Modifier.fillMaxSize())
            }
            Box(Modifier.align(Alignment.CenterEnd).padding(end = 4.dp)) {
                endContent()
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeTokens.dividerColor()))
    }
}

/**
 * Provides animatedScope as LocalHeroSource so that heroElement calls inside content can pair
 * shared elements; fillSize only decides whether the wrapping box fills its parent.
 */
@Composable
fun HeroScope(
    animatedScope: AnimatedVisibilityScope,
    fillSize: Boolean = false,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalHeroSource provides animatedScope) {
        Box(if (fillSize) Modifier.fillMaxSize() else Modifier) {
            content()
        }
    }
}

@Composable
fun MainScreens(incomingUrl: String?, onIncomingHandled: () -> Unit) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered without keys, so recomposition keeps the same navigator and the state it holds.
    val navigator = remember { AppNavigator(navController, context, scope, snackbarHostState) }
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Before the back stack has an entry the route counts as "home".
    val currentRoute = backStackEntry?.destination?.route ?: "home"
    val refreshTick by SettingsStore.refreshTick.collectAsState()
    // Keyed on the url, so each new non-null value is opened once. onIncomingHandled lets the
    // caller clear it, and an effect rerun with null does nothing.
    LaunchedEffect(incomingUrl) {
        if (incomingUrl != null) {
            navigator.openUrl(incomingUrl)
            onIncomingHandled()
        }
    }
    // Also runs for the initial tick on first composition, not only on later changes.
    LaunchedEffect(refreshTick) {
        navigator.refresh(refreshTick)
    }
    val notificationsEnabled by SettingsStore.notificationsEnabled.collectAsState()
    // Both effects run on first composition and again whenever the setting changes: one applies it
    // to the system, the other informs the navigator.
    LaunchedEffect(notificationsEnabled) {
        applyNotificationSetting(context, notificationsEnabled)
    }
    LaunchedEffect(notificationsEnabled) {
        navigator.onNotificationsChanged(notificationsEnabled)
    }
    // isFirstLaunch is read only once; rememberSaveable keeps the result across configuration
    // changes.
    val showWelcome = rememberSaveable { mutableStateOf(isFirstLaunch(context)) }
    // Any non-zero count, negative included, counts as pending.
    val hasPending = SyncStatus.state.collectAsState().value.pendingCount != 0
    val haptics = LocalHapticFeedback.current
    val savedArticles by SavedStore.articles.collectAsState()
    val readHistory by HistoryStore.entries.collectAsState()
    // Keyed on Unit, so start runs once for as long as MainScreens stays composed.
    LaunchedEffect(Unit) {
        navigator.start()
    }
    // The frame (ReportScreenContent): the tab bar, the snackbar host, the nav graph, and the dialogs, prompts and
    // overlay for what the navigator holds; the first run is its overlay (the topic picker), What's new its prompt.
    val online = app.news.NetworkMonitor.online.collectAsState()
    val savedIds = app.news.OfflineStore.savedStories.collectAsState()
    // A finished "Download all" started here is announced once (DownloadStatusCoroutine kind 1).
    val downloads = app.news.OfflineStore.status.collectAsState().value
    // Reruns whenever the collected status value changes, passing the navigator's own pending and
    // shown download fields.
    LaunchedEffect(downloads) { app.offline.DownloadStatusCoroutine(downloads, navigator, navigator.downloadPending, navigator.downloadShown)(this) }
    AppFrame(navigator.chromeState()) {
        ReportScreenContent(navigator, online, savedIds, context, showWelcome, currentRoute, hasPending, haptics, snackbarHostState, navController)
            .invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The whole banner is one click target that closes it. The outer padding lies outside the
 * background and border, the inner padding inside them, and the polite live region makes
 * accessibility services announce the message.
 */
@Composable
fun NoticeBanner(message: String, onClose: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(ThemeTokens.bannerBackground(), RoundedCornerShape(4.dp))
            .border(1.dp, ThemeTokens.bannerForeground(), RoundedCornerShape(4.dp))
            .clickable(onClickLabel = "Close", onClick = onClose)
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .semantics { liveRegion = LiveRegionMode.Polite },
    ) {
        Text(
            message,
            style = ThemeTokens.bodyStyle().copy(
                color = ThemeTokens.bannerForeground(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 21.sp,
            ),
        )
    }
}

/**
 * The default background follows ThemeMode: "dark" gives true, "light" false, and any other mode
 * uses systemDark. The leading button closes the pane when LocalPaneClose supplies a callback,
 * otherwise it asks the navigator to go back.
 */
@Composable
fun ScreenTopBar(
    title: String = "",
    background: Color = if (
        when (ThemeMode.mode.value) {
            "dark" -> true
            "light" -> false
            else -> ThemeMode.systemDark.value
        }
    ) {
        Color(0xFF141414)
    } else {
        Color.White
    },
    actions: @Composable () -> Unit = {},
) {
    val navigator = LocalNewsViewModel.current
    Column(Modifier.background(background).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val closePane = LocalPaneClose.current
            if (closePane != null) {
                IconButton(onClick = closePane, modifier = Modifier.testTag("pane-close")) {
                    Icon(Icons.Filled.Close, contentDescription = "Close")
                }
            } else {
                IconButton(onClick = { navigator.goBack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
            // The weight makes the title take the remaining width, which pushes actions to the
            // right end.
            Text(title, Modifier.weight(1f), maxLines = 1, style = ThemeTokens.titleStyle())
            actions()
        }
        // The divider colour uses the same mode rule again, not the background parameter, so a
        // caller-supplied background leaves the divider unchanged.
        val mode = ThemeMode.mode.value
        Box(
            Modifier.fillMaxWidth().height(1.dp).background(
                Color(
                    if (
                        when (mode) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeMode.systemDark.value
                        }
                    ) {
                        0xFF2F2E2C
                    } else {
                        0xFFE3E0DC
                    },
                ),
            ),
        )
    }
}

/**
 * Form-style encoding, so a space becomes "+": "a b&c" encodes to "a+b%26c".
 */
fun urlEncode(s: String): String = URLEncoder.encode(s, "UTF-8")

// Shared-element modifier for the item that is the current hero target, if any.
@Composable
fun heroElement(id: Int, key: Any?): Modifier {
    val navigator = LocalNewsViewModel.current
    if (navigator.overlayHandler.value != null) return Modifier
    val target = navigator.heroTarget.value ?: return Modifier
    val transitionScope = LocalHeroHost.current ?: return Modifier
    val animatedScope = LocalHeroSource.current ?: return Modifier
    if (target.id == id && (key == null || target.key === key)) {
        return with(transitionScope) {
            val state = rememberSharedContentState("hero-$id")
            val boundsTransform = remember { BoundsTransform { _, _ -> tween(300) } }
            Modifier.sharedElement(state, animatedScope, boundsTransform = boundsTransform)
        }
    }
    return Modifier
}
