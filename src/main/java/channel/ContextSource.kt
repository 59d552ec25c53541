// ContextSource: the offline list's (FeedListContent2 kind 1) source of the story ids saved on this phone (OfflineStore.savedStories).
package channel

typealias ContextSource = kotlinx.coroutines.flow.StateFlow<*>
