// The name ComposableDispatch (restart tags 18 and 19) uses for WhatsNewFeatures.UpdateReadyDialog.
package ui

fun app.feed.WhatsNewFeatures.UpdateReadyPrompt(changed: Int, composer: p0.q_2) = UpdateReadyDialog(changed, composer)
