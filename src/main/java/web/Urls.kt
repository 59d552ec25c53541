// Made-up readable names of okhttp3.HttpUrl and its Builder (okhttp 4.12) that app.news.UiLambda uses, joined to
// the real library (their members are in app/news/OkHttpMembers.kt, next to the caller).
package web

typealias Url = okhttp3.HttpUrl
typealias UrlBuilder = okhttp3.HttpUrl.Builder
