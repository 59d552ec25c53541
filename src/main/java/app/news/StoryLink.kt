// NewsItem and StoryLink, written from SemanticsAction (selectItem, storyLinkDescription): a news item is a story;
// a story link is one story of a linked chain, marked when it is the story being read.
package app.news

typealias NewsItem = Story

class StoryLink(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val kind: String,
    @JvmField val isCurrent: Boolean,
)
