// The view holder toggleSavedAction (ActionCoroutine.kt) takes: the screen's View, for haptic feedback.
package app.feed

import android.view.View

class ViewModelState(@JvmField val view: View)
