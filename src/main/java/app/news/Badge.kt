/*
 * Immutable record of one badge: its texts, earned flag, progress and icon.
 */
package app.news

data class Badge(val key: String, val title: String, val how: String, val earned: Boolean, val progress: Float, val icon: String)
