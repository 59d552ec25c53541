// ia.w_2 under this package: kotlinx.coroutines.CoroutineDispatcher (SwitchFunction kind 17 is its Key's safe cast
// `{ it as? CoroutineDispatcher }`).
package app.news.ui

typealias w_2 = kotlinx.coroutines.CoroutineDispatcher
