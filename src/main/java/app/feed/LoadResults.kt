// The load-state names of the first commit's ErrorResult and SubscribeCoroutine, joined to the screens' LoadState
// (Loading, LoadedState, LoadFailed) that rememberLoad and LoadStatus use.
package app.feed

typealias LoadResult = screens.LoadState
typealias Success = screens.LoadedState
typealias Loading = screens.Loading
