// The community screens' name for a community note (the server answers a new post with {"note": ...}).
package app.news

typealias CommunityPost = Note
