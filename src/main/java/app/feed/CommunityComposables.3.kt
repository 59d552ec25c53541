package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.Note
import app.news.Promo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Marks the note liked or unliked at once and sends the change. The cached count is clamped at
 * zero, so count 5 liked gives 6, and count 0 unliked gives 0 rather than -1.
 */
fun updateNoteState(
  viewModel: NewsViewModel, wasLiked: Boolean, haptics: Haptics,
  note: Note, count: Int, scope: CoroutineScope,
  signedIn: MutableState<Boolean>, pulse: Animatable<Float, AnimationVector1D>,
  liked: Boolean,
) {
  // Signed-out taps only refresh the model, with no haptic, cache write or request.
  if (!signedIn.value) {
    viewModel.refresh()
    return
  }
  // Tapping into the state the note already has does nothing, so no duplicate request or haptic.
  if (liked == wasLiked) return
  haptics.tick()
  // Optimistic like state until the server answers
  LikeCache.overrides[note.noteId] = Pair(liked,
    (count + (if (liked) 1 else -1)).coerceAtLeast(0))
  scope.launch { animateLike(liked, pulse) }
  // Separate coroutines let the pulse animation run without waiting on the network call.
  scope.launch { sendLike(note, liked, wasLiked, count, viewModel) }
}

@Composable
fun postSection(noteId: Int) {
  val viewModel = LocalNewsViewModel.current
  val load = rememberLoad("note", noteId) { loadPost(noteId) }
  val state = load.state
  if (state is Loaded) {
    PostThread(noteId, "Post", { openPostPage(noteId, it) }, { state.page(it) })
  } else {
    Column(Modifier.fillMaxSize()) {
      ScreenTitle("Post")
      LoadStatus(load, content = postPlaceholder)
    }
  }
}

@Composable
fun promoBand(p: Promo, modifier: Modifier) {
  val viewModel = LocalNewsViewModel.current
  // The script shows the still version by removing mp-wait when fetch is missing, reduced motion
  // is preferred, the stage script fails to load, or mp-live is not set within 8 seconds.
  ArticleWebView(
    p.html, p.assets, 1f, modifier.testTag("promo-band"),
    p.css +
            "body{padding:0!important;font-size:100%!important}.art-body>.mp{margin:0}",
    "(function(){var m=document.getElementById('roaxMorning');if(!m)return;\nvar still=function(){m.classList.remove('mp-wait')};\nif(!window.fetch||(window.matchMedia&&matchMedia('(prefers-reduced-motion: reduce)').matches)){still();return}\nvar s=document.createElement('script');s.src=m.getAttribute('data-stage-js');s.async=true;s.onerror=still;document.head.appendChild(s);\nsetTimeout(function(){if(!m.classList.contains('mp-live'))still()},8000)})()",
    p.options, "home-promo",
    onLink = viewModel::link,
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun noteSheet(note: Note, close: () -> Unit, onHidden: () -> Unit) {
  val viewModel = LocalNewsViewModel.current
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val scope = rememberCoroutineScope()
  // Starts from cached or default reasons so the sheet has a list before loadReportReasons runs.
  val reasons = remember { mutableStateOf(ReportReasons.cached ?: ReportReasons.defaults) }
  val step = remember { mutableStateOf(1) }
  val selectedReason = remember { mutableStateOf<ReportReason?>(null) }
  val details = remember { mutableStateOf("") }
  val link = remember { mutableStateOf("") }
  val includeContext = remember { mutableStateOf(true) }
  val submitting = remember { mutableStateOf(false) }
  val submitted = remember { mutableStateOf(false) }
  val error = remember { mutableStateOf<String?>(null) }
  val contact = remember { mutableStateOf("") }
  val expanded = remember { mutableStateOf(false) }
  val reporter = remember { mutableStateOf<String?>(null) }
  LaunchedEffect(Unit) { loadReporter(reporter) }
  LaunchedEffect(Unit) { loadReportReasons(reasons) }
  val needsDetails = selectedReason.value != null && selectedReason.value!!.requiresDetails
  val minLength = if (needsDetails) 10 else 0
  val detailsLength = details.value.trim().length
  // Trimmed details must be between minLength and 1000 chars. With a reason that requires details,
  // "  short  " (5 chars) fails, and 1001 chars always fails.
  val detailsValid = minLength <= detailsLength && detailsLength < 1001
  val trimmedLink = link.value.trim()
  // An empty link is allowed; otherwise it must be an http(s) URL of at most 500 chars
  val linkValid = link.value.isBlank() ||
    ((trimmedLink.startsWith("https://") || trimmedLink.startsWith("http://")) && trimmedLink.length <= 500)
  val mode = ThemeSettings.mode.value
  // Any mode other than "dark" or "light" follows the system setting.
  val dark = when (mode) {
    "dark" -> true
    "light" -> false
    else -> ThemeSettings.systemDark.value
  }
  val sheetColor = if (dark) Color(0xFF1C1C1B) else Color.White
  ModalBottomSheet(
    onDismissRequest = close,
    sheetState = sheetState,
    shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
    containerColor = sheetColor,
  ) {
    ReportSheetContent(
      reporter, scope, sheetState, close, step, expanded, reasons, selectedReason, needsDetails,
      details, linkValid, link, includeContext, note, submitting, error, contact,
      detailsValid, onHidden, submitted,
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class)
fun runLazySection(scope: CoroutineScope, sheetState: SheetState, onHidden: () -> Unit) {
  // invokeOnCompletion also fires if the hide is cancelled, so onHidden runs either way.
  scope.launch { sheetState.hide() }.invokeOnCompletion { onHidden() }
}

fun textValue(state: MutableState<String>): String = state.value

fun flagValue(state: MutableState<Boolean>): Boolean = state.value

fun toggleValue(state: MutableState<Boolean>): Boolean = state.value

fun intValue(state: MutableState<Int>): Int = state.value

fun reasonValue(state: MutableState<ReportReason?>): ReportReason? = state.value
