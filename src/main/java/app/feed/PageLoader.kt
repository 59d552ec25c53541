package app.feed

import app.news.ApiException
import app.news.ScreenStore
import app.pages.slugsForPage
import org.json.JSONObject

// Tries each candidate slug in turn; only a 404 moves on to the next one.
suspend fun loadFirstAvailablePage(page: String): JSONObject {
  // Page-specific slugs are tried before server-managed ones, and distinct() keeps that order
  // while dropping repeats.
  val slugs = (slugsForPage(page) + (serverManagedSlugs[page] ?: emptyList())).distinct()
  var lastError: ApiException? = null
  for (slug in slugs) {
    try {
      return ScreenStore.load(
        route = "roax/v1/app/page",
        query = mapOf("slug" to slug),
      )
    } catch (error: ApiException) {
      if (error.status != 404) throw error
      lastError = error
    }
  }
  // With no slugs at all, a synthetic 404 is thrown.
  throw lastError ?: ApiException(404, "roax_not_found", "Page not found.", null)
}
