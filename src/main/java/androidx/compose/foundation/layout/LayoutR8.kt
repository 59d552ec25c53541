// R8-renamed classes (a_2 PaddingKt, b_2 BoxScopeInstance, c_2 SizeKt) and lowered or internal names of
// androidx.compose.foundation.layout that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** PaddingKt. */
object a_2 {
    /** padding(paddingValues) */
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    /** padding(all) */
    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** padding(horizontal, vertical) */
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /** padding$default(horizontal, vertical, mask) */
    @JvmStatic fun l(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else horizontal.dp,
            if (default and 2 != 0) 0.dp else vertical.dp,
        )
    /** padding$default(start, top, end, bottom, mask) */
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else start.dp,
            if (default and 2 != 0) 0.dp else top.dp,
            if (default and 4 != 0) 0.dp else end.dp,
            if (default and 8 != 0) 0.dp else bottom.dp,
        )
}

/** BoxScopeInstance: a = INSTANCE, whose a(modifier, alignment) is align. */
object b_2 {
    @JvmField val a: BoxScopeR8 = BoxScopeR8
}

/** BoxScopeInstance under its R8 member names. */
object BoxScopeR8 {
    val scope: BoxScope get() = BoxScopeInstance
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}

/** SizeKt. */
object c_2 {
    /** FillWholeMaxSize, i.e. Modifier.fillMaxSize() */
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)
    /** defaultMinSize$default(minWidth, minHeight, mask) */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, default: Int): Modifier =
        modifier.defaultMinSize(
            if (default and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (default and 2 != 0) Dp.Unspecified else minHeight.dp,
        )
    /** fillMaxWidth(fraction) */
    @JvmStatic fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /** height(dp) */
    @JvmStatic fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    /** heightIn$default(min, max, mask) */
    @JvmStatic fun i(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(
            if (default and 1 != 0) Dp.Unspecified else min.dp,
            if (default and 2 != 0) Dp.Unspecified else max.dp,
        )
    /** size(dp) */
    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /** size(width, height) */
    @JvmStatic fun n(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /** width(dp) */
    @JvmStatic fun q(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}

/** The private FillElement that SizeKt's fill modifiers are; code only handles it as a Modifier. */
typealias FillElement = Modifier

/** The internal LayoutWeightElement(weight, fill): RowScope/ColumnScope weight. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(RowScopeInstance) { Modifier.weight(weight, fill) }

/** The internal HorizontalAlignElement(alignment): ColumnScope align. */
fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }

/** The internal VerticalAlignElement; R8 dropped its only argument, Alignment.CenterVertically. */
fun VerticalAlignElement(): Modifier = with(RowScopeInstance) { Modifier.align(Alignment.CenterVertically) }

/** Lowered columnMeasurePolicy(arrangement, alignment, composer, changed). */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    v.u_2.a(arrangement, alignment, composer, changed)

/** Lowered rowMeasurePolicy(arrangement, alignment, composer, changed). */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    v.j1_2.b(arrangement, alignment, composer, changed)

/** Lowered Spacer(modifier, composer) (R8 dropped the changed flags). */
fun Spacer(modifier: Modifier, composer: Composer) = v.c_2.b(modifier, composer)
