// R8 names of androidx.glance.appwidget.action (glance-appwidget 1.1.1) that the decompiled code uses, joined to the
// real library.
package k4

import android.content.Intent
import androidx.glance.action.Action
import androidx.glance.appwidget.action.RunCallbackAction
import androidx.glance.appwidget.action.actionStartActivity

typealias d_2 = RunCallbackAction

object g_2 {
    /** actionStartActivity(intent). */
    @JvmStatic
    fun a(intent: Intent): Action = actionStartActivity(intent)
}
