// Model members ScreenLambda reads under other names: a claim's quote, label and basis; a story's title.
package app.news.ui

import app.news.Claim
import app.news.Story

/** The quoted claim. */
val Claim.text: String get() = quote

/** "confirmed", "single" or "unverified". */
val Claim.status: String get() = label

/** Who or what the claim rests on. */
val Claim.attribution: String get() = basis

val Claim.Companion.statuses: List<String> get() = VALID_LABELS

val Story.headline: String get() = title
