package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.FeedLoadStatus
import app.news.SessionStore
import java.util.ArrayList

@Composable
fun CommunityFeed() {
    val vm = LocalNewsViewModel.current
    val sessionActive = SessionStore.sessionActiveState.collectAsState()
    // Saveable, so the chosen tab survives configuration changes; the feed starts on the
    // empty-string tab.
    val selectedTab = rememberSaveable { mutableStateOf("") }
    val refreshKey = remember { mutableIntStateOf(0) }
    // Everything below is reset whenever the tab, the session or the refresh counter changes
    val posts = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateListOf<Any>() }
    val loadStatus = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        mutableStateOf(FeedLoadStatus.Idle)
    }
    // Not keyed, so an open composer stays open across tab, session and refresh changes.
    val showComposer = remember { mutableStateOf(false) }
    val nextPage = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableIntStateOf(0) }
    val requestId = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableIntStateOf(0) }
    val hasMore = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateOf(true) }
    val loading = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) { mutableStateOf(false) }
    val loadError = remember(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        mutableStateOf<String?>(null)
    }
    val scope = rememberCoroutineScope()

    // Keyed on the same three values as the remembered state above, so each reload works on
    // freshly reset objects; a key change cancels the previous run before starting a new one.
    LaunchedEffect(selectedTab.value, sessionActive.value, refreshKey.intValue) {
        vm.reloadCommunity(
            scope, loading, hasMore, posts, selectedTab, requestId, loadStatus, nextPage, showComposer, loadError
        )
    }

    // Runs once on entry and again whenever the refresh request value changes; refreshKey is
    // handed over because changing it resets all keyed state and restarts the reload.
    LaunchedEffect(vm.communityRefreshRequest.value) {
        vm.consumeCommunityRefresh(refreshKey)
    }

    val listState = rememberLazyListState()
    // Reruns each time the post count changes, so the paging check is made again after every page
    // is appended; listState itself stays the same across recompositions.
    LaunchedEffect(listState, posts.size) {
        vm.loadMoreCommunity(
            listState, posts, scope, loading, hasMore, selectedTab, requestId, loadStatus, nextPage, showComposer,
            loadError
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("community-feed"),
        state = listState
    ) {
        communityFeedItems(
            vm, scope, selectedTab, showComposer, loadStatus, loading, loadError, sessionActive, nextPage, refreshKey,
            posts
        )
    }
}

fun getCardColor(): Color {
    if (isDarkTheme()) return Color(
        0xFF141414
    )
    return Color(0xFFFFFFFF)
}

@Composable
fun CommunityPicks(posts: ArrayList<Any>) {
    val vm = LocalNewsViewModel.current
    // An empty list draws nothing, not even the header row.
    if (posts.isEmpty()) {
        return
    }
    Column(
        Modifier.fillMaxWidth().padding(top = 30.dp).testTag("community-picks")
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "From the newsroom",
                modifier = Modifier.weight(1f).semantics { heading() },
                style = getDisplayStyle()
            )
            val themeMode = ThemeState.mode.value
            // An explicit theme choice wins over the system setting
            val dark = when (themeMode) {
                "dark" -> true
                "light" -> false
                else -> ThemeState.systemDark.value
            }
            // The accent red is brightened on dark backgrounds.
            Text(
                "Community \u2192",
                modifier = Modifier.clickable { vm.openCommunity() }.padding(6.dp),
                style = labelTextStyle().copy(
                    color = Color(if (dark) 0xFFF2453A else 0xFFDE0000),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        Spacer(Modifier.height(12.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // posts is a plain list, not snapshot state, so adding to it does not by itself
            // recompose this row.
            items(posts) { post -> CommunityPickCard(post, vm) }
        }
    }
}

fun getLabelColor(): Color {
    return Color(if (isDarkTheme()) 0xFF1F1E1D else 0xFFF7F6F2)
}
