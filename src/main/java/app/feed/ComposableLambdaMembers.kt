// R8's member name of ComposableLambda.invoke(p1, composer, changed) for the app.feed files that import other `b`s
// (Kotlin finds this extension only in the caller's package).
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal fun ComposableLambda.b(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)
