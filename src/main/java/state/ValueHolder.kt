// Made-up readable name of androidx.compose.runtime.MutableState that app.news.UiLambda (kind 4) uses, joined to the
// real library (its set(value) is in app/news/OkHttpMembers.kt, next to the caller).
package state

typealias ValueHolder<T> = androidx.compose.runtime.MutableState<T>
