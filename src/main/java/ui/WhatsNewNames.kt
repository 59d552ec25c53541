// The names ComposableDispatch (restart tags 18 and 19, package ui) uses for WhatsNewFeatures.UpdateReadyDialog.
package ui

typealias WhatsNewFeatures = app.feed.WhatsNewFeatures

fun app.feed.WhatsNewFeatures.UpdateReadyPrompt(changed: Int, composer: p0.q_2) = UpdateReadyDialog(changed, composer)
