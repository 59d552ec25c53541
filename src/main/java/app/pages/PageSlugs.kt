// The site slugs a static page route (page/{name}) may be published under, for loadFirstAvailablePage.
package app.pages

/** The route's own name first, then the longer slugs sites commonly use for it. */
fun slugsForPage(page: String): List<String> = listOf(page) + when (page) {
    "privacy" -> listOf("privacy-policy")
    "terms" -> listOf("terms-of-service", "terms-and-conditions")
    "about" -> listOf("about-us")
    "contact" -> listOf("contact-us")
    "standards" -> listOf("editorial-standards")
    else -> emptyList()
}
