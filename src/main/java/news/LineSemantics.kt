// The widget's one-line semantics block under the name WidgetViews uses: app.news.UiLambda (kind 12 describes the line as "label: text").
package news

typealias LineSemantics = app.news.UiLambda
