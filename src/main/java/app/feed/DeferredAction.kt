/*
 * Runs one of three deferred UI actions chosen by kind, with flag choosing between two outcomes in
 * each. Kind 0 turns a Reason off, or back on, in WhyOffStore. Kind 1 opens an author, section or
 * tag from a JSON term. Any other kind either drives the playback controller or shows a narration.
 */
package app.feed

import app.listen.Narration
import app.listen.PlaybackController
import app.mapping.SwitchFunction
import app.news.AppData
import app.news.Reason
import app.news.WhyOffStore
import org.json.JSONObject

class DeferredAction(
    val flag: Boolean,
    val owner: AppNavigator,
    val payload: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val story = payload as Reason
                if (flag) {
                    val context = owner.context
                    // The Reason's typeAndKey and text are added and saved before the message is
                    // shown. Turning it back on only removes the entry by that key.
                    WhyOffStore.store.value = WhyOffStore.store.value + Pair(story.typeAndKey(), story.text)
                    WhyOffStore.save(context)
                    owner.showMessage(
                        "For you won\u2019t use this any more. Turn it back on in Settings.",
                    )
                } else {
                    WhyOffStore.removeEntry(owner.context, story.typeAndKey())
                }
                return
            }

            1 -> {
                val j = payload as JSONObject
                if (flag) {
                    CommonUtils.navigateToId(j.optInt("id"), owner, "author/")
                } else if (AppData.optStringOrEmpty(j, "tax") == "section") {
                    owner.openSection(AppData.optStringOrEmpty(j, "slug"))
                } else {
                    owner.navigateTo(
                        "tag/" + MainScreensKt.encodeUrlParam(AppData.optStringOrEmpty(j, "slug")),
                    )
                }
                return
            }

            else -> {
                val narration = payload as Narration
                if (flag) {
                    PlaybackController.runWithController(owner.context, SwitchFunction(16))
                } else {
                    PlaybackController.showNarration(owner.context, narration)
                }
                return
            }
        }
    }
}
