// app.feed objects that package ui's lambdas (ComposableDispatch) call without an import.
package ui

typealias StoryFeedbackUi = app.feed.StoryFeedbackUi
typealias CommunityComposables = app.feed.CommunityComposables
typealias ItemsResult = app.feed.ItemsResult
typealias ReportTarget = app.feed.ReportTarget
typealias SearchComposables = app.feed.SearchComposables
