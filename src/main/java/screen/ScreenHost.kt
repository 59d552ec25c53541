// screen.ScreenHost is the app's navigator, app.feed.AppNavigator.
package screen

typealias ScreenHost = app.feed.AppNavigator
