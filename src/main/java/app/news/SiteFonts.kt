/*
 * Pairs a font stylesheet string with a list of link strings.
 */
package app.news

data class SiteFonts(val css: String, val links: List<String>)
