package app.background

import android.content.BroadcastReceiver
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.news.ApiClient
import app.news.FeedStore
import app.news.SessionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks a post as saved on the server when signed in, then finishes the
 * pending broadcast whatever happens.
 */
internal class SavePostJob(
    private val postId: Int,
    private val context: Context,
    private val id: Int,
    private val pending: BroadcastReceiver.PendingResult?,
) {
    suspend fun run() {
        try {
            var ok = false
            // Only try the server if there's a session.
            if (SessionStore.getToken() != null) {
                ok = try {
                    ApiClient.postForm(
                        "roax/v1/saved",
                        mapOf("post_id" to postId, "on" to true),
                    )
                    true
                } catch (e: Exception) {
                    false
                }
            }
            // The notification is removed only after the server accepts the save. Otherwise it
            // stays up.
            if (ok) NotificationManagerCompat.from(context).cancel(id)
            withContext(Dispatchers.Main) { HomePullExt(context, ok) }
            if (ok) FeedStore.syncSurfaces(context)
        } finally {
            // Runs in finally, so the broadcast is released even when a step throws or the
            // coroutine is cancelled.
            pending?.finish()
        }
    }
}
