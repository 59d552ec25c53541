// R8 names of androidx.compose.foundation.layout that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias l1_2 = RowScope
typealias q0_2 = FlowRowScope
typealias x_2 = ColumnScope
typealias o1_2 = WindowInsets
/** RowMeasurePolicy; the public API hands it out as a MeasurePolicy. */
typealias k1_2 = MeasurePolicy
/** The measure policy handed to the layout node (Box/Row/Column policies). */
typealias w_2 = MeasurePolicy

/** Arrangement: c = Top, a = Start, g(dp) = spacedBy(dp). */
object j_2 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** SpacerKt merged with WindowInsetsPadding_androidKt. */
object c_2 {
    /** Spacer(modifier); the changed flags were dropped by R8. */
    @JvmStatic fun b(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
    @JvmStatic fun j(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun h(modifier: Modifier): Modifier = modifier.imePadding()
}

/** RowKt: b = rowMeasurePolicy(arrangement, alignment, composer, changed). */
object j1_2 {
    @JvmStatic fun b(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val block: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        return (block as (Composer, Int) -> MeasurePolicy)(composer, changed)
    }
}

/** ColumnKt: a = columnMeasurePolicy(arrangement, alignment, composer, changed). */
object u_2 {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val block: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        return (block as (Composer, Int) -> MeasurePolicy)(composer, changed)
    }
}

/** BoxKt: e = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), a = Box(modifier). */
object p_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    @JvmStatic fun a(changed: Int, modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { androidx.compose.foundation.layout.Box(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** RowScopeInstance: a = INSTANCE. */
object m1_2 {
    @JvmField val a: RowScope = RowScopeInstance
}

/** WindowInsetsHolder: e(composer) = WindowInsetsHolder.current(), read as its fields g = systemBars, b = displayCutout. */
object p0_2 {
    /** The holder (internal) as the insets its callers read. */
    class Holder(@JvmField val g: WindowInsets, @JvmField val b: WindowInsets)

    @JvmStatic fun e(composer: Composer): Holder {
        val block: @Composable () -> WindowInsetsHolder = { WindowInsetsHolder.current() }
        val holder = (block as (Composer, Int) -> WindowInsetsHolder)(composer, 1)
        return Holder(holder.systemBars, holder.displayCutout)
    }
}

/** FixedIntInsets with all sides 0, i.e. WindowInsets(0, 0, 0, 0) (R8 dropped the constant arguments). */
fun e0_2(): WindowInsets = WindowInsets(0, 0, 0, 0)

/** FlowLayoutKt: a = FlowRow(modifier, horizontal, vertical, maxItemsInEachRow, maxLines, overflow, content, composer, changed, default). */
object j0 {
    @JvmStatic fun a(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?,
        maxItemsInEachRow: Int, maxLines: Int, overflow: FlowRowOverflow?,
        content: Any, composer: Composer, changed: Int, default: Int
    ) {
        val block: @Composable () -> Unit = {
            FlowRow(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                horizontalArrangement = if (default and 2 != 0 || horizontal == null) Arrangement.Start else horizontal,
                verticalArrangement = if (default and 4 != 0 || vertical == null) Arrangement.Top else vertical,
                maxItemsInEachRow = if (default and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (default and 16 != 0) Int.MAX_VALUE else maxLines,
                overflow = if (default and 32 != 0 || overflow == null) FlowRowOverflow.Clip else overflow,
                content = app.feed.slot<@Composable FlowRowScope.() -> Unit>(content),
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** ColumnScope's R8 static a(): the one caller's Modifier.weight(1f) in a column (R8 dropped the constant arguments). */
fun a(): Modifier = with(androidx.compose.foundation.layout.ColumnScopeInstance) { Modifier.weight(1f) }
