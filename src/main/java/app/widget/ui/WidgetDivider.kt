// WidgetViews.dividerContent (WidgetBodyContent's divider box above a story row): the same empty slot body as placeholderSecond.
package app.widget.ui

val WidgetViews.dividerContent get() = WidgetViews.placeholderSecond
