package app.widget

// The news widget's payload under the name its layout (HomeContentLambda kind 7) uses.
typealias WidgetFeed = app.widget.ui.WidgetNews
