// The saved-ids/online state that ConstantProvider kind 19 builds is the app's OfflineViewState (same two fields).
package app.screens

import app.feed.OfflineViewState

fun SelectionState(ids: Set<Any?>, online: Boolean): OfflineViewState = OfflineViewState(ids, online)
