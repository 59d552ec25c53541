// The seen-paragraph hashes stored for one post (FeedStore.saveSeenState / loadSeenState).
package app.news

data class SeenState(val mode: String, val hashes: List<String>)
