// The widget's one-line card body under the name WidgetViews uses: app.news.ui.ScreenLambda (kind 13 draws the label and text).
package cards

typealias LineCardContent = app.news.ui.ScreenLambda
