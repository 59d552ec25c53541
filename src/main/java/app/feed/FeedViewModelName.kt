// FeedViewModel: StoryRowContent2's and FeedRowContent2's name for the app's navigator (it opens stories: AppNavigator.open).
package app.feed

typealias FeedViewModel = AppNavigator
