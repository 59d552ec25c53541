// The made-up name LauncherScope of package app.coroutines (ActivityCleanupCoroutine's receiver) for kotlinx.coroutines' CoroutineScope.
package app.coroutines

typealias LauncherScope = kotlinx.coroutines.CoroutineScope
