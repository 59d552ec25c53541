// An unchecked cast of a content lambda to its composable function type: `as` rejects a ComposableLambda for any type
// with a receiver or parameters (Kotlin reads its arity as 2), though it implements each of them.
package app.feed

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
inline fun <T> slot(content: Any?): T = content as T
