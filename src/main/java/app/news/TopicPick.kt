// TopicPick: FeedItemContent's name for a picked topic ("For you" picks), the onboarding's Pick.
package app.news

typealias TopicPick = Pick
