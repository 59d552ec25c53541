// The made-up name `na.ActionHandler` for the scope type (ContextScope, internal), seen through kotlinx.coroutines.CoroutineScope.
package na

typealias ActionHandler = kotlinx.coroutines.CoroutineScope
