// Made-up readable name of androidx.compose.foundation.lazy.LazyListScope that app.news.UiLambda uses, joined to the real library.
package lists

typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
