// View-tree owner lookups and the API 29 window call of the decompiled MainActivity (activity-compose
// setContent's setOwners and its edge-to-edge set-up), joined to the real libraries.
package windowing

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object ViewTreeOwners {
    /** View.findViewTreeSavedStateRegistryOwner(). */
    @JvmStatic
    fun findSavedStateOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}

/** R8's API-level outline for Window calls that exist only from API 29. */
object WindowHelper {
    /** Window.setNavigationBarContrastEnforced(false): no contrast scrim behind the navigation bar. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    fun adjustForApi29(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
