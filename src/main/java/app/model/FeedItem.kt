// The item that ActionComposables.CloseButton opens a sheet for: a glossary term of the article (ui.WebViewCallback kind 15).
package app.model

typealias FeedItem = app.news.GlossaryTerm
