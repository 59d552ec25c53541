// The name the picture viewer (app.feed.ViewerLambda kind 3) gives its bounds tracker: app.news.ScreenLambda kind 2
// writes the view's top and bottom on screen into two states.
package core

typealias LayoutBoundsLambda = app.news.ScreenLambda
