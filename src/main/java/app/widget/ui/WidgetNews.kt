package app.widget.ui

import app.news.Mini
import app.news.Story

/** Widget payload: the breaking story, the latest items and the update time. */
data class WidgetNews(val breaking: Story?, val latest: List<Story>, val updated: Long) {
    // The names the widget's layout (HomeContentLambda kind 7, as app.widget.WidgetFeed) reads.
    val lead: Story? get() = breaking
    val stories: List<Story> get() = latest
}
