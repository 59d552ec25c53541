// The saved widget's header under the name SavedStoriesContent uses: WidgetViews' header row (wordmark, title, refresh).
package app.widget

import android.content.Context
import app.widget.ui.WidgetViews

object WidgetHeaders {
    /** The header row with [title]; [showRefresh] adds the refresh arrow. */
    @JvmStatic
    fun Header(context: Context, title: String, showRefresh: Boolean, composer: p0.q_2, changed: Int, defaults: Int) =
        WidgetViews.renderSurfacePlaceholder(context, title, showRefresh, composer, changed, defaults)
}
