// DeferredAction2's names for a story in a list (kind 6 opens it) and the story on screen (kind 5 swipes from it).
package app.core

typealias FeedItem = app.news.Story

typealias FeedPage = app.news.Article
