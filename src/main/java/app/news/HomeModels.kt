// Front-page models written from their callers: loadHome (ApiFetchContinuation), the home column (ScreenContent3 kind 3) and the promo band.
package app.news

/** A front-page section block: its slug, title, label, layout style and stories (home "sections"). */
data class ItemModel(val section: String, val title: String, val label: String, val style: String, val stories: List<Story>)

/** The morning promo band: its HTML, extra CSS, the asset links on the API host and the fonts. */
data class ListModel(val html: String, val css: String, val assets: List<String>, val options: SiteFonts)

/** The promo band reads the same model. */
typealias Promo = ListModel

/** One popular entry of the home column: a numbered title that opens [route]. */
data class HomeEntry(val id: Int, val title: String, val route: String)
