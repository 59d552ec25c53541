package app.feed

import app.background.NoticesNotifier
import app.news.ApiClient
import app.news.FeedStore
import app.news.SessionStore

suspend fun signOutCoroutine(
    caseId: Int,
    host: ScreenHost
) {
    // Any caseId other than 0 to 3, including negatives, falls to else, which fetches without
    // resetting lastCheck.
    when (caseId) {
        0 -> {
            try {
                ApiClient.postJson("roax/v1/app/logout")
            } catch (_: Exception) {
                // Continue signing out locally even if server call fails
            }
            SessionStore.clearSession()
            host.showMessage("Signed out")
        }
        1 -> {
            // Collects notices for as long as the caller's scope is active
            NoticesNotifier.mutex_.collect(NoticeCollector(2, host))
        }
        2 -> FeedStore.syncSurfaces(host.context)
        3 -> {
            // Case 3 differs from the default only by this reset.
            ContinueStore.lastCheck = 0L
            ContinueStore.fetchContinue(host.context)
        }
        else -> {
            ContinueStore.fetchContinue(host.context)
        }
    }
}
