// NewsFeedApi as FeedStore names it: the wp/v2 fallback source written in Routes.kt.
package app.news

internal typealias NewsFeedApi = Routes
