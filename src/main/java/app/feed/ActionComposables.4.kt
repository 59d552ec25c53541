package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.news.ApiException
import app.feed.shared.ItemPage
import app.news.SessionStore

object ActionComposables {

  /** Headline text style */
  val headlineStyle: TextStyle
    get() {
      // "dark" and "light" force the theme; any other mode follows the system.
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      return TextStyle(
        fontFamily = FontSettings.primaryFont,
        fontSize = 18.sp,
        fontWeight = AppTypography.semiBoldWeight,
        letterSpacing = (-0.018).em,
        lineHeight = 22.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  /** Title text style */
  val titleStyle: TextStyle
    get() {
      val mode = DarkThemeSettings.themeMode.value
      // Same theme rule as headlineStyle. The getter runs on every read, so each access picks up
      // the current settings rather than a cached style.
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      return TextStyle(
        fontFamily = FontSettings.primaryFont,
        fontSize = 19.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.012).em,
        lineHeight = 24.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  /** Display text style */
  val displayStyle: TextStyle
    get() {
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      return TextStyle(
        fontFamily = FontSettings.primaryFont,
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.035).em,
        lineHeight = 31.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  @Composable
  fun InterestsScreen() {
    val navigator = LocalAppNavigator.current
    val scope = rememberCoroutineScope()
    val signedIn by SessionStore.sessionActiveState.collectAsState()
    val interestsState = rememberPaged("interests", signedIn) {
      InterestsApi.fetchInterests()
    }
    // Started afresh whenever the sign-in state changes.
    val pendingChanges = remember(signedIn) { mutableStateListOf<String>() }
    // Not keyed on signedIn, so unlike pendingChanges this flag survives sign-in and sign-out.
    val listScrolls = remember { mutableStateOf(false) }

    Column(
      modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .testTag("interests")
    ) {
      // Signed out: show a sign-in prompt instead of the 401 error.
      val error = (interestsState.status as? PageError)?.error
      // Only a 401 while signed out swaps in the prompt. Other errors, or a 401 while signed in,
      // still go to PagedList.
      val signedOut = !signedIn && (error as? ApiException)?.statusCode == 401
      if (signedOut) {
        Column(
          modifier = screenPadding(PaddingValues())
            .padding(top = 26.dp)
            .testTag("interests-sign-in")
        ) {
          Text(
            text = "Pick topics for For you",
            style = displayTextStyle()
          )
          Spacer(modifier = Modifier.height(8.dp))
          Text(
            text = "Sign in to pick topics. They then follow you on every phone you use.",
            style = defaultTextStyle()
          )
          Spacer(modifier = Modifier.height(18.dp))
          ActionButton(
            text = "Sign in or create an account",
            onClick = { navigator.openSignIn() },
            modifier = Modifier.fillMaxWidth()
          )
        }
      } else {
        PagedList(interestsState, PaddingValues()) { p ->
          TopicsScreen(
            page = p,
            pendingChanges = pendingChanges,
            signedIn = signedIn,
            navigator = navigator,
            scope = scope,
            listScrolls = listScrolls
          )
        }
      }
    }
  }

  /**
   * One tappable row: the text takes the free width and turns bold with a small
   * dot beside it when showOriginal is set.
   */
  @Composable
  fun ItemRow(
    text: String,
    showOriginal: Boolean,
    ctx: String,
    onToggle: () -> Unit
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onToggle)
        .padding(horizontal = 16.dp, vertical = 13.dp)
        .testTag(ctx)
    ) {
      // The weight lets the text fill the row and wrap, while the dot keeps its place at the end.
      Text(
        text = text,
        style = defaultTextStyle().copy(
          color = getBackgroundColor(),
          fontWeight = if (showOriginal) FontWeight.Bold else FontWeight.Normal
        ),
        modifier = Modifier.weight(1f)
      )
      // The dot is drawn only with showOriginal, so otherwise the text gets the full width.
      if (showOriginal) {
        Box(
          modifier = Modifier
            .size(8.dp)
            .background(getSecondaryColor(), CircleShape)
        )
      }
    }
  }

  val mutedColorLong: Color
    get() = Color(if (isDarkTheme()) 0xFF2F2E2C else 0xFFE3E0DC)

  /** Small muted text style */
  val mutedColor: TextStyle
    get() {
      // Same dark rule as the other styles, but with the secondary font and lower-contrast grey
      // text.
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      return TextStyle(
        fontFamily = FontSettings.secondaryFont,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
        color = if (dark) Color(0xFF9B9893) else Color(0xFF6B6B6B)
      )
    }

  /** Bottom sheet for picking the language to read a story in. */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun TranslationSheet(
    langs: List<TranslationLanguage>,
    currentLanguage: String?,
    onPick: suspend (TranslationLanguage) -> Unit,
    onOriginal: () -> Unit,
    close: () -> Unit,
    preferredLabel: String = "Read in another language",
    languageSource: String = "A machine translation of this story. It may contain mistakes.",
    defaultAsOriginal: Boolean = false
  ) {
    // Skipping the partial state makes the sheet open straight to full height, with no half-way
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // onPick is a suspend function, so the content needs this scope to call it; the scope is
    // cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    val mode = DarkThemeSettings.themeMode.value
    // The container colour follows the same theme rule as the text styles, so the sheet does not
    // show light on a dark theme.
    val dark = when (mode) {
      "dark" -> true
      "light" -> false
      else -> DarkThemeSettings.systemDark.value
    }
    // Swiping the sheet down or tapping outside it also calls close, so callers treat both the
    // same way.
    ModalBottomSheet(
      onDismissRequest = close,
      sheetState = sheetState,
      shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
      containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
      TranslationSheetContent(
        title = preferredLabel,
        subtitle = languageSource,
        currentLanguage = currentLanguage,
        defaultAsOriginal = defaultAsOriginal,
        scope = scope,
        sheetState = sheetState,
        close = close,
        onOriginal = onOriginal,
        langs = langs,
        onPick = onPick
      )
    }
  }

  /** Bottom sheet for one item page; shows nothing until the page has loaded. */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun ModalSheet(
    title: String?,
    close: () -> Unit
  ) {
    val navigator = LocalAppNavigator.current
    // Keyed on title, so a new title clears the old page at once and the sheet hides until the new
    // page loads.
    var page by remember(title) { mutableStateOf<ItemPage?>(null) }
    LaunchedEffect(title) {
      // A null result closes the sheet instead of leaving it empty; close is the same callback
      // used on dismiss.
      val loaded = navigator.loadItemPage(title)
      if (loaded == null) close() else page = loaded
    }
    // The early return skips the sheet state, scope and sheet itself while loading, so they are
    // first created once a page is present.
    val current = page ?: return
    val story = current.story
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val mode = DarkThemeSettings.themeMode.value
    val dark = when (mode) {
      "dark" -> true
      "light" -> false
      else -> DarkThemeSettings.systemDark.value
    }
    ModalBottomSheet(
      onDismissRequest = close,
      sheetState = sheetState,
      shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
      containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
      ItemPageSheetContent(
        page = current,
        story = story,
        scope = scope,
        sheetState = sheetState,
        close = close,
        navigator = navigator
      )
    }
  }

  val accentColorLong: Color
    get() = if (isDarkTheme()) Color(0xFF1C1C1B) else Color.White

  /**
   * An icon and label row that reacts to taps.
   */
  @Composable
  fun ClickableIconRow(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(vertical = 14.dp, horizontal = 16.dp)
    ) {
      // No content description, as the label next to it already names the action for screen
      // readers.
      Icon(
        icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = getAccentColor()
      )
      // The spacing goes between a fixed 20 dp icon and the label, so labels line up from row to
      // row.
      Spacer(Modifier.width(14.dp))
      Text(
        text = label,
        style = labelTextStyle().copy(
          color = getBackgroundColor(),
          fontSize = 15.sp
        )
      )
    }
  }
}
