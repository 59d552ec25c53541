/*
 * Bundles a story with an optional title and text and a flagged marker.
 */
package app.feed

import app.news.Story

class ReportTarget(
    @JvmField val story: Story,
    @JvmField val title: String?,
    @JvmField val text: String?,
    @JvmField val flagged: Boolean
)
