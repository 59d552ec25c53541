package app.widget.ui

import app.news.Mini
import app.news.Story

/** Widget payload: the breaking story, the latest items and the update time. */
data class WidgetNews(val breaking: Story?, val latest: ArrayList<Mini?>, val updated: Long)
