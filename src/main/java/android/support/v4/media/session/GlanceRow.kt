// glance 1.1.1's Row, behind android.support.v4.media.session.b_2.d (MergedStatics.kt).
package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope

/**
 * Builds a glance Row from an unboxed vertical alignment code and runs it in the caller's
 * composer; the changed flags go unused.
 */
@Suppress("UNUSED_PARAMETER")
internal fun glanceRow(modifier: GlanceModifier, verticalAlignment: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
    // Not `as`: a cast to an arity-3 function type rejects a ComposableLambda (TypeIntrinsics reads it as arity 2).
    val body: @Composable RowScope.() -> Unit = slot(content)
    // Code 1 gives CenterVertically and 2 gives Bottom; 0 and any other value fall back to Top.
    val vertical = when (verticalAlignment) {
        1 -> Alignment.CenterVertically
        2 -> Alignment.Bottom
        else -> Alignment.Top
    }
    // Horizontal alignment is always Start.
    val block: @Composable () -> Unit = {
        Row(modifier, Alignment.Start, vertical, body)
    }
    // Casting the composable lambda to (Composer, Int) lets it run directly on the passed
    // composer, with 1 as its changed argument.
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/** glance's LazyColumn, behind android.support.v4.media.session.b_2.b. */
internal fun glanceLazyColumn(modifier: GlanceModifier, content: Function1<*, *>, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    val body = content as androidx.glance.appwidget.lazy.LazyListScope.() -> Unit
    val block: @Composable () -> Unit = { androidx.glance.appwidget.lazy.LazyColumn(modifier, content = body) }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * T is not reified, so the cast is unchecked and skips the function-arity check.
 */
@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
private inline fun <T> slot(f: Any?): T = f as T
