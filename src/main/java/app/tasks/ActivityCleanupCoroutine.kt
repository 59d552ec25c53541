/*
 * Runs as a suspend function over a LauncherScope and picks its work by kind. Kind 0 checks
 * account notices in an endless loop with a 60-second delay between checks. Any other kind starts
 * that loop through l0_2 with the activity's lifecycle registry, unless the activity is already
 * destroyed.
 */
package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.l0_2
import app.background.NoticesNotifier
import app.news.ui.CoroutineLauncher
import app.coroutines.LauncherScope
import com.norlator.app.MainActivity

class ActivityCleanupCoroutine(
    val activity: MainActivity,
    val kind: Int,
) : suspend (LauncherScope) -> Unit {
    override suspend fun invoke(scope: LauncherScope) {
        when (kind) {
            0 -> checkNoticesForever()
            else -> launchIfAlive()
        }
    }

    /**
     * The loop has no exit condition, so this method returns only if an exception escapes from the
     * delay call.
     */
    private suspend fun checkNoticesForever() {
        while (true) {
            checkAccountNotices()
            CoroutineLauncher.delay(60_000L)
        }
    }

    private suspend fun checkAccountNotices() {
        try {
            NoticesNotifier.checkAccountNotices(activity.applicationContext)
        } catch (e: Exception) {
            // A failed check is tried again after the next delay.
        }
    }

    private suspend fun launchIfAlive() {
        val registry = activity.lifecycle
        // A destroyed activity gets no notice loop at all.
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        CoroutineLauncher.coroutineScope(
            l0_2(registry, ActivityCleanupCoroutine(activity, 0), null, 0)
        )
    }
}
