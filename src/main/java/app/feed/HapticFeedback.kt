/*
 * Plays a short tick on the given view, using KEYBOARD_PRESS on API 27 and later and VIRTUAL_KEY
 * on older releases.
 */
package app.feed

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedback(val view: View) {
	fun performTick() {
		val feedbackConstant = if (Build.VERSION.SDK_INT >= 27) {
			HapticFeedbackConstants.KEYBOARD_PRESS
		} else {
			HapticFeedbackConstants.VIRTUAL_KEY
		}
		view.performHapticFeedback(feedbackConstant)
	}
}
