// The story the reader left off, as the Continue-reading widget (HomeContentLambda kind 8) names it: WidgetViews' Mini.
package app.data

typealias ReadingProgress = app.news.Mini
