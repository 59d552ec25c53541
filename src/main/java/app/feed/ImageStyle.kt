// ImageStyle as StoryContentLambda names it: the picture size choice of ThumbnailStyle.java (Thumb, Card, Wide).
package app.feed

typealias ImageStyle = ThumbnailStyle
