// R8 name of LazyListScope.items(count, key, contentType, itemContent) that the decompiled app.feed lists call, joined to the real library.
@file:Suppress("UNCHECKED_CAST")

package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.items(count, key, contentType, itemContent); key and contentType are the app's (Int) -> Any? lambdas. */
fun LazyListScope.U(count: Int, key: Any?, contentType: Any, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, slot(itemContent))
