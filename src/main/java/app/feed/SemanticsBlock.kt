// SemanticsBlock(19): the saved-stories widget's refresh-arrow semantics, the same block as WidgetLambda (description "Refresh").
package app.feed

typealias SemanticsBlock = WidgetLambda
