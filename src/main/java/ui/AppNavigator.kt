// ui.AppNavigator, as ui.WebViewCallback names it, is the app's navigator app.feed.AppNavigator.
package ui

typealias AppNavigator = app.feed.AppNavigator
