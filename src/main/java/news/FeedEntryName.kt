// The merged feed list's row under the name ComposableDispatch imports (news.FeedEntry): the app's app.feed.FeedEntry.
package news

typealias FeedEntry = app.feed.FeedEntry
