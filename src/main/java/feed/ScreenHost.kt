// feed.ScreenHost is the app's navigator, app.feed.AppNavigator.
package feed

typealias ScreenHost = app.feed.AppNavigator
