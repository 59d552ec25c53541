// Model fields under the names ActionComposables reads: a topic's kind ("section" or "tag") is its type; a machine
// translation's language is its display name and its provider the translating service.
package app.feed

import app.news.Translation

val Topic.kind: String get() = type

val Translation.language: String get() = name

val Translation.provider: String get() = service
