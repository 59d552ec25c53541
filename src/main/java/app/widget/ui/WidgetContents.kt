/*
 * Wraps each widget body (news, one line, one surface entry, a surface list) as a (Composer, Int)
 * -> Unit whose invoke goes through runBody. The constructor chosen sets the path: without the
 * Byte the lambda always redraws with the stored changed flags; with it the body is drawn with 0
 * or skipped.
 */
package app.widget.ui

import android.content.Context
import androidx.compose.runtime.Composer
import app.news.Mini

// The widgets' R8-synthesized composable lambdas. The (…, Int, Byte) constructor is the widget's
// top-level content (provideContent), skipped while nothing changed; the (…, changed) one is the
// restart lambda that draws the body again with the caller's changed flags.

private fun runBody(restart: Boolean, changed: Int, composer: Composer, flags: Int, draw: (Int) -> Unit) {
    // Restart path: the stored changed flags get bit 0 set before p0.d_2.d0 turns them into the
    // body's flags, e.g. changed 4 becomes 5.
    if (restart) draw(p0.d_2.d0(changed or 1))
    else if (flags and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
    else draw(0)
}

class NewsWidgetContent private constructor(
    private val ctx: Context, private val widget: WidgetNews?, private val changed: Int, private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(ctx: Context, widget: WidgetNews?, changed: Int) : this(ctx, widget, changed, true)
    /**
     * Only the overload matters here: the Byte's value is never read, and this form sets restart
     * to false.
     */
    constructor(ctx: Context, widget: WidgetNews?, changed: Int, content: Byte) : this(ctx, widget, changed, false)

    /**
     * The body receives the flags from runBody, never the incoming flags directly.
     */
    override fun invoke(composer: Composer, flags: Int) =
        runBody(restart, changed, composer, flags) { WidgetSupport.ShowWidget(ctx, widget, composer, it) }
}

class LineContent private constructor(
    private val ctx: Context, private val line: OneLine?, private val changed: Int, private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(ctx: Context, line: OneLine?, changed: Int) : this(ctx, line, changed, true)
    constructor(ctx: Context, line: OneLine?, changed: Int, content: Byte) : this(ctx, line, changed, false)

    override fun invoke(composer: Composer, flags: Int) =
        runBody(restart, changed, composer, flags) { WidgetViews.renderLine(ctx, line, composer, it) }
}

class SurfaceContent private constructor(
    private val ctx: Context, private val entry: Mini?, private val changed: Int, private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(ctx: Context, entry: Mini?, changed: Int) : this(ctx, entry, changed, true)
    constructor(ctx: Context, entry: Mini?, changed: Int, content: Byte) : this(ctx, entry, changed, false)

    override fun invoke(composer: Composer, flags: Int) =
        runBody(restart, changed, composer, flags) { WidgetViews.renderSurface(ctx, entry, composer, it) }
}

/**
 * hasItems is stored separately from items and passed through unchanged, so the two are not
 * checked against each other.
 */
class SurfaceListContent private constructor(
    private val ctx: Context, private val items: List<Mini>, private val hasItems: Boolean, private val changed: Int,
    private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(ctx: Context, items: List<Mini>, hasItems: Boolean, changed: Int) : this(ctx, items, hasItems, changed, true)
    constructor(ctx: Context, items: List<Mini>, hasItems: Boolean, changed: Int, content: Byte) : this(ctx, items, hasItems, changed, false)

    override fun invoke(composer: Composer, flags: Int) =
        runBody(restart, changed, composer, flags) { WidgetViews.renderSurfaceList(ctx, items, hasItems, composer, it) }
}
