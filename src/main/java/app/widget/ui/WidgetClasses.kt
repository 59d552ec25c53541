package app.widget.ui

// The news widget's Glance class under the name WidgetHelpers.hasWidgetInstances looks it up by
// (WidgetDataLoader serves the news widget as case 0).
typealias RepliesCallbackFactory = WidgetDataLoader
