// R8 member names of Compose foundation/material3/text/animation types used in package app.feed, joined to the
// real library (Kotlin finds these extensions only in the caller's package).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** TextStyle.copy$default as R8 left it (see j2.TextStyleR8.b). */
internal fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, lineHeightStyle: LineHeightStyle?, default: Int,
): TextStyle = j2.TextStyleR8.b(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, lineHeightStyle, default)

/** LazyListState.scrollToItem$default(state, index). */
internal suspend fun LazyListState.Companion.i(state: LazyListState, index: Int) = w.scrollToItem(state, index)

/** AnimatedContentTransitionScope: a = initialState, c = targetState. */
internal fun <S> AnimatedContentTransitionScope<S>.a(): S = initialState
internal fun <S> AnimatedContentTransitionScope<S>.c(): S = targetState

/** ExitTransition.plus */
internal fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit

/** AnnotatedString.Builder: c = append(String), e = pushStyle(SpanStyle), d = pop(index), f = toAnnotatedString. */
internal fun AnnotatedString.Builder.c(text: String) = append(text)
internal fun AnnotatedString.Builder.e(style: SpanStyle): Int = pushStyle(style)
internal fun AnnotatedString.Builder.d(index: Int) = pop(index)
internal fun AnnotatedString.Builder.f(): AnnotatedString = toAnnotatedString()

/** SnackbarHostState: b = the currentSnackbarData state, a = showSnackbar(visuals) with an explicit continuation. */
internal val SnackbarHostState.b: State<SnackbarData?>
    get() = object : State<SnackbarData?> { override val value: SnackbarData? get() = currentSnackbarData }

@Suppress("UNCHECKED_CAST")
internal fun SnackbarHostState.a(visuals: SnackbarVisuals, continuation: Continuation<*>): Any? =
    (suspend { showSnackbar(visuals) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** SnackbarData.a = dismiss */
internal fun SnackbarData.a() = dismiss()

/** RowScope.a(modifier, fill) = weight(1f, fill) (R8 dropped the constant weight). */
internal fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }

/** WindowInsets: c = getBottom(density), d = getTop(density). */
internal fun WindowInsets.c(density: Density): Int = getBottom(density)
internal fun WindowInsets.d(density: Density): Int = getTop(density)

/** AndroidWindowInsets (internal, seen through WindowInsets; see v.p0_2): e() = its current Insets, whose b and d are top and bottom. */
internal fun WindowInsets.e(): androidx.core.graphics.Insets = (this as AndroidWindowInsets).insets
internal val androidx.core.graphics.Insets.b: Int get() = top
internal val androidx.core.graphics.Insets.d: Int get() = bottom

/** PagerState.j() = currentPage */
internal fun androidx.compose.foundation.pager.PagerState.j(): Int = currentPage

/** TextFieldValue.a = annotatedString; AnnotatedString.f = text. */
internal val TextFieldValue.a: AnnotatedString get() = annotatedString
internal val AnnotatedString.f: String get() = text

/** PathParser.R(pathData) = parsePathString (see e0.p_2). */
internal fun androidx.compose.ui.graphics.vector.PathParser.R(pathData: String) = parsePathString(pathData)

/** FontStyle.a / FontSynthesis.a = their int values; FontFamily.Resolver.b = resolve with those ints. */
internal val androidx.compose.ui.text.font.FontStyle.a: Int get() = value
internal val androidx.compose.ui.text.font.FontSynthesis.a: Int get() = value
internal fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, androidx.compose.ui.text.font.FontStyle(style), androidx.compose.ui.text.font.FontSynthesis(synthesis))

/** TypefaceResult.Immutable.f = its value (see o2.c0_2). */
internal val androidx.compose.ui.text.font.TypefaceResult.Immutable.f: Any get() = value

/** Animatable.d() = value */
internal fun <T, V : androidx.compose.animation.core.AnimationVector> Animatable<T, V>.d(): T = value

/** SnackbarData.a = visuals, SnackbarVisuals.a = message */
internal val SnackbarData.a: SnackbarVisuals get() = visuals
internal val SnackbarVisuals.a: String get() = message
