/*
 * Routes one callback value to the navigator by kind. Errors become messages, floats set and save
 * the text scale, and strings open deep links or set the scroll anchor. A Story value is opened.
 * p1 must have the type its kind casts to, or the cast throws.
 */
package app.feed

import app.news.Story

class UiCallback(
    val owner: AppNavigator,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val th = p1 as Throwable
                // Kind 0 stays silent for CancelledException, while kind 1 shows every error.
                if (th !is CancelledException) {
                    owner.showMessage(ScreenComponents.errorMessage(th))
                }
                return
            }

            1 -> {
                val th = p1 as Throwable
                owner.showMessage(ScreenComponents.errorMessage(th))
            }

            2 -> {
                val f = p1 as Float
                // Kinds 2 and 3 do the same thing: the scale is applied first, then saved under
                // "text".
                owner.textScale = f
                CommonUtils.editPreferences(owner.context, "ctx", "roax_settings", 0)
                    .putFloat("text", f).apply()
            }

            3 -> {
                val f = p1 as Float
                owner.textScale = f
                CommonUtils.editPreferences(owner.context, "ctx", "roax_settings", 0)
                    .putFloat("text", f).apply()
            }

            4 -> {
                val str = p1 as String
                owner.handleDeepLink(str)
            }

            5 -> {
                // Only false shows the notifications warning; true does nothing.
                if (!(p1 as Boolean)) {
                    owner.showMessage("Notifications are off in Android settings, so the reminder can\u2019t show.")
                }
                return
            }

            6 -> {
                val story = p1 as Story
                owner.openStory(story)
            }

            else -> {
                val str = p1 as String
                owner.scrollAnchor.value = str
            }
        }
    }
}
